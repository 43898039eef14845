/*
 * Builder for o1 messages, whose constructor seeds it with the shared default instance o1.zza.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends B3<o1, l1> implements f4 {
    l1() {
        super(o1.zza);
    }
}
