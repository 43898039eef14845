package com.google.android.gms.common.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The app's merged helpers: one class, each member written from its callers.
 */
public final class l {

    private l() {
    }

    /** A CharSequence's bytes in the given charset (UTF-8 when null); null gives null. */
    public static byte[] U0(CharSequence text, Charset charset, int defaults) {
        if (text == null) return null;
        return text.toString().getBytes(charset != null ? charset : StandardCharsets.UTF_8);
    }
}
