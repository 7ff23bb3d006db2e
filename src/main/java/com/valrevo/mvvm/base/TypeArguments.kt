package com.valrevo.mvvm.base

import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * Finds the concrete class a screen gave for one of its base's type parameters, looking at the
 * type arguments of each superclass from the screen upwards (the order of the arguments does not
 * matter). Null when only an abstract type was given.
 */
internal fun <T> findTypeArgument(screenClass: Class<*>, bound: Class<T>): Class<out T>? {
    var cls: Class<*>? = screenClass
    while (cls != null && cls != Any::class.java) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                val raw = when (arg) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                if (raw != null && bound.isAssignableFrom(raw)) {
                    @Suppress("UNCHECKED_CAST")
                    return if (Modifier.isAbstract(raw.modifiers)) null else raw as Class<out T>
                }
            }
        }
        cls = cls.superclass
    }
    return null
}
