/*
 * Provides an ObjectEncoder singleton, a_4, for B2 values. Its static block chains StringHelper
 * calls on a descriptor builder named inferenceCommonLogEvent, passing indices 1 to 3 and the
 * names options and imageInfo.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import app.util.text.StringHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class l1 implements ObjectEncoder {
    static final l1 a_4 = new l1();

    static {
        StringHelper.addFaceProperty(3, StringHelper.buildNamedFieldWithFaceProperty(2, StringHelper.buildNamedFieldWithFaceProperty(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    private l1() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        B2 b2 = (B2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
