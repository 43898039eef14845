/*
 * Declares a final class that overrides both equals and hashCode, so instances are not compared by
 * identity.
 */
package app.encoding;

import androidx.annotation.Nullable;

public final class ValueKey{
    @Override
    public final boolean equals(@Nullable Object object){
       throw null;
    }

    @Override
    public final int hashCode(){
        throw null;
    }
}
