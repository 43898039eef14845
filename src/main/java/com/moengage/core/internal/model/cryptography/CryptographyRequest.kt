package com.moengage.core.internal.model.cryptography

/**
 * The constructor parameters are not declared as properties, so none of them can be read after
 * construction.
 */
internal class CryptographyRequest(cryptographyType: CryptographyType, key : String, text : String)
