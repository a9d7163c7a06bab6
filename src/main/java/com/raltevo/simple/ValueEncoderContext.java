/*
 * Single-use writer that encodes exactly one value, for the field held in name, into the parent
 * ProtoEncoderContext. The encoded flag makes any second write fail with ValueEncodingException,
 * and name and inline are public fields read at the moment of the write.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class ValueEncoderContext implements JsonWriter {
    public EncoderField name;
    public final ProtoEncoderContext objectEncoderContext;
    public boolean encoded = false;
    public boolean inline = false;

    public ValueEncoderContext(ProtoEncoderContext objectEncoderContext) {
        this.objectEncoderContext = objectEncoderContext;
    }

    @Override
    @NonNull
    public final JsonWriter writeName(@Nullable String str) throws IOException {
        if (!this.encoded) {
            this.encoded = true;
            // The given string is passed through as the field's value.
            this.objectEncoderContext.addValue(this.name, str, this.inline);
            return this;
        }
        throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    @NonNull
    public final JsonWriter writeBoolean(boolean z) throws IOException {
        if (!this.encoded) {
            this.encoded = true;
            // A boolean is encoded as an int: true as 1 and false as 0.
            this.objectEncoderContext.addInt(this.name, z ? 1 : 0, this.inline);
            return this;
        }
        throw new ValueEncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
