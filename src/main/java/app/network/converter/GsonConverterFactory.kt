/*
 * Plugs into Retrofit as a converter factory that writes request bodies as JSON. For responses, it
 * first checks the body as a BaseResponse and only then parses it into the declared type. Retrofit
 * asks for one converter per method type, and each request fetches a Gson TypeAdapter for that
 * type and wraps it in one of the two inner converters. A BaseResponse that is not successful
 * becomes an ApiException instead of a parsed value.
 */
package app.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.mvvm.base.http.ApiException

import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import kotlin.text.Charsets

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import okio.Buffer

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 名称：GsonConverterFactory
 * 描述：先按 BaseResponse 校验请求是否成功，再用 Gson 解析的转换工厂
 **/
class GsonConverterFactory private constructor(gson: Gson?) : Converter.Factory() {
    /**
     * A null Gson is rejected at construction with a NullPointerException.
     */
    private val gson: Gson = gson ?: throw NullPointerException("gson == null")

    companion object {
        fun create(gson: Gson?): GsonConverterFactory {
            return GsonConverterFactory(gson)
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return RequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return ResponseBodyConverter(gson, adapter)
    }

    /// 将响应 Body 转换为 Kotlin 对本身的类型
    inner class ResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
        override fun convert(value: ResponseBody): T {
            // The body can be read only once, so it is kept as a string and parsed twice: first as
            // BaseResponse, then by the adapter.
            val response: String = value.string()

            val baseResponse = gson.fromJson(response, BaseResponse::class.java)
            if (!baseResponse.isSuccess) {
                value.close()
                val code = baseResponse.code
                val message = baseResponse.message
                throw ApiException(code, message)
            }

            val mediaType = value.contentType()
            // Uses the charset named in Content-Type, or UTF-8 if none is given; for example,
            // text/json;charset=GBK re-encodes the string as GBK before the adapter reads it.
            val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            val inputStream = response.toByteArray(charset).inputStream()
            val reader = InputStreamReader(inputStream, charset)
            val jsonReader = gson.newJsonReader(reader)
            try {
                return adapter.read(jsonReader)
            } finally {
                value.close()
            }
        }
    }

    /// 将 Kotlin 类型对象转换为请求 Body
    inner class RequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
        /**
         * Every request body is sent as application/json encoded in UTF-8.
         */
        private val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
        private val charset = Charset.forName("UTF-8")
        override fun convert(value: T): RequestBody? {
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), charset)
            val jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            // Closing flushes the writer into the buffer; without this, readByteString could
            // return a partial or empty JSON payload.
            jsonWriter.close()
            return RequestBody.create(mediaType, buffer.readByteString())
        }
    }
}
