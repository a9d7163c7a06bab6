/*
 * Renders a name and a chain of optionally labelled values as text. The chain hangs off a sentinel
 * head node, and tail starts at that head.
 */
package com.raltevo.simple;

import java.util.Arrays;

public final class LinkedValueMap {
    public final String name;
    public final ChainNode head = new ChainNode();
    public ChainNode tail = head;

    @Override
    public final String toString() {
        // Walks from the node after head: name "P" with nodes (label "x", 1) and (no label,
        // int[]{2, 3}) gives "P{x=1, [2, 3]}". An empty chain gives "P{}", and a null value prints
        // as null.
        StringBuilder sb = new StringBuilder(32);
        sb.append(name);
        sb.append('{');
        ChainNode node = head.next;
        boolean needsSeparator = false;
        while (node != null) {
            Object obj = node.value;
            sb.append(needsSeparator ? ", " : "");
            String str = node.label;
            if (str != null) {
                sb.append(str);
                sb.append('=');
            }
            if (obj != null && obj.getClass().isArray()) {
                // Strip the brackets added around the wrapping array
                String string = Arrays.deepToString(new Object[]{obj});
                sb.append(string, 1, string.length() - 1);
            } else {
                sb.append(obj);
            }
            node = node.next;
            needsSeparator = true;
        }
        sb.append('}');
        return sb.toString();
    }

    public LinkedValueMap(String str) {
        this.name = str;
    }
}
