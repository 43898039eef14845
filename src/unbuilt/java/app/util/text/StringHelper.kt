/*
 * Gathers small stateless helpers in one singleton object. They cover string joins with and
 * without a preset StringBuilder capacity, appends onto caller-owned builders, short integer and
 * float arithmetic, log calls, view wiring, map filling, Parcel reads and Firebase encoder
 * FieldDescriptor construction. No helper keeps state between calls; any builder, map, layout or
 * parcel passed in is changed in place. The descriptor helpers come in three forms for each of
 * four property sources. add* finishes a builder and returns nothing, build* returns the finished
 * descriptor, and buildNamed* finishes one builder and returns a fresh builder for the next field
 * name.
 */
package app.util.text

import androidx.fragment.app.Fragment
import app.encoding.TagAnnotationBuilder
import com.google.android.gms.internal.ads.np
import com.google.android.gms.internal.measurement.M
import com.google.android.gms.internal.mlkit_vision_barcode.h0
import com.google.android.gms.internal.mlkit_vision_face.Y
import com.google.android.gms.internal.mlkit_vision_text.c0
import im.toss.uikit.dsl.addViewCompat
import im.toss.uikit.extensions.isNightMode

/**
 * Shared helpers for string building, logging, view setup and encoder field descriptors.
 */
object StringHelper {
    /**
     * The size argument only sets the initial capacity, and the builder grows past it as needed. A
     * negative size throws NegativeArraySizeException.
     */
    fun concatWithCapacityFour(size: Int, a: String, b: String, c: String, d: String): String =
        StringBuilder(size).append(a).append(b).append(c).append(d).toString()

    /**
     * Passes message and throwable to np.zzg, then returns a new RemoteException with no message
     * or cause. The caller decides whether to throw it.
     */
    fun logErrorAndCreateRemoteException(
        message: String,
        throwable: Throwable,
    ): android.os.RemoteException {
        np.zzg(message, throwable)
        return android.os.RemoteException()
    }

    /**
     * Kotlin string concatenation renders the Int in decimal, so ("id=", 42) gives "id=42".
     */
    fun concatStringInt(text: String, value: Int): String = text + value
    fun logInfoConcat(prefix: String, text: String) {
        com.moengage.core.internal.logger.f_2.g(prefix + text)
    }
    fun concatStringIntString(head: String, middle: Int, tail: String): String =
        head + middle + tail
    fun logDebugWithException(prefix: String, text: String, error: Exception) {
        com.moengage.core.internal.logger.f_2.d(prefix + text, error)
    }
    /**
     * The template joins the four parts with no separator: ("a", 1, "b", 2) gives "a1b2".
     */
    fun concatStringIntStringInt(a: String, b: Int, c: String, d: Int): String =
        "$a$b$c$d"
    /**
     * Appends onto the caller's builder and returns nothing, so the caller reads the result from
     * the builder itself.
     */
    fun appendIntStringIntString(builder: StringBuilder, first: Int, middle: String, second: Int, tail: String) {
        builder.append(first).append(middle).append(second).append(tail)
    }
    fun concatStringIntStringIntString(start: String, first: Int, secondPart: String, second: Int, end: String): String =
        start + first + secondPart + second + end
    fun appendStringCharString(builder: StringBuilder, head: String, middle: Char, tail: String) {
        builder.append(head).append(middle).append(tail)
    }
    fun concatStringLong(text: String, value: Long): String = text + value
    fun appendStringIntStringInt(builder: StringBuilder, first: String, middle: Int, rest: String, last: Int) {
        builder.append(first).append(middle).append(rest).append(last)
    }
    fun concatStringUri(text: String, uri: android.net.Uri): String = text + uri
    fun appendStringLongString(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
        builder.append(prefix).append(value).append(suffix)
    }
    /**
     * If fragment is null, the literal text "null" sits between left and right; otherwise the
     * fragment's toString supplies the middle.
     */
    fun concatStringFragmentString(left: String, fragment: Fragment?, right: String): String =
        left + fragment + right
    /**
     * The warning logs the builder's whole content, including anything appended before this call,
     * not just value.
     */
    fun appendAndLogWarning(builder: StringBuilder, value: String, tag: String) {
        builder.append(value); android.util.Log.w(tag, builder.toString())
    }
    /**
     * Integer division runs first and truncates: (7, 2, 3, 1) gives 7 / 2 = 3, then 3 * 3 = 9,
     * then 9 + 1 = 10. A b of zero throws ArithmeticException.
     */
    fun divideMultiplyAdd(a: Int, b: Int, c: Int, d: Int): Int = a / b * c + d
    fun appendAndLogError(builder: StringBuilder, first: String, second: String) {
        builder.append(first).append(second); com.moengage.core.internal.logger.f_2.e(builder.toString())
    }
    fun concatStringFile(text: String, file: java.io.File): String = text + file
    fun appendAndLogInfo(builder: StringBuilder, first: String, second: String) {
        builder.append(first).append(second); com.moengage.core.internal.logger.f_2.g(builder.toString())
    }
    fun concatStringFileString(head: String, file: java.io.File, tail: String): String =
        head + file + tail
    fun appendAndLogDebugWithException(builder: StringBuilder, prefix: String, text: String, error: Exception) {
        builder.append(prefix).append(text); com.moengage.core.internal.logger.f_2.d(builder.toString(), error)
    }
    /**
     * A null right renders as "null": ("a", null, "b") gives "anullb".
     */
    fun concatStringBoxedIntString(left: String, right: Int?, suffix: String): String =
        left + right + suffix
    /**
     * Runs setup on status, not on view, and returns the parent exposed by flow, which may be
     * null.
     */
    fun setupViewAndGetFlowParent(view: im.toss.uikit.widget.textView.BaseTextView, text: String, setup: (im.toss.uikit.widget.textView.BaseTextView) -> Unit, status: im.toss.uikit.widget.textView.BaseTextView, flow: im.toss.uikit.widget.TDSFlow): androidx.constraintlayout.widget.ConstraintLayout? {
        setup(status); return flow.flowParent
    }
    fun concatTwoStrings(a: String, b: String): String = a + b
    fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first).append(second).append(third).append(fourth)
    }
    fun concatThreeStrings(first: String, second: String, third: String): String = first + second + third
    /**
     * Passes the four strings to m.u in argument order, one call each.
     */
    fun encodeFourStrings(m: org.spongycastle.asn1.m, first: String, second: String, third: String, fourth: String) {
        m.u(first); m.u(second); m.u(third); m.u(fourth)
    }
    /**
     * The result includes whatever the builder already held, and the builder keeps the appended
     * text after the call.
     */
    fun appendIntCharAndBuild(builder: StringBuilder, value: Int, suffix: Char): String =
        builder.append(value).append(suffix).toString()
    /**
     * The result depends only on the night-mode state of the button's context.
     */
    fun isButtonNightMode(button: im.toss.uikit.widget.buttons.Button, event: String): Boolean =
        button.context.isNightMode()
    fun appendIntStringAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
    fun appendLongStringAndBuild(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()
    fun appendTwoStringsAndBuild(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()
    fun appendThreeStringsAndBuild(builder: StringBuilder, first: String, second: String, third: String): String =
        builder.append(first).append(second).append(third).toString()
    /**
     * A null text becomes the string "null" through toString, so (null, 3) gives 4 + 3 = 7 rather
     * than throwing.
     */
    fun lengthPlusInt(text: String?, delta: Int): Int = text.toString().length + delta
    fun appendFourStringsAndBuild(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String =
        builder.append(first).append(second).append(third).append(fourth).toString()
    fun appendBooleanCharAndBuild(builder: StringBuilder, value: Boolean, suffix: Char): String =
        builder.append(value).append(suffix).toString()
    fun appendBooleanStringAndBuild(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
    /**
     * Stores key and value through map.b, then returns first + second; the returned text does not
     * depend on the map.
     */
    fun addPairAndConcat(map: org.spongycastle.jce.provider.a, key: String, value: String, first: String, second: String): String {
        map.b(key, value); return first + second
    }
    /**
     * copyOf(size) truncates args or pads them with nulls. With args [1, 2, 3], size 2 passes only
     * 1 and 2, while size 4 adds a trailing null. String.format uses the default locale and throws
     * MissingFormatArgumentException when the format needs more arguments than it gets.
     */
    fun formatArgs(args: Array<Any?>, size: Int, format: String, message: String): String =
        String.format(format, *args.copyOf(size))
    fun newBuilderWithChar(value: Char): StringBuilder = StringBuilder().append(value)
    /**
     * Example: (10, 2, 0.5, 1) gives (10 - 2) * 0.5 + 1 = 5.0.
     */
    fun scaleAndOffset(left: Float, factor: Float, divisor: Float, offset: Float): Float =
        (left - factor) * divisor + offset
    fun newBuilderWithCapacity(size: Int, prefix: String): StringBuilder = StringBuilder(size).append(prefix)
    /**
     * Int addition wraps on overflow rather than throwing.
     */
    fun sumFour(first: Int, second: Int, third: Int, fourth: Int): Int = first + second + third + fourth
    fun newBuilderAppendIntStringInt(size: Int, first: String, second: Int, third: String, fourth: Int): StringBuilder =
        StringBuilder(size).append(first).append(second).append(third).append(fourth)
    /**
     * enforceInterface throws SecurityException when the parcel's interface token differs from
     * descriptor, so the binder is read only after that check passes. The returned interface is
     * nullable.
     */
    fun asMediaControllerFromParcel(payload: android.os.Parcel, descriptor: String): androidx.media2.session.IMediaController? {
        payload.enforceInterface(descriptor); return androidx.media2.session.IMediaController.Stub.asInterface(payload.readStrongBinder())
    }
    fun newBuilderAppendStringLongString(size: Int, prefix: String, value: Long, suffix: String): StringBuilder =
        StringBuilder(size).append(prefix).append(value).append(suffix)
    /**
     * Builds the message as text followed by index, so ("bad atom at ", 12) gives "bad atom at
     * 12", and passes it with error to ParserException.a.
     */
    fun createParserException(size: Int, text: String, index: Int, error: Throwable): com.google.android.exoplayer2.ParserException =
        com.google.android.exoplayer2.ParserException.a(StringBuilder(size).append(text).append(index).toString(), error)
    fun newBuilderAppendFourStrings(size: Int, first: String, second: String, third: String, fourth: String): StringBuilder =
        StringBuilder(size).append(first).append(second).append(third).append(fourth)
    fun readDynamicFromParcel(payload: android.os.Parcel): com.google.android.gms.dynamic.a {
        val value = com.google.android.gms.dynamic.a.a_2.q(payload.readStrongBinder())
        // The parcel is recycled here, after the binder is read, so the caller must not read from
        // or reuse it once this returns.
        payload.recycle()
        return value
    }
    /**
     * Example: "ab".hashCode() is 97 * 31 + 98 = 3105, so offset 1 and scale 2 give 6212. Int
     * overflow wraps silently.
     */
    fun hashCodeScaled(text: String, offset: Int, scale: Int): Int = (text.hashCode() + offset) * scale
    /**
     * Tags the current builder with a property made by h0 from id and builds it. It then starts a
     * fresh builder for the field named next, so callers can define descriptors one field after
     * another.
     */
    fun buildNamedFieldWithBarcodeProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder, next: String): com.google.firebase.encoders.FieldDescriptor.Builder {
        val property = h0()
        property.a(id)
        builder.withProperty(property.b()).build()
        return com.google.firebase.encoders.FieldDescriptor.builder(next)
    }
    fun newBuilderWithString(value: String): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun buildNamedFieldWithDefaultProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder, next: String): com.google.firebase.encoders.FieldDescriptor.Builder {
        // Same chaining as buildNamedFieldWithBarcodeProperty, but the property comes from
        // TagAnnotationBuilder with setTag(id).
        val property = TagAnnotationBuilder()
        property.setTag(id)
        builder.withProperty(property.build()).build()
        return com.google.firebase.encoders.FieldDescriptor.builder(next)
    }
    fun newBuilderConcatStringIntString(first: String, second: Int, third: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third)
    @JvmStatic
    fun buildNamedFieldWithFaceProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder, next: String): com.google.firebase.encoders.FieldDescriptor.Builder {
        // Same chaining, with the property made by Y.
        val property = Y()
        property.a(id)
        builder.withProperty(property.b()).build()
        return com.google.firebase.encoders.FieldDescriptor.builder(next)
    }
    fun newBuilderConcatFiveParts(first: String, second: Int, third: String, fourth: Int, fifth: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
    fun buildNamedFieldWithTextProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder, next: String): com.google.firebase.encoders.FieldDescriptor.Builder {
        // Same chaining, with the property made by c0.
        val property = c0()
        property.a(id)
        builder.withProperty(property.b()).build()
        return com.google.firebase.encoders.FieldDescriptor.builder(next)
    }
    fun newBuilderConcatTwoStrings(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)
    /**
     * Unlike the named variants, returns the finished descriptor for the current field and starts
     * no new builder.
     */
    fun buildFieldWithBarcodeProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder): com.google.firebase.encoders.FieldDescriptor {
        val property = h0()
        property.a(id)
        return builder.withProperty(property.b()).build()
    }
    fun newBuilderConcatThreeStrings(first: String, second: String, third: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third)
    @JvmStatic
    fun buildFieldWithDefaultProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder): com.google.firebase.encoders.FieldDescriptor {
        val property = TagAnnotationBuilder()
        property.setTag(id)
        return builder.withProperty(property.build()).build()
    }
    /**
     * Constructs m from text and returns the result of calling B on it.
     */
    fun newJsonStringFromSpongy(text: String): org.spongycastle.asn1.m =
        org.spongycastle.asn1.m(text).B()
    fun buildFieldWithFaceProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder): com.google.firebase.encoders.FieldDescriptor {
        val property = Y()
        property.a(id)
        return builder.withProperty(property.b()).build()
    }
    /**
     * Performs the same steps as buildFieldWithBarcodeProperty but returns nothing.
     */
    fun addBarcodeProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder) {
        val property = h0()
        property.a(id)
        builder.withProperty(property.b()).build()
    }
    /**
     * Multiplication binds first: (3, 4, 5, 6) gives 12 + 5 + 6 = 23.
     */
    fun multiplyAddThree(a: Int, b: Int, c: Int, d: Int): Int = a * b + c + d
    fun addDefaultProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder) {
        val property = TagAnnotationBuilder()
        property.setTag(id)
        builder.withProperty(property.build()).build()
    }
    fun buildFieldWithTextProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder): com.google.firebase.encoders.FieldDescriptor {
        val property = c0()
        property.a(id)
        return builder.withProperty(property.b()).build()
    }
    @JvmStatic
    fun addFaceProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder) {
        val property = Y()
        property.a(id)
        builder.withProperty(property.b()).build()
    }
    /**
     * Looks the color up with the badge's resources. The result is nullable, so callers must
     * handle a missing color.
     */
    fun getBadgeColor(status: im.toss.uikit.widget.TDSBadge, palette: im.toss.uikit.color.Palette, key: Int): Int? =
        palette.getColor(key, status.resources)
    fun addTextProperty(id: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder) {
        val property = c0()
        property.a(id)
        builder.withProperty(property.b()).build()
    }
    fun getButtonColor(button: im.toss.uikit.widget.buttons.Button, palette: im.toss.uikit.color.Palette, key: Int): Int? =
        palette.getColor(key, button.resources)
    /**
     * Example: ("abc", 2, 5) gives 3 + 2 + 5 = 10.
     */
    fun lengthPlusTwoInts(text: String, first: Int, second: Int): Int = text.length + first + second
    /**
     * Converts the dip size to pixels against the button's context. size is nullable and passed
     * through unchanged.
     */
    fun convertButtonDipToPx(button: im.toss.uikit.widget.buttons.Button, event: String, dp: im.toss.uikit.CommonUtils, size: Float?): Int? =
        dp.convertDipToPx(size, button.context)
    /**
     * Presizes the builder with size before joining text and value for the warning.
     */
    fun logWarningWithBuilder(size: Int, text: String, value: Int, tag: String) {
        android.util.Log.w(tag, StringBuilder(size).append(text).append(value).toString())
    }
    /**
     * AppHelpers.d3 receives m's name, id and the whole list before any element is read.
     * values[index] then throws IndexOutOfBoundsException when index lies outside the list.
     */
    fun getValidatedListItem(m: M, id: Int, values: List<Any?>, index: Int): Any? {
        com.google.android.gms.common.util.AppHelpers.d3(m.name(), id, values); return values[index]
    }
    fun logWarningExoplayer(size: Int, text: String, value: Int, tag: String) {
        androidx.media2.exoplayer.external.util.Log.w(tag, StringBuilder(size).append(text).append(value).toString())
    }
    /**
     * offset counts back from the end, so offset 1 gives the last element. An offset of 0, or one
     * larger than the size, throws IndexOutOfBoundsException.
     */
    fun getListItemFromEnd(values: List<Any?>, offset: Int): Any? = values[values.size - offset]
    /**
     * Entries go in argument order, so a repeated key keeps the later value: if firstKey equals
     * lastKey, lastValue wins.
     */
    fun putIntKeyEntries(firstKey: Int, values: HashMap<Any, Any>, firstValue: String, middleKey: Int, middleValue: String, lastKey: Int, lastValue: String, extraKey: Int, extraValue: String) {
        values.put(firstKey, firstValue); values.put(middleKey, middleValue); values.put(lastKey, lastValue); values.put(extraKey, extraValue)
    }
    @JvmStatic
    fun concatCapacityStringInt(size: Int, text: String, value: Int): String =
        StringBuilder(size).append(text).append(value).toString()
    /**
     * Keys here are Strings and values are Ints, the reverse of putIntKeyEntries. A repeated key
     * keeps the later value.
     */
    fun putStringKeyEntries(firstValue: Int, values: HashMap<Any, Any>, firstKey: String, middleValue: Int, middleKey: String, lastValue: Int, lastKey: String, extraValue: Int, extraKey: String) {
        values.put(firstKey, firstValue); values.put(middleKey, middleValue); values.put(lastKey, lastValue); values.put(extraKey, extraValue)
    }
    fun concatCapacityFiveParts(size: Int, first: String, second: Int, third: String, fourth: Int): String =
        StringBuilder(size).append(first).append(second).append(third).append(fourth).toString()
    /**
     * Behaves the same as putStringKeyEntries.
     */
    fun putStringKeyEntriesAlt(firstValue: Int, values: HashMap<Any, Any>, firstKey: String, middleValue: Int, middleKey: String, lastValue: Int, lastKey: String, extraValue: Int, extraKey: String) {
        values.put(firstKey, firstValue); values.put(middleKey, middleValue); values.put(lastKey, lastValue); values.put(extraKey, extraValue)
    }
    fun checkButtonNightMode(button: im.toss.uikit.widget.buttons.Button, event: String) {
        button.context.isNightMode()
    }
    fun concatCapacityStringLong(size: Int, text: String, value: Long): String =
        StringBuilder(size).append(text).append(value).toString()
    /**
     * semantic goes into overlay through addViewCompat. addView throws IllegalStateException if
     * flowChild already has a parent, so flowChild must be detached first.
     */
    fun addViewsToLayout(layout: im.toss.uikit.widget.textView.BaseTextView, status: String, overlay: androidx.constraintlayout.widget.ConstraintLayout, semantic: im.toss.uikit.widget.textView.BaseTextView, flow: im.toss.uikit.widget.TDSFlow, flowChild: im.toss.uikit.widget.textView.BaseTextView) {
        overlay.addViewCompat(semantic); flow.addView(flowChild)
    }
    fun concatCapacityStringLongString(size: Int, text: String, middle: Long, suffix: String): String =
        StringBuilder(size).append(text).append(middle).append(suffix).toString()
    /**
     * Multiplying before dividing keeps more precision than divideMultiplyAdd: (7, 3, 2, 1) gives
     * 21 / 2 + 1 = 11.
     */
    fun scaleDivideOffset(left: Int, weight: Int, divisor: Int, offset: Int): Int =
        left * weight / divisor + offset
    /**
     * Runs setup on label, then adds subBadge to overlay through addViewCompat.
     */
    fun setupAndAddViewCompat(badge: im.toss.uikit.widget.textView.BaseTextView, text: String, setup: (im.toss.uikit.widget.textView.BaseTextView) -> Unit, label: im.toss.uikit.widget.textView.BaseTextView, checkedView: im.toss.uikit.widget.textView.BaseTextView, checkedText: String, overlay: android.view.ViewGroup, subBadge: im.toss.uikit.widget.textView.BaseTextView) {
        setup(label); overlay.addViewCompat(subBadge)
    }
    fun concatCapacityTwoStrings(size: Int, text: String, suffix: String): String =
        StringBuilder(size).append(text).append(suffix).toString()
    /**
     * Logs at debug level under tag, with value appended in decimal.
     */
    fun logDebugStringInt(text: String, value: Int, tag: String) {
        android.util.Log.d(tag, text + value)
    }
    fun concatCapacityThreeStrings(size: Int, first: String, second: String, third: String): String =
        StringBuilder(size).append(first).append(second).append(third).toString()
    /**
     * value joins the text through its toString before going to f_2.g.
     */
    fun logInfoWithObject(text: String, value: com.moengage.inapp.internal.J.v) {
        com.moengage.core.internal.logger.f_2.g(text + value)
    }
}
