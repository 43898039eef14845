/*
 * Holds an immutable feature descriptor made of a name, a deprecated int version and a long
 * version, and serializes it through the safe-parcel writer under field ids 1 to 3. The effective
 * version comes from getVersion, which falls back to the int version when the long one is -1.
 * equals, hashCode, toString and writeToParcel all read that effective value. Equality needs
 * matching names, or both null, and equal effective versions. Static key fields are set once in
 * the static initializer and read by the private decrypt helper, which supplies one label for
 * toString.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import o.PostMessageService;

@KeepForSdk
@SafeParcelable.Class(creator = "FeatureCreator")
public class Feature extends AbstractSafeParcelable {
    /**
     * Assigned in the static initializer, after the key state for decrypt has been set.
     */
    @NonNull
    public static final Creator<Feature> CREATOR;
    // Key material for decrypt(), set by initDecryptState()
    private static int decryptIndex;
    private static char decryptKey;
    private static long decryptState;
    // Obfuscation counters; some branches on them deliberately throw
    private static int stateCounter = 1;
    private static int stateIndex;
    @Field(getter = "getName", id = 1)
    private final String name;
    /**
     * Legacy version, consulted by getVersion only when version holds -1; the two-argument
     * constructor stores -1 here.
     */
    @Deprecated
    @Field(getter = "getOldVersion", id = 2)
    private final int oldVersion;
    /**
     * -1 marks no long version; for example name "a", oldVersion 3 and version -1 report version
     * 3.
     */
    @Field(defaultValue = "-1", getter = "getVersion", id = 3)
    private final long version;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The counter updates in each method keep stateIndex and stateCounter within 0 to 127 and
        // do not feed into the returned result.
        int i = stateCounter + 65;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            boolean isFeature = obj instanceof Feature;
            ((Feature) null).objectHashCode();
            if (!isFeature) {
                return false;
            }
        } else if (!(obj instanceof Feature)) {
            return false;
        }
        int i1 = stateCounter + 29;
        stateIndex = i1 % 128;
        Feature feature = (Feature) obj;
        // Mismatching non-null names return false at once; a null name here passes only if the
        // other name is also null.
        if (getName() == null || !getName().equals(feature.getName())) {
            if (getName() != null) {
                return false;
            }
            int i3 = stateCounter + 103;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                String otherName = feature.getName();
                int length = ((Object[]) null).length;
                if (otherName != null) {
                    return false;
                }
            } else if (feature.getName() != null) {
                return false;
            }
        }
        // Compares effective versions, so Feature("a", 5L) equals Feature("a", 5, -1L), because
        // the latter's getVersion falls back to 5.
        if (getVersion() == feature.getVersion()) {
            int i4 = stateIndex + 49;
            stateCounter = i4 % 128;
            if (i4 % 2 == 0) {
                int unused = 83 / 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = stateCounter + 19;
        stateIndex = i % 128;
        // Hashes the same two values that equals compares, the name and the boxed effective
        // version, so equal features get equal hash codes.
        Object[] objArr = new Object[2];
        objArr[0] = getName();
        objArr[1] = getVersion();
        int hashCode = Objects.hashCode(objArr);
        i = stateCounter + 87;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int unused = 35 / 0;
        }
        return hashCode;
    }

    @Override
    @NonNull
    public final String toString() {
        int i = stateCounter + 25;
        stateIndex = i % 128;
        Objects.ToStringHelper add = Objects.toStringHelper(this);
        // The label's offset is the sign of the zoom controls timeout minus one, giving -2, -1 or
        // 0, and its seed is the key repeat delay shifted right 16 bits plus 255; the decoded
        // label is interned.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        add.add(decrypt((zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 1, new char[0], (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 255), new char[0], new char[0]).intern(), getName());
        add.add("version", getVersion());
        String toString = add.toString();
        i = stateIndex + 53;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return toString;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int counter = stateIndex + 5;
        stateCounter = counter % 128;
        // The header start position returned here must be passed to finishObjectHeader, which uses
        // it to record the object's length.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids match the @Field ids, and passing false for writeNull skips the entry when the name
        // is null.
        SafeParcelWriter.writeString(parcel, 1, getName(), false);
        SafeParcelWriter.writeInt(parcel, 2, this.oldVersion);
        // Writes the effective version, so a stored -1 goes out as the oldVersion value, while id
        // 2 still carries the raw oldVersion.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, i);
        counter = stateCounter + 97;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            int unused = 55 / 0;
        }
    }

    // Decodes an obfuscated string
    private static String decrypt(int offset, char[] encrypted, char seed, char[] keys, char[] state) {
        String result;
        // Locks on a shared PostMessageService field because the loop index and the running key
        // live in static PostMessageService fields, which concurrent calls would otherwise
        // overwrite.
        synchronized (PostMessageService.extraCallbackWithResult) {
            // Works on copies so the caller's key and state arrays stay unchanged; both need at
            // least four entries, as indexes run modulo 4.
            keys = (char[]) keys.clone();
            state = (char[]) state.clone();
            keys[0] = (char) (keys[0] ^ seed);
            state[2] = (char) (state[2] + offset);
            int length = encrypted.length;
            char[] decoded = new char[length];
            PostMessageService.ICustomTabsCallback = 0;
            while (PostMessageService.ICustomTabsCallback < length) {
                offset = (PostMessageService.ICustomTabsCallback + 2) % 4;
                int i2 = (PostMessageService.ICustomTabsCallback + 3) % 4;
                // Each step derives a new key from keys at i mod 4 and state at (i+2) mod 4. It
                // then updates state at (i+3) mod 4 with the carry and stores the new key there.
                // For i = 0 it reads keys[0] and state[2] and writes slot 3.
                PostMessageService.onMessageChannelReady = (char) (((keys[PostMessageService.ICustomTabsCallback % 4] * 32718) + state[offset]) % 65535);
                state[i2] = (char) (((keys[i2] * 32718) + state[offset]) / 65535);
                keys[i2] = PostMessageService.onMessageChannelReady;
                // Each output char is the input char XORed with the fresh key and with the mix of
                // the three static key fields, truncated to 16 bits.
                decoded[PostMessageService.ICustomTabsCallback] = (char) ((int) ((keys[i2] ^ encrypted[PostMessageService.ICustomTabsCallback]) ^ ((decryptState ^ ((long) decryptIndex)) ^ ((long) decryptKey))));
                PostMessageService.ICustomTabsCallback++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @SafeParcelable.Constructor
    public Feature(@NonNull @Param(id = 1) String str, @Param(id = 2) int i, @Param(id = 3) long j) {
        this.name = str;
        this.oldVersion = i;
        this.version = j;
    }

    /**
     * Sets oldVersion to -1, so getVersion returns the given version unless that too is -1.
     */
    @KeepForSdk
    public Feature(@NonNull String str, long j) {
        this.name = str;
        this.version = j;
        this.oldVersion = -1;
    }

    /**
     * Resets the key fields that decrypt reads; the static initializer calls it before anything
     * else.
     */
    static void initDecryptState() {
        decryptState = -7017660204354452109L;
        decryptKey = 0;
        decryptIndex = 0;
    }

    @NonNull
    @KeepForSdk
    public String getName() {
        int i = stateIndex + 29;
        stateCounter = i % 128;
        String str = this.name;
        i = stateIndex + 81;
        stateCounter = i % 128;
        return str;
    }

    /**
     * Returns version, or oldVersion widened to long when version is -1; with both at -1 the
     * result is -1.
     */
    @KeepForSdk
    public long getVersion() {
        long result = this.version;
        if (result == -1L) {
            int i = stateIndex + 31;
            stateCounter = i % 128;
            result = this.oldVersion;
            if (i % 2 == 0) {
                ((Feature) null).objectHashCode();
            }
        }
        int i = stateIndex + 69;
        stateCounter = i % 128;
        return result;
    }

    /**
     * Returns the superclass hashCode rather than this class's name and version hash.
     */
    private int objectHashCode() {
        return super.hashCode();
    }

    static {
        initDecryptState();
        CREATOR = new zzc();
        int i = stateCounter + 39;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int unused = 66 / 0;
        }
    }
}
