/*
 * Checks, through reflection on the runtime AppOpsManager class, whether this app's auto-start
 * operation is allowed. It can also print every static int field of that class to standard output.
 * Both methods return early below API 19 (KitKat), where AppOpsManager is unavailable, and neither
 * depends on any call order.
 */
package app.date

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build

import java.lang.reflect.Modifier

object AppOpsHelper {

    fun isAutoStartEnabled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return false
        val mgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val cls = mgr.javaClass
            // The op code is read from this field, so a class without it throws
            // NoSuchFieldException, and the catch block turns that into false.
            val field = cls.getDeclaredField("OP_AUTO_START")
            val value = field.getInt(mgr)

            val method = cls.getDeclaredMethod(
                "checkOp",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            method.isAccessible = true
            val result = method.invoke(
                mgr,
                value,
                Binder.getCallingUid(),
                context.packageName
            ) as Int

            // Only MODE_ALLOWED counts as enabled; the ignored, errored and default modes all give
            // false.
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun logAppOpsFields(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return

        val mgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val cls = mgr.javaClass

        for (field in cls.declaredFields) {
            if (field.type == Int::class.java && Modifier.isStatic(field.modifiers)) {
                field.isAccessible = true
                println("${field.name} = ${field.get(null)}")
            }
        }
    }

}
