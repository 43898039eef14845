/*
 * Declares methods whose bodies are native code, and which by their names deal with seeds, user
 * keys, passwords, fingerprint keys and account-certificate passwords. Methods marked
 * @Synchronized lock the TossJNI instance, so those calls through one instance run one at a time.
 * Any call throws UnsatisfiedLinkError unless the matching native library was loaded beforehand.
 */
package viva.republica.toss.tossjni

import android.content.Context
import org.json.JSONObject

class TossJNI {
    external fun getWord(key: String): String

    @Synchronized
    external fun getSeedKey(context: Context): String

    @Synchronized
    external fun getSeed(): String

    @Synchronized
    external fun getUserKey(context: Context, email: String): String

    @Synchronized
    external fun getPassword(context: Context, userKey: String, encryptedPassword: String): String

    /**
     * Returns no value to Kotlin.
     */
    @Synchronized
    external fun setPassword(length: Int, strKey: JSONObject, password: String)

    @Synchronized
    external fun savePassword(context: Context, length: Int, userKey: String, encryptedPassword: String): String

    @Synchronized
    external fun getFingerprintKey(context: Context): String

    @Synchronized
    external fun clearFingerprintKey(context: Context)

    @Synchronized
    external fun generateFingerprintKey(context: Context, password: String): Boolean

    @Synchronized
    external fun saveAccountInfoRequest(context: Context, request: String)
    @Synchronized
    external fun loadAccountInfoRequest(context: Context): String

    @Synchronized
    external fun setAccountInfoCertPwd(context: Context, password: String)

    @Synchronized
    external fun getAccountInfoCertPwd(context: Context): String

    @Synchronized
    external fun getAccountInfoCertEncPwd(context: Context): String

    @Synchronized
    external fun clearAccountInfoCertPwd(context: Context)

    /**
     * Also unlocked, like getWord.
     */
    external fun makeLocalKey(key: String, localKeyDummy: String): String

    @Synchronized
    external fun alarm()

    @Synchronized
    external fun raiseNativeCrash(context: Context)
}
