/*
 * Singleton ObjectEncoder for ErrorInfo values, with a static block that runs a "errorCode"
 * descriptor builder through a chain of StringHelper calls.
 */
package app.encoding;

import app.util.text.StringHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ErrorOptionsEncoder implements ObjectEncoder {
    static final ErrorOptionsEncoder INSTANCE =new ErrorOptionsEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        // Calls run innermost first: the builder goes through numbers 1, 2 and 3, paired with
        // "isColdCall", "imageInfo" and "options", and the outer call gets 4.
        StringHelper.buildFieldWithDefaultProperty(4,
                StringHelper.buildNamedFieldWithDefaultProperty(3,
                StringHelper.buildNamedFieldWithDefaultProperty(2,StringHelper.buildNamedFieldWithDefaultProperty(1,FieldDescriptor.builder("errorCode"),"isColdCall"),"imageInfo"),
                "options"));
    }

    private ErrorOptionsEncoder(){}

    @Override
    public final void encode(Object errorInfo,Object context) {
        // Both casts throw ClassCastException on other argument types.
        final ErrorInfo info=(ErrorInfo)errorInfo;
        final ObjectEncoderContext ctx=(ObjectEncoderContext)context;
        throw null;
    }
}
