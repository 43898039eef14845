/*
 * Holds a message with an int, two c2 values and a boolean, and records in zze which were set.
 * Each static access method stores one value and ORs in its bit; the readers test those bits or
 * return c2.x() for an unset c2. The static block registers the default instance zza with E3.j,
 * and r builds builders from it.
 */
package com.google.android.gms.internal.measurement;

public final class I1 extends E3<I1, H1> implements f4 {
    static final I1 zza;
    /**
     * Bits: 1 for zzf, 2 for zzg, 4 for zzh, 8 for zzi; setting zzf and zzi gives 9.
     */
    int zze;
    c2 zzg;
    c2 zzh;
    boolean zzi;
    int zzf;

    private I1() {
    }

    static void access$4100(I1 message, c2 value) {
        message.zzg = value;
        message.zze |= 2;
    }

    static void access$4300(I1 message, int value) {
        message.zze |= 1;
        message.zzf = value;
    }

    static void access$4400(I1 message, c2 value) {
        message.zzh = value;
        message.zze |= 4;
    }

    static void access$4500(I1 message, boolean value) {
        message.zze |= 8;
        message.zzi = value;
    }

    // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance.
    @Override
    protected final Object o(int i, Object obj, Object obj2) {
        // Codes shift down one: code 1 answers 1, codes 3 to 6 give the info, a new message, a new
        // builder and zza, and other codes give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new n4(zza, "", new Object[]{"", "", "", "", ""});
            }
            if (i2 == 3) {
                return new I1();
            }
            if (i2 == 4) {
                return new H1(null);
            }
            if (i2 != 5) {
                return null;
            }
            return zza;
        }
        return Byte.valueOf((byte) 1);
    }

    public final c2 t() {
        c2 c2Var = this.zzg;
        return c2Var == null ? c2.x() : c2Var;
    }

    public final c2 u() {
        c2 c2Var = this.zzh;
        return c2Var == null ? c2.x() : c2Var;
    }

    public final int p() {
        return this.zzf;
    }

    public final boolean C() {
        return (this.zze & 4) != 0;
    }

    public final boolean A() {
        return (this.zze & 1) != 0;
    }

    public final boolean z() {
        return this.zzi;
    }

    public static H1 r() {
        return (H1) zza.k();
    }

    static {
        I1 instance = new I1();
        zza = instance;
        E3.j(I1.class, instance);
    }

    public final boolean B() {
        return (this.zze & 8) != 0;
    }

}
