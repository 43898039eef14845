/*
 * Keeps a RequiredBridge that must be assigned before any read, and a JniBridge instance.
 */
package app.nativeload

import viva.republica.toss.tossjni.JniBridge
import viva.republica.toss.tossjni.RequiredBridge

/**
 * 네이티브 브리지 인스턴스를 보관합니다.
 */
object NativeLoader {
    lateinit var bridge: RequiredBridge

    private var jniBridge: JniBridge = JniBridge.getInstance()
}
