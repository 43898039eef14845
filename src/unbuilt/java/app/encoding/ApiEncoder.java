/*
 * Singleton ObjectEncoder for ApiRecord values, with a static block that hands a descriptor
 * builder named "api" and the number 1 to StringHelper.
 */
package app.encoding;

import app.util.text.StringHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ApiEncoder implements ObjectEncoder {
    /**
     * Shared instance; the private constructor makes this the only one.
     */
    static final ApiEncoder INSTANCE =new ApiEncoder();

    // Builds the field descriptor; the result is not kept.
    static {
        StringHelper.buildFieldWithDefaultProperty(1,FieldDescriptor.builder("api"));
    }

    private ApiEncoder(){}

    @Override
    public final void encode(Object record,Object context){
        // Both casts throw ClassCastException if the caller passes other types.
        final ApiRecord apiRecord =(ApiRecord)record;
        final ObjectEncoderContext ctx=(ObjectEncoderContext)context;
        throw null;
    }
}
