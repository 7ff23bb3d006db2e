package app.di;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.valrevo.frame.config.AppConfigModule;
import com.valrevo.retrofit.RetrofitManager;

import dagger.Module;

import netconfig.NetworkConfig;

import okhttp3.HttpUrl;

/**
 * The config module: builds the ServiceFactory from the app's ConfigModule and hands out what was
 * registered on it. Configurers nobody registered come out as null, and the network module then
 * skips that step.
 */
@Module
public final class ServiceModule {

    public ServiceFactory createServiceFactory(Context context) {
        ServiceFactory factory = new ServiceFactory();
        new AppConfigModule().applyOptions(context, factory);
        return factory;
    }

    /**
     * The domain RetrofitManager holds for requests without a domain name; before the app sets one,
     * the same local root RetrofitManager resolves relative paths against.
     */
    public HttpUrl baseUrl(ServiceFactory factory) {
        HttpUrl url = RetrofitManager.getInstance().getBaseUrl();
        return url != null ? url : HttpUrl.get("http://localhost/");
    }

    public NetworkConfig.GsonConfigurer provideApi(ServiceFactory factory) {
        return factory.gsonConfigurer;
    }

    public NetworkConfig.RetrofitConfigurer retrofitFactory(ServiceFactory factory) {
        return factory.retrofitConfigurer;
    }

    public NetworkConfig.OkHttpConfigurer clientBuilder(ServiceFactory factory) {
        return factory.okHttpConfigurer;
    }

    public NetworkConfig.RetrofitCustomizer retrofitModule(ServiceFactory factory) {
        return factory.retrofitCustomizer;
    }

    public NetworkConfig.DatabaseProvider<RoomDatabase> roomDatabase(ServiceFactory factory) {
        return factory.databaseProvider;
    }

    /**
     * Collects the configurers a ConfigModule registers; each setter returns the factory so calls
     * chain.
     */
    public static final class ServiceFactory {
        NetworkConfig.GsonConfigurer gsonConfigurer;
        NetworkConfig.RetrofitConfigurer retrofitConfigurer;
        NetworkConfig.OkHttpConfigurer okHttpConfigurer;
        NetworkConfig.RetrofitCustomizer retrofitCustomizer;
        NetworkConfig.DatabaseProvider<RoomDatabase> databaseProvider;

        public ServiceFactory retrofitConfiguration(NetworkConfig.RetrofitConfigurer configurer) {
            this.retrofitConfigurer = configurer;
            return this;
        }

        public ServiceFactory okHttpConfiguration(NetworkConfig.OkHttpConfigurer configurer) {
            this.okHttpConfigurer = configurer;
            return this;
        }
    }
}
