/*
 * Saves one image as a new entry in the MediaStore external images collection and returns that
 * entry's URI as a string. Companion.with creates an inserter, and the setters change that same
 * instance and return it. source(...) records the image and returns a Ready that wraps the same
 * inserter, so setters called on the inserter after source still affect the insert. Ready.insert
 * creates the row, writes the compressed bitmap into it, and returns null after recording and
 * logging any failure. A title must be set before insert, or the insert fails.
 */
package im.toss.uikit.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import im.toss.core.tracker.TossTracker;

import io.reactivex.Single;

import java.io.OutputStream;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 안드로이드 갤러리에 이미지를 추가하는 기능을 제공합니다.
 * 내부적으로 IO작업을 가지고 있기 때문에 RxJava작업({@link Ready#insertAsSingle()})을 통해서 사용하는 것이 좋습니다.
 *
 * <pre>
 * val mediaInserter = MediaInserter.with(context)
 *   .source(bitmap)
 *   .insert()
 * </pre>
 *
 * @see Companion#with(Context)
 * @see #source(Bitmap)
 */
public final class MediaInserter {

    /**
     * Singleton holder for the factory methods, so callers write
     * MediaInserter.Companion.with(...).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Stays null until title(...) is called, and insert fails with an uninitialized-property error
     * while it is null.
     */
    private String title;
    /**
     * Used both as the Bitmap.compress format and to pick the MIME type stored with the row.
     */
    private CompressFormat compressFormat;
    /**
     * Passed unchanged to Bitmap.compress, so its meaning and range depend on the format.
     */
    private int quality;
    /**
     * Only the most recent source(...) call is kept, and an earlier image is replaced.
     */
    private ImageSource source;
    private final ContentResolver contentResolver;

    private MediaInserter(ContentResolver contentResolver, CompressFormat compressFormat, int quality) {
        this.contentResolver = contentResolver;
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    // Bit 2 of defaults selects JPEG as the format, bit 4 selects 100 as the quality.
    MediaInserter(ContentResolver contentResolver, CompressFormat compressFormat, int quality, int defaults, DefaultConstructorMarker marker) {
        this(contentResolver,
                (defaults & 2) != 0 ? CompressFormat.JPEG : compressFormat,
                (defaults & 4) != 0 ? 100 : quality);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * {@link MediaInserter}를 {@link Context}를 통해서 생성합니다.
         */
        public final MediaInserter with(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
            // The value 6 sets both default bits, so the null format and 0 quality are ignored and
            // the inserter starts as JPEG at quality 100.
            return new MediaInserter(contentResolver, null, 0, 6, null);
        }

        /**
         * {@link MediaInserter}를 {@link ContentResolver}를 통해서 생성합니다.
         */
        public final MediaInserter with(ContentResolver contentResolver) {
            Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
            return new MediaInserter(contentResolver, null, 0, 6, null);
        }
    }

    public final MediaInserter title(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = value;
        return this;
    }

    public final MediaInserter compressFormat(CompressFormat value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.compressFormat = value;
        return this;
    }

    public final MediaInserter quality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * The bytes are only decoded inside insert. If decodeByteArray cannot read them it returns
     * null, so the compress call throws there and the new row is deleted.
     */
    public final Ready source(byte[] imageBytes) {
        Intrinsics.checkNotNullParameter(imageBytes, "value");
        this.source = new ImageSource.ImageBytes(imageBytes);
        return new Ready(this);
    }

    public final Ready source(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "value");
        this.source = new ImageSource.Bitmap(bitmap);
        return new Ready(this);
    }

    public static final class Ready {
        private final MediaInserter mediaInserter;
        /**
         * Set only in insert's catch block. insertAsSingle reads it after insert returns null.
         */
        private Throwable error;

        public Ready(MediaInserter mediaInserter) {
            Intrinsics.checkNotNullParameter(mediaInserter, "mediaInserter");
            this.mediaInserter = mediaInserter;
        }

        public final Single<String> insertAsSingle() {
            // Nothing runs until subscription, so the IO happens on whichever scheduler
            // subscribes. Because insert() returns null on failure, the Single then fails with the
            // error that insert() recorded instead of emitting a value.
            Single<String> fromCallable = Single.fromCallable(() -> {
                String uri = insert();
                if (uri == null) {
                    // A cause that is not an Exception, such as an Error, cannot be thrown from
                    // the callable directly, so it is wrapped as the cause of an
                    // IllegalStateException.
                    Throwable cause = this.error;
                    if (cause instanceof Exception) {
                        throw (Exception) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return uri;
            });
            Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable { insert() }");
            return fromCallable;
        }

        /**
         * Writes the metadata first and the pixels second, because the output stream can only be
         * opened on the URI that the row insert returns.
         */
        public final String insert() {
            try {
                String mimeType;
                ContentValues contentValues = new ContentValues();
                String title = this.mediaInserter.title;
                if (title == null) {
                    // This call always throws, so the assignment below it never runs and the outer
                    // catch records the error.
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    title = null;
                }
                contentValues.put("title", title);
                String displayName = this.mediaInserter.title;
                if (displayName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    displayName = null;
                }
                contentValues.put("_display_name", displayName);
                // Both timestamps are taken from separate currentTimeMillis calls in milliseconds,
                // so they can differ slightly.
                contentValues.put("date_added", System.currentTimeMillis());
                contentValues.put("datetaken", System.currentTimeMillis());
                if (this.mediaInserter.compressFormat == CompressFormat.JPEG) {
                    mimeType = "image/jpeg";
                } else if (this.mediaInserter.compressFormat == CompressFormat.PNG) {
                    mimeType = "image/png";
                } else {
                    // WEBP_LOSSY and WEBP_LOSSLESS are checked only from API 30 on. For example,
                    // WEBP_LOSSY on API 30 is stored as image/webp, and any format not matched
                    // here is labelled image/png.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (this.mediaInserter.compressFormat == CompressFormat.WEBP
                            || (sdkInt >= 30 && (this.mediaInserter.compressFormat == CompressFormat.WEBP_LOSSY
                            || this.mediaInserter.compressFormat == CompressFormat.WEBP_LOSSLESS))) {
                        mimeType = "image/webp";
                    } else {
                        mimeType = "image/png";
                    }
                }
                contentValues.put("mime_type", mimeType);
                // A null URI means the provider did not create a row. It is turned into an
                // exception so the outer catch records it like every other failure.
                Uri uri = this.mediaInserter.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri == null) {
                    throw new IllegalStateException();
                }
                // Any failure after the row exists deletes that row before rethrowing, so a
                // half-written gallery entry is not left behind.
                try {
                    Bitmap bitmap;
                    ImageSource imageSource = this.mediaInserter.source;
                    if (imageSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("source");
                        imageSource = null;
                    }
                    if (imageSource instanceof ImageSource.Bitmap) {
                        bitmap = ((ImageSource.Bitmap) imageSource).getBitmap();
                    } else {
                        if (!(imageSource instanceof ImageSource.ImageBytes)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        bitmap = BitmapFactory.decodeByteArray(((ImageSource.ImageBytes) imageSource).getValue(), 0, ((ImageSource.ImageBytes) imageSource).getValue().length);
                    }
                    // When the resolver returns no stream, nothing is written, but the URI is
                    // still returned as a success.
                    OutputStream outputStream = this.mediaInserter.contentResolver.openOutputStream(uri);
                    if (outputStream != null) {
                        try {
                            // The boolean result of compress is not checked.
                            bitmap.compress(this.mediaInserter.compressFormat, this.mediaInserter.quality, outputStream);
                            outputStream.flush();
                        } catch (Throwable th) {
                            // closeFinally closes the stream and, if closing also fails, adds that
                            // failure to th as suppressed.
                            CloseableKt.closeFinally(outputStream, th);
                            throw th;
                        }
                        // Passing null means no failure is pending, so a close exception
                        // propagates and triggers the row delete.
                        CloseableKt.closeFinally(outputStream, null);
                    }
                    return uri.toString();
                } catch (Throwable th2) {
                    this.mediaInserter.contentResolver.delete(uri, null, null);
                    throw th2;
                }
            } catch (Throwable e) {
                // Failures are not rethrown. The caller only sees null, while insertAsSingle turns
                // the stored error back into a failed Single.
                this.error = e;
                TossTracker.INSTANCE.logError(e);
            }
            return null;
        }
    }

}
