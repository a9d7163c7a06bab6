/*
 * Exposes a single shared encoder as INSTANCE. Loading the class builds nested field descriptors
 * for tags 1 to 5, with tag 1 innermost and each later tag wrapping the previous one, and passes
 * them to HashUtil.collect. encode casts its arguments to ReportRecord and EncodingContext.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class ReportRecordEncoder implements ObjectEncoder {
    public static final ReportRecordEncoder INSTANCE;

    static {
        ReportRecordEncoder encoder = new ReportRecordEncoder();
        INSTANCE = encoder;
        // Field descriptors for tags 1 to 5
        HashUtil.collect(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, new IntValueEncoder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ReportRecord record = (ReportRecord) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // Always fails with a NullPointerException
        throw null;
    }
}
