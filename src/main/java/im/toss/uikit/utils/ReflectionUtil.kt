/*
 * Collects the values of an object's fields whose type fits a reified type T, using reflection.
 */
package im.toss.uikit.utils

import java.lang.reflect.Field
import java.util.ArrayList

object ReflectionUtil {
    
    /**
     * Scans only declaredFields of the runtime class, so fields inherited from superclasses are
     * not included. A field matches when T is assignable from its type. For a host with int a and
     * String b, T = Number returns a's boxed value, and T = Any returns both.
     */
    inline fun <reified T> findFieldsByType(hostObject: Any): List<T> {
        val fields = hostObject::class.java.declaredFields
        val filtered: List<Field> = fields.filter {
            val fieldClass = run {
                if (it.type.isPrimitive) {
                    // Primitive field types are mapped to their boxed classes, because a primitive
                    // class is never assignable to a reified object type such as Int or Number.
                    when (it.type.name) {
                        "float"   -> Float::class.javaObjectType
                        "double"  -> Double::class.javaObjectType
                        "int"     -> Int::class.javaObjectType
                        "short"   -> Short::class.javaObjectType
                        "byte"    -> Byte::class.javaObjectType
                        "long"    -> Long::class.javaObjectType
                        "char"    -> Char::class.javaObjectType
                        "boolean" -> Boolean::class.javaObjectType
                        else      -> null
                    }
                } else {
                    it.type
                }
            } ?: return@filter false
            
            T::class.java.isAssignableFrom(fieldClass)
        }
        val list = ArrayList<T>()
        for (field in filtered) {
            try {
                // Private fields are made accessible before reading. Any read or cast failure is
                // printed and that field is skipped, so the list can be shorter than the matches.
                if (!field.isAccessible)
                    field.isAccessible = true

                list.add(field.get(hostObject) as T)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return list
    }

}
