package netconfig;

import androidx.room.RoomDatabase;

import com.google.gson.GsonBuilder;

import app.network.converter.ConverterConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The configurers a ConfigModule can register on ServiceModule.ServiceFactory; the network module
 * (app.di.AppModule) applies each one to its builder before building.
 */
public final class NetworkConfig {
    private NetworkConfig() {
    }

    public interface RetrofitConfigurer {
        void configure(ConverterConfig.Builder converterConfig);
    }

    public interface OkHttpConfigurer {
        void configure(OkHttpClient.Builder builder);
    }

    public interface GsonConfigurer {
        void configure(GsonBuilder builder);
    }

    public interface RetrofitCustomizer {
        void configure(Retrofit.Builder builder);
    }

    /**
     * Handed to DataRepository as its database source; DataRepository opens the databases itself.
     */
    public interface DatabaseProvider<T extends RoomDatabase> {
    }
}
