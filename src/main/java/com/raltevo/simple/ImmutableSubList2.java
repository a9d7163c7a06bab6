/*
 * Read-only window of length elements over a parent ix1, starting at offset. Reads and further
 * slicing go to the parent with shifted indices; nothing is copied.
 */
package com.raltevo.simple;

import javax.annotation.CheckForNull;

/*
 * 数据处理 ImmutableSubList2 : ix1 实现。
 * 不可变列表的子视图实现，持有原始列表引用，通过偏移量和长度限定可访问范围。
 * */
public final class ImmutableSubList2 extends ix1 {
    public final ix1 list;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList2(ix1 list, int i, int i2) {
        this.list = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int b() {
        // Example: a parent c() of 0, an offset of 2 and a length of 3 give a c() of 2 and a b()
        // of 5.
        return this.list.c() + this.offset + this.length;
    }

    @Override
    public final int c() {
        return this.list.c() + this.offset;
    }

    @Override
    @CheckForNull
    public final Object[] d() {
        return this.list.d();
    }

    @Override
    public final Object get(int index) {
        CommonUtils2.w(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ix1 subList(int fromIndex, int toIndex) {
        CommonUtils2.checkFromToIndex(fromIndex, toIndex, this.length);
        int i = this.offset;
        // Slicing goes straight to the parent, so nested views never stack. With offset 2,
        // subList(1, 3) here calls the parent's subList(3, 5).
        return this.list.subList(fromIndex + i, toIndex + i);
    }
}
