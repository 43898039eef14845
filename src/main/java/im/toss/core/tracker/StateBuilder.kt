/*
 * Gathers state parameters into one mutable map; null input adds nothing, and duplicate keys
 * overwrite.
 */
package im.toss.core.tracker

class StateBuilder {
  val params: MutableMap<String, Any?> = mutableMapOf()

  fun putParams(params: Map<String, Any?>?) {
    if (params != null) {
      this.params.putAll(params)
    }
  }
}
