package router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

object RouterHelper {

    /**
     * Registers the route index classes of com.alibaba.android.arouter.routes by name, as the
     * arouter-register plugin's generated calls to LogisticsCenter.register would, then starts
     * ARouter. Without them ARouter only finds its tables by scanning the APK's dex files, which a
     * JVM run (Robolectric) does not have.
     */
    fun init(application: Application) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("ARouter\$\$Root\$\$app", "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi")
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.$it") }
        ARouter.init(application)
    }

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
