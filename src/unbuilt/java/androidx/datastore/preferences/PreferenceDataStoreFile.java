/*
 * Builds the File backing a preferences DataStore: it null-checks the context and name, appends
 * ".preferences_pb" to the name and resolves it through DataStoreFile.dataStoreFile. The
 * null-check message for the name comes from decode, which runs a 16-round Feistel network over
 * state shared in BlockCipher. Each call also updates the two static counters, which the modulo
 * keeps within 0..127.
 */
package androidx.datastore.preferences;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.datastore.DataStoreFile;

import java.io.File;

import o.BlockCipher;
import o.Helpers;

public final class PreferenceDataStoreFile {

    private static int index = 1;
    private static int counter = 0;
    private static int[] keyWords = {};

    public static final File preferencesDataStoreFile(Context $this$preferencesDataStoreFile, String name) {
        int i = counter + 113;
        index = i % 128;
        int i2 = i % 2;
        // Both branches make the same checks and differ only in how the length passed to decode is
        // computed.
        if (i2 == 0) {
            Helpers.checkNotNull($this$preferencesDataStoreFile, "<this>");
            Helpers.checkNotNull(name, decode(new int[]{-1058624690, -209624484}, ViewConfiguration.getWindowTouchSlop() / 97 * 4).intern());
        } else {
            Helpers.checkNotNull($this$preferencesDataStoreFile, "<this>");
            Helpers.checkNotNull(name, decode(new int[]{-1058624690, -209624484}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 4).intern());
        }
        File dataStoreFile = DataStoreFile.dataStoreFile($this$preferencesDataStoreFile, Helpers.concat(name, ".preferences_pb"));
        int i3 = index + 85;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return dataStoreFile;
    }

    // Decodes packed cipher blocks back into a string of the given length.
    private static String decode(int[] encoded, int length) {
        String result;
        // position, left and right are static fields in BlockCipher, so without this lock two
        // concurrent decodes would overwrite each other's block state.
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            // Each int yields two chars, so 2 ints give 4 output chars.
            char[] out = new char[encoded.length << 1];
            int[] keys = (int[]) keyWords.clone();
            BlockCipher.position = 0;
            while (BlockCipher.position < encoded.length) {
                // Two ints form one 64-bit block, split into four 16-bit chars.
                block[0] = (char) (encoded[BlockCipher.position] >> 16);
                block[1] = (char) encoded[BlockCipher.position];
                block[2] = (char) (encoded[BlockCipher.position + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.position + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.prepare(keys);
                // Each round XORs left with its round key, runs it through feistel, XORs the
                // result into right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keys[round])
                            ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the last round's swap, then XORs the halves with key words 16 and 17.
                int last = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = last;
                BlockCipher.right = last ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftCopy = BlockCipher.left;
                int rightCopy = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.prepare(keys);
                // position << 1 maps the int index to a char index: position 2 fills chars 4 to 7.
                out[BlockCipher.position << 1] = block[0];
                out[(BlockCipher.position << 1) + 1] = block[1];
                out[(BlockCipher.position << 1) + 2] = block[2];
                out[(BlockCipher.position << 1) + 3] = block[3];
                // Steps by 2 because each block consumes two ints, so encoded needs an even
                // length.
                BlockCipher.position += 2;
            }
            // length cuts off trailing chars and must not exceed out.length.
            result = new String(out, 0, length);
        }
        return result;
    }
}
