/*
 * Helpers that write byte arrays to files, copy files, build a view Intent that shares a file
 * through a FileProvider content URI, and resolve file paths in the app's external or internal
 * cache directory. The cache helpers read the directory from UIKit.application, so that field must
 * be set before they are called.
 */
package im.toss.uikit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import im.toss.uikit.UIKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static final String PDF_TYPE = "application/pdf";

    /**
     * Deletes any existing file first, then writes all the bytes and closes the stream. Failures
     * on close are swallowed, but failures on open or write propagate as IOException. Returns the
     * same File object it was given.
     */
    public static File bytesToFile(byte[] bytes, File file) throws IOException {
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

        return file;
    }

    /**
     * Resolves filename against dir and hands off to the two-argument overload.
     */
    public static File bytesToFile(byte[] bytes, File dir, String filename) throws IOException {
        File file = new File(dir, filename);
        return bytesToFile(bytes, file);
    }


    /**
     * FileOutputStream truncates an existing target, so the target is overwritten; a missing
     * source throws FileNotFoundException.
     */
    public static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            // Copies in 1 KB chunks until read signals end of stream. Both streams are closed by
            // try-with-resources, even when a read or write fails.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        }
    }

    // content scheme uri for file
    // File file, String mineType 을 받아서 Intent를 리턴해주자.
    public static Intent createContentUriIntentForFile(Context context, File file, String type, String authority) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        context.grantUriPermission(
                context.getPackageName(),
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION //읽기에 대한 권한 허가
        );

        // Data and type are set together, because setting one of them alone clears the other. The
        // type is a MIME string such as PDF_TYPE.
        intent.setDataAndType(uri, type);
        //Set flags for read permission
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

        return intent;
    }

    /**
     * Returns null for a null or empty name, or when getExternalCacheDir returns null, for example
     * when external storage is unavailable.
     */
    @Nullable
    public static File getExternalCacheDirPath(final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File externalCacheDir = UIKit.application.getExternalCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        String dirPath = externalCacheDir.getAbsolutePath();
        // Joins the parts with a literal slash; a name that contains separators gives a nested
        // path, and this method does not create its parent directories.
        return new File(dirPath + "/" + fileName);
    }

    /**
     * Same as getExternalCacheDirPath, but under the internal cache directory; it also returns
     * null for a null or empty name.
     */
    public static File getInternalCacheDirPath(final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        String dirPath = UIKit.application.getCacheDir().getAbsolutePath();
        return new File(dirPath + "/" + fileName);
    }

}
