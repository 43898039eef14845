package com.moengage.core.internal.model.cryptography

/**
 * The constructor parameters are declared as properties, so all of them can be read after
 * construction.
 */
internal class CryptographyRequest(val cryptographyType: CryptographyType, val key : String, val text : String)
