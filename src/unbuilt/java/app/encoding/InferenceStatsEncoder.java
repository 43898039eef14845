/*
 * Singleton ObjectEncoder for InferenceStats values, with a static block that runs a "logEventKey"
 * descriptor builder through a chain of StringHelper calls.
 */
package app.encoding;

import app.util.text.StringHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceStatsEncoder implements ObjectEncoder {
    static final InferenceStatsEncoder INSTANCE =new InferenceStatsEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        // Innermost call runs first: number 1 with "eventCount", then 2 with
        // "inferenceDurationStats", and the outer call gets 3.
        StringHelper.buildFieldWithDefaultProperty(3,
                StringHelper.buildNamedFieldWithDefaultProperty(2,StringHelper.buildNamedFieldWithDefaultProperty(1,FieldDescriptor.builder("logEventKey"),"eventCount"),
                "inferenceDurationStats"));
    }

    private InferenceStatsEncoder(){}

    @Override
    public final void encode(Object stats,Object context) {
        // Casts throw ClassCastException on other argument types.
        final InferenceStats inferenceStats=(InferenceStats)stats;
        final ObjectEncoderContext ctx=(ObjectEncoderContext)context;
        throw null;
    }
}
