/*
 * Holds a set of Scope objects built through the nested builder a. Callers get a builder from a(),
 * add one scope per data type and access value with a(dataType, access), then call b() to create
 * c_2. Equality and hash code depend only on the scope set.
 */
package com.google.android.gms.fitness;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class c_2 implements com.google.android.gms.auth.api.signin.c_2 {
  private final Set<Scope> a_4;

  c_2(a builder, g_2 builderAccessToken) {
    a_4 = builder.a;
  }

  @NonNull
  public static a a() {
    // Entry point for callers outside the package, since the builder constructor is
    // package-private.
    return new a(null);
  }

  @NonNull
  public final List<Scope> b() {
    // Returns a new ArrayList each call, so callers may change it without touching the stored set;
    // element order follows HashSet iteration and is unspecified.
    return new ArrayList<>(a_4);
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof c_2)) {
      return false;
    }
    c_2 fitnessOptions = (c_2) obj;
    // Equal when Set.equals holds for the two scope sets, whatever order the scopes were added in.
    return a_4.equals(fitnessOptions.a_4);
  }

  @Override
  public final int hashCode() {
    // Hashes a one-element array, giving 31 + a_4.hashCode(), which stays consistent with equals.
    return Arrays.hashCode(new Object[]{a_4});
  }

  public static final class a {

    /**
     * Scopes equal by equals are stored once, so repeated additions are harmless.
     */
    private final Set<Scope> a = new HashSet<>();

    a(g_2 builderAccessToken) {
    }

    @NonNull
    public final a a(@NonNull DataType dataType, int access) {
      // Access must be 0 or 1, named in the message as ACCESS_READ and ACCESS_WRITE.
      com.adobe.xmp.e_2.s(access == 0 || access == 1,
          "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
      String read = dataType.E();
      String write = dataType.F();
      // E() supplies the string for access 0 and F() for access 1; a null string adds nothing,
      // e.g. access 1 with F() null leaves the set unchanged.
      if (access == 0 && read != null) {
        a.add(new Scope(read));
      } else if (access == 1 && write != null) {
        a.add(new Scope(write));
      }
      return this;
    }

    @NonNull
    public final c_2 b() {
      return new c_2(this, null);
    }
  }
}
