/*
 * Singleton ObjectEncoder for LogEvent values, with a static block that runs a "logEventKey"
 * descriptor builder through a chain of StringHelper calls.
 */
package app.encoding;

import app.util.text.StringHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LogEventEncoder implements ObjectEncoder {
    static final LogEventEncoder INSTANCE =new LogEventEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        // Innermost call runs first: number 1 with "eventCount", then 2 with
        // "inferenceDurationStats", and outer call 3.
        StringHelper.buildFieldWithDefaultProperty(3,
                StringHelper.buildNamedFieldWithDefaultProperty(2,StringHelper.buildNamedFieldWithDefaultProperty(1,FieldDescriptor.builder("logEventKey"),"eventCount"),
                "inferenceDurationStats"));
    }

    private LogEventEncoder(){}

    @Override
    public final void encode(Object logEvent,Object context) {
        // Casts throw ClassCastException on other argument types.
        final LogEvent event=(LogEvent)logEvent;
        final ObjectEncoderContext ctx=(ObjectEncoderContext)context;
        throw null;
    }
}
