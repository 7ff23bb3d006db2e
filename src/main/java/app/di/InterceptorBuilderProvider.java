/*
 * Supplies the ConverterConfig.Builder created by AppModule, which InterceptorProvider then turns
 * into a ConverterConfig.
 */
package app.di;

import app.common.util.Preconditions;

import app.network.converter.ConverterConfig;

public final class InterceptorBuilderProvider {
    public static ConverterConfig.Builder provideConverterConfigBuilder(AppModule appModule) {
        return Preconditions.checkProvidesNotNull(appModule.createConverterConfigBuilder());
    }
}
