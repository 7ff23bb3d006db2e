/*
 * Holds Retrofit converter settings made through a Builder: an optional Converter.Factory plus the
 * checkSuccess and lenient flags, which both default to true.
 */
package app.network.converter

import retrofit2.Converter

class ConverterConfig private constructor(builder: Builder) {
    var converterFactory: Converter.Factory?
    var checkSuccess: Boolean
    var lenient: Boolean

    class Builder {
        var converterFactory: Converter.Factory? = null
        var checkSuccess = true
        var lenient = true

        fun addConverterFactory(factory: Converter.Factory) {
            converterFactory = factory
        }

        fun build(): ConverterConfig {
            return ConverterConfig(this)
        }
    }

    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    /**
     * The values are copied once here, so changing the Builder after build() does not affect this
     * config.
     */
    init {
        converterFactory = builder.converterFactory
        checkSuccess = builder.checkSuccess
        lenient = builder.lenient
    }
}
