/*
 * Holds a Bluetooth Low Energy device's address, name, supported profile names and fitness data
 * types as immutable values, and moves them across process boundaries through the safe-parcel
 * format. writeToParcel writes the four fields under ids 1 to 4, and the static CREATOR rebuilds
 * an instance through the annotated constructor using the same ids. equals and hashCode treat the
 * profile and data-type lists as sets. Every method also advances two shared static counters, and
 * toString builds one of its labels at runtime through decodeString, whose tables must be set up
 * by the static initializer first.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import o.notifyMessageChannelReady;

/**
 * Field id 1000 is reserved, so none of the four fields below may use it, and the ids in the field
 * annotations must match the constructor parameter ids.
 */
@SafeParcelable.Class(
    creator = "BleDeviceCreator"
)
@SafeParcelable.Reserved({1000})
@Deprecated
public class BleDevice extends AbstractSafeParcelable implements ReflectedParcelable {
   @NonNull
   public static final Parcelable.Creator<BleDevice> CREATOR;
   @SafeParcelable.Field(
      getter = "getAddress",
      id = 1
   )
   private final String address;
   @SafeParcelable.Field(
      getter = "getName",
      id = 2
   )
   private final String name;
   @SafeParcelable.Field(
      getter = "getSupportedProfiles",
      id = 3
   )
   private final List<String> supportedProfiles;
   @SafeParcelable.Field(
      getter = "getDataTypes",
      id = 4
   )
   private final List<DataType> dataTypes;
   // Tables and keys used by decodeString.
   private static int keyOffset;
   private static int keyBase;
   // When this is non-null it is read instead of shortTable, both for the length lookup and for
   // every character.
   private static byte[] byteTable;
   private static short[] shortTable;
   private static int seed;
   // Counters that drive the runtime traps in the methods below.
   private static int stateCounter = 1;
   private static int savedStateCounter;

   // Must run before any call to decodeString, because the decoder reads seed, keyOffset, keyBase
   // and byteTable. The static block calls it first for that reason.
   static void initTables() {
      seed = 11;
      keyOffset = -89090193;
      byteTable = new byte[]{-124, -104, 127, 0};
      keyBase = -537421293;
   }

   // Decodes an obfuscated string from byteTable (or shortTable when no byte table is set).
   private static String decodeString(byte key, int len, short state, int dataOffset, int stateOffset) {
      // The running state lives in static fields of another class, so the whole decode holds that
      // class's lock to keep concurrent callers from corrupting each other's output.
      synchronized (notifyMessageChannelReady.onMessageChannelReady) {
         StringBuilder sb = new StringBuilder();
         // The character count is dataOffset plus seed. Only the special result -1 switches to
         // reading the count from the table at index len plus keyOffset.
         int target = dataOffset + seed;
         boolean isPrefixed = target == -1;
         if (isPrefixed) {
            if (byteTable != null) {
               target = (byte) (byteTable[len + keyOffset] + seed);
            } else {
               target = (short) (shortTable[len + keyOffset] + seed);
            }
         }

         // A count of zero or less skips the loop and returns an empty string.
         if (target > 0) {
            // Table reads start at this index and move downward, one entry per character after the
            // first.
            notifyMessageChannelReady.onNavigationEvent = len + target - 2 + keyOffset + (isPrefixed ? 1 : 0);
            notifyMessageChannelReady.extraCallbackWithResult = (char)(stateOffset + keyBase);
            sb.append(notifyMessageChannelReady.extraCallbackWithResult);
            notifyMessageChannelReady.extraCallback = notifyMessageChannelReady.extraCallbackWithResult;

            for(notifyMessageChannelReady.ICustomTabsCallback = 1; notifyMessageChannelReady.ICustomTabsCallback < target; ++notifyMessageChannelReady.ICustomTabsCallback) {
               if (byteTable != null) {
                  byte b = byteTable[notifyMessageChannelReady.onNavigationEvent--];
                  // Each new character is the previous character plus the XOR of key with the
                  // table entry offset by state. The text is therefore a running sum, and each
                  // character depends on all earlier ones.
                  notifyMessageChannelReady.extraCallbackWithResult = (char)(notifyMessageChannelReady.extraCallback + ((byte)(b + state) ^ key));
               } else {
                  short s = shortTable[notifyMessageChannelReady.onNavigationEvent--];
                  notifyMessageChannelReady.extraCallbackWithResult = (char)(notifyMessageChannelReady.extraCallback + ((short)(s + state) ^ key));
               }

               sb.append(notifyMessageChannelReady.extraCallbackWithResult);
               notifyMessageChannelReady.extraCallback = notifyMessageChannelReady.extraCallbackWithResult;
            }
         }

         String result = sb.toString();
         return result;
      }
   }

   @SafeParcelable.Constructor
   BleDevice(@SafeParcelable.Param(
      id = 1
   ) String address, @SafeParcelable.Param(
      id = 2
   ) String name, @SafeParcelable.Param(
      id = 3
   ) List<String> supportedProfiles, @SafeParcelable.Param(
      id = 4
   ) List<DataType> dataTypes) {
      // address and name are stored as given. The two lists are wrapped read-only, so a null list
      // fails here with a NullPointerException.
      this.address = address;
      this.name = name;
      // unmodifiableList wraps the caller's list without copying it. Later changes the caller
      // makes to that list still show through this field.
      this.supportedProfiles = Collections.unmodifiableList(supportedProfiles);
      this.dataTypes = Collections.unmodifiableList(dataTypes);
   }

   @NonNull
   public String getAddress() {
      // Taking the sum modulo 128 keeps the shared counters in the range 0 to 127 while they stay
      // non-negative. For example, a stateCounter of 1 gives 122.
      int i = stateCounter + 121;
      savedStateCounter = i % 128;
      int p = i % 2;
      String result = this.address;
      if (p != 0) {
         throw null;
      } else {
         return result;
      }
   }

   @NonNull
   public String getName() {
      int i = savedStateCounter + 31;
      stateCounter = i % 128;
      String result = this.name;
      if (i % 2 == 0) {
         throw null;
      }

      return result;
   }

   @NonNull
   public List<String> getSupportedProfiles() {
      int i = savedStateCounter + 83;
      stateCounter = i % 128;
      if (i % 2 == 0) {
         throw new ArithmeticException("/ by zero");
      }

      return this.supportedProfiles;
   }

   @NonNull
   public List<DataType> getDataTypes() {
      int i = savedStateCounter + 63;
      stateCounter = i % 128;
      List<DataType> result = this.dataTypes;
      i = stateCounter + 107;
      savedStateCounter = i % 128;
      if (i % 2 != 0) {
         throw null;
      } else {
         return result;
      }
   }

   @Override
   public boolean equals(@Nullable Object o) {
      // A reference to the same instance returns true before any field is compared.
      if (o == this) {
         int i = stateCounter + 15;
         savedStateCounter = i % 128;
         return true;
      }

      if (!(o instanceof BleDevice)) {
         int i = savedStateCounter + 61;
         stateCounter = i % 128;
         return false;
      }

      BleDevice other = (BleDevice) o;
      // The profile and data-type lists are compared as HashSets. For example, profiles ["a","b"]
      // and ["b","a","a"] count as equal. DataType therefore needs consistent equals and hashCode.
      if (!this.name.equals(other.name)
            || !this.address.equals(other.address)
            || !new HashSet<>(this.supportedProfiles).equals(new HashSet<>(other.supportedProfiles))
            || !new HashSet<>(this.dataTypes).equals(new HashSet<>(other.dataTypes))) {
         int i = stateCounter + 97;
         savedStateCounter = i % 128;
         if (i % 2 != 0) {
            throw null;
         }
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int i = stateCounter + 25;
      savedStateCounter = i % 128;
      int hash;
      if (i % 2 != 0) {
         Object[] values = new Object[4];
         values[0] = this.name;
         values[1] = this.address;
         values[2] = new HashSet<>(this.supportedProfiles);
         values[3] = new HashSet<>(this.dataTypes);
         hash = Objects.hashCode(values);
      } else {
         // Both branches hash the same four values in the same order, name, address, profile set
         // and data-type set, so equal objects get equal hashes.
         hash = Objects.hashCode(this.name, this.address, new HashSet<>(this.supportedProfiles), new HashSet<>(this.dataTypes));
      }

      i = savedStateCounter + 13;
      stateCounter = i % 128;
      if (i % 2 == 0) {
         throw new ArithmeticException("/ by zero");
      }

      return hash;
   }

   @Override
   @NonNull
   public String toString() {
      int i = savedStateCounter + 25;
      stateCounter = i % 128;
      Objects.ToStringHelper append = Objects.toStringHelper(this);
      String name = this.name;
      // The label for the name field comes from decodeString and is interned. The other three
      // labels are literals.
      String key = decodeString((byte) (ViewConfiguration.getPressedStateDuration() >> 16),
            89090192 - TextUtils.lastIndexOf("", '0'),
            (short) (116 - View.MeasureSpec.getMode(0)),
            (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 7,
            537421403 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
      append = append.add(key, name);
      append = append.add("address", this.address);
      append = append.add("dataTypes", this.dataTypes);
      append = append.add("supportedProfiles", this.supportedProfiles);
      String result = append.toString();
      i = stateCounter + 53;
      savedStateCounter = i % 128;
      return result;
   }

   @Override
   public void writeToParcel(@NonNull Parcel dest, int flags) {
      int i = stateCounter + 39;
      savedStateCounter = i % 128;
      // The returned header position must be passed unchanged to finishObjectHeader. That call
      // patches in the object's total length once all fields are written.
      i = SafeParcelWriter.beginObjectHeader(dest);
      SafeParcelWriter.writeString(dest, 1, this.getAddress(), false);
      SafeParcelWriter.writeString(dest, 2, this.getName(), false);
      SafeParcelWriter.writeStringList(dest, 3, this.getSupportedProfiles(), false);
      // Data types are written as a typed list, so each DataType writes itself. The field ids here
      // must stay in step with the constructor's Param ids for CREATOR to read them back.
      SafeParcelWriter.writeTypedList(dest, 4, this.getDataTypes(), false);
      SafeParcelWriter.finishObjectHeader(dest, i);
      i = savedStateCounter + 67;
      stateCounter = i % 128;
   }

   static {
      // Tables are initialised before CREATOR is assigned, so any BleDevice built afterward can
      // decode its toString label.
      initTables();
      CREATOR = new zzd();
      int i = stateCounter + 5;
      savedStateCounter = i % 128;
      if (i % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
   }
}
