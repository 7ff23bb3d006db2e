package repository

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.valrevo.retrofit.RetrofitManager
import dagger.Lazy
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The data source behind every Model: API services through [RetrofitManager] and the Room
 * databases, each opened once per class. The DI graph builds one instance and sets its fields.
 */
@Singleton
class DataRepository @Inject constructor() {

    @JvmField
    var application: Application? = null

    /**
     * The Retrofit the DI graph provides; services are created through [RetrofitManager], whose
     * interceptors switch the API domain.
     */
    @JvmField
    var retrofit: Lazy<Retrofit>? = null

    /**
     * The database provider the DI graph hands in; databases are opened by [getDefaultDatabase].
     */
    @JvmField
    var database: Any? = null

    private val databases = ConcurrentHashMap<Class<*>, RoomDatabase>()

    /** The application the DI graph handed in, or null before it has. */
    fun getContext(): Context? = application

    fun <T> createService(service: Class<T>): T = RetrofitManager.getInstance().create(service)

    /**
     * Opens (once) the Room database [dbClass], stored under its class name.
     */
    fun <DB : RoomDatabase> getDefaultDatabase(dbClass: Class<DB>): DB {
        val app = application ?: Utils.getApp()
        @Suppress("UNCHECKED_CAST")
        return synchronized(databases) {
            databases.getOrPut(dbClass) {
                Room.databaseBuilder(app, dbClass, dbClass.simpleName.lowercase() + ".db").build()
            }
        } as DB
    }
}
