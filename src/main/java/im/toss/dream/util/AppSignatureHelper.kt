/*
 * Produces short hash strings from this app's package name and signing certificates, one per
 * signer, which getAppSignature returns to JS.
 */
package im.toss.dream.util

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    val appSignatures: List<String>
        get() {
            try {
                val packageName = packageName
                val packageManager = packageManager
                // Android P and later read signers from the signing info, while older versions use
                // the deprecated signatures field.
                val signatures: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    ).signingInfo!!.apkContentsSigners
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
                }

                // Signers whose hash cannot be computed are dropped, so the list may be shorter
                // than the signer array.
                return signatures.mapNotNull {
                    with(computeHashString(packageName, it.toCharsString())) {
                        return@with this?.let { String.format("%s", it) }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // An unknown package name yields an empty list rather than an error.
                return emptyList()
            }
        }

    private fun computeHashString(packageName: String, signature: String): String? {
        // The hashed text is the package name, one space, then the signature's character form.
        val appInfo = "$packageName $signature"
        return try {
            with(MessageDigest.getInstance("SHA-256")) {
                update(appInfo.toByteArray(StandardCharsets.UTF_8))
                // Nine bytes are 72 bits, which Base64 writes as 12 characters without padding,
                // and the first 11 are kept.
                with(digest().copyOfRange(0, 9)) {
                    return@with Base64.encodeToString(this, Base64.NO_PADDING or Base64.NO_WRAP)
                }.substring(0, 11)
            }
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
