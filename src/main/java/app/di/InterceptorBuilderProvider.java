package app.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

import app.network.converter.ConverterConfig;

public final class InterceptorBuilderProvider implements Provider {
    /**
     * Supplies the ConverterConfig.Builder that provideConverterConfig takes. The module's result
     * goes through checkProvidesNotNull.
     */
    public static ConverterConfig.Builder provideConverterConfigBuilder(AppModule appModule) {
        return Preconditions.checkProvidesNotNull(appModule.createConverterConfigBuilder());
    }
}
