/*
 * Parses animated shape and transform values from a streaming JSON reader into keyframe-based
 * value objects. parseTransform walks one JSON object and picks entries by their position in
 * OPTIONS. It hands the index-0 entry to parseShapes, which reads either an array of keyframes or
 * a single point. Token kinds are compared as the int codes that peek returns.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.ArrayList;

public final class ShapeParsers {
    public static final JsonReader.KeyEntry OPTIONS = JsonReader.KeyEntry.of("", "", "");

    /**
     * An empty array yields an AnimatedPathValue over an empty list. The single-value branch
     * always yields exactly one keyframe.
     */
    public static AnimatedPathValue parseShapes(JsonStreamReader jsonReader, AnimationComposition composition) throws IOException {
        ArrayList list = new ArrayList<>();
        // Peek code 1 selects the keyframe-array form. Any other token is read as one point and
        // wrapped in a single Keyframe, with no linking.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // Computed before KeyframeParser.parse consumes the element, so it reflects that
                // element's first token: code 3 sets sticky.
                boolean sticky =
                        jsonReader.peek()
                                == 3;
                Keyframe shapePath =
                        KeyframeParser.parse(
                                jsonReader, composition, DisplayUtils.scale(), CoroutineUtils.valueParser, sticky, false);

                list.add(new PathKeyframe(composition, shapePath));
            }
            jsonReader.endArray();
            // Runs once after endArray on the complete list, so every PathKeyframe exists before
            // linking.
            KeyframeUtils.linkKeyframes(list);
        } else {
            list.add(new Keyframe(ValueReader.readPoint(jsonReader, DisplayUtils.scale())));
        }

        return new AnimatedPathValue(list, 0);
    }

    public static AnimatedValue parseTransform(
            JsonStreamReader jsonReader, AnimationComposition composition) throws IOException {
        ImageSource anchorPoint = null;
        AnimatedPathValue skew = null;
        ImageSource position = null;

        boolean outOfRange = false;

        jsonReader.beginObject();
        // Reads entries until peek returns code 4. Unknown names are skipped together with their
        // values, so the loop stays aligned on the next name.
        while (jsonReader.peek() != 4) {
            // selectName returns the index of the matched OPTIONS entry. A repeated name
            // overwrites the earlier result.
            switch (jsonReader.selectName(OPTIONS)) {
                case 0:
                    skew = parseShapes(jsonReader, composition);
                    break;
                case 1:
                    // A value with token code 6 is skipped instead of parsed. The field stays
                    // null, and the flag triggers the warning added after the object.
                    if (jsonReader.peek() == 6) {
                        jsonReader.skipValue();
                        outOfRange = true;
                    } else {
                        anchorPoint = Identity.parseValue(jsonReader, composition, true);
                    }
                    break;
                case 2:
                    if (jsonReader.peek() == 6) {
                        jsonReader.skipValue();
                        outOfRange = true;
                    } else {
                        position = Identity.parseValue(jsonReader, composition, true);
                    }
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        // Adds at most one warning per call, however many values were skipped.
        if (outOfRange) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // The index-0 result takes precedence. An object with only entries 1 and 2 returns
        // SplitPathValue(anchor, position). Adding entry 0 returns its parseShapes result instead,
        // and the other two are dropped. Either part of the SplitPathValue may be null.
        if (skew != null) {
            return skew;
        } else {
            return new SplitPathValue(anchorPoint, position);
        }
    }

}
