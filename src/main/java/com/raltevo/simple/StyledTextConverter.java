/*
 * Wraps a RangeTransformer that works on plain strings, so that it can animate styled text.
 * evaluate copies the timing fields into a reused input holder, puts the style tags in place of
 * the start and end values, and runs the wrapped converter. It then fills a reused output with the
 * converted text plus the other style fields of one endpoint. The same outputHolder instance is
 * returned on every call.
 */
package com.raltevo.simple;

public final class StyledTextConverter extends RangeTransformer {
    public final RangeTransformer converter;
    public final TextStyleInput inputHolder;
    public final TextStyleData outputHolder;

    public StyledTextConverter(TextStyleInput textStyleInput, RangeTransformer rangeTransformer, TextStyleData textStyleData) {
        this.inputHolder = textStyleInput;
        this.converter = rangeTransformer;
        this.outputHolder = textStyleData;
    }

    @Override
    public final Object evaluate(TextStyleInput textStyleInput) {
        float start = textStyleInput.start;
        float end = textStyleInput.end;
        // Both endpoint values must be TextStyleData, otherwise the cast fails.
        String startTag = ((TextStyleData) textStyleInput.startValue).styleTag;
        String endTag = ((TextStyleData) textStyleInput.endValue).styleTag;
        float linearProgress = textStyleInput.linearProgress;
        float progress = textStyleInput.progress;
        float overallProgress = textStyleInput.overallProgress;

        // The wrapped converter receives the same input with plain strings as values
        TextStyleInput holder = this.inputHolder;
        holder.start = start;
        holder.end = end;
        holder.startValue = startTag;
        holder.endValue = endTag;
        holder.linearProgress = linearProgress;
        holder.progress = progress;
        holder.overallProgress = overallProgress;
        // The wrapped converter must return a String for this cast to succeed.
        String transformedText = (String) this.converter.evaluate(holder);

        // Style comes from the end value once progress is complete, else from the start value
        TextStyleData textStyleData = (TextStyleData) (textStyleInput.progress == 1.0F ?
                textStyleInput.endValue : textStyleInput.startValue);
        String fontFamily = textStyleData.fontFamily;
        float textSize = textStyleData.textSize;
        int textAlignment = textStyleData.textAlignment;
        int textColor = textStyleData.textColor;
        float lineSpacing = textStyleData.lineSpacing;
        float letterSpacing = textStyleData.letterSpacing;
        int fontStyle = textStyleData.fontStyle;
        int maxLines = textStyleData.maxLines;
        float shadowRadius = textStyleData.shadowRadius;
        boolean hasStroke = textStyleData.hasStroke;

        TextStyleData output = this.outputHolder;
        // The output's styleTag receives the converted text rather than either endpoint's tag.
        output.styleTag = transformedText;
        output.fontFamily = fontFamily;
        output.textSize = textSize;
        output.textAlignment = textAlignment;
        output.textColor = textColor;
        output.lineSpacing = lineSpacing;
        output.letterSpacing = letterSpacing;
        output.fontStyle = fontStyle;
        output.maxLines = maxLines;
        output.shadowRadius = shadowRadius;
        output.hasStroke = hasStroke;
        return output;
    }
}
