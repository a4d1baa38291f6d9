/*
 * Builds a Retrofit client for the app's API and exposes the IdiomService made from it. Every call
 * passes three interceptors in the order added: LoggingInterceptor times it and copies the bodies
 * into strings, HeaderInterceptor stamps auth, package, channel and version headers, and
 * ResponseInterceptor watches the ad refresh header. That header's last value lives in
 * App.lastAdRefreshAt, shared by all requests. Everything is built when the object is first
 * touched, so the base URL property must be set before then.
 */
package com.landedor.team.network

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.App
import com.landedor.team.base.RefreshAd
import com.landedor.team.module.main.bean.UserHelper
import com.landedor.team.network.api.IdiomService
import com.landedor.team.utils.logChunked
import com.meituan.android.walle.WalleChannelReader
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceCreator {

    private val baseUrl = System.getProperty("api.base.url") ?: "https://api.quizapp.example/"

    /**
     * The builder is kept, not just its client, because both Retrofit builders below call build()
     * on it.
     */
    private val okHttpClientBuilder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS).apply {
            // Application interceptors run in the order added, so LoggingInterceptor sees the
            // request before HeaderInterceptor adds its headers and gets the response after
            // ResponseInterceptor has handled it.
            addInterceptor(LoggingInterceptor())
            addInterceptor(HeaderInterceptor())
            addInterceptor(ResponseInterceptor())
        }
    /**
     * Retrofit asks converter factories in order, so String and primitive types go through the
     * scalars converter and all other types, such as the HttpResult bodies, go through Gson.
     */
    private val retrofitBuilder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClientBuilder.build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())

    private val retrofit = retrofitBuilder.build()

    /**
     * Each call builds a new proxy on the shared Retrofit, while idiomService below is made once
     * at initialization.
     */
    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    val idiomService: IdiomService = retrofit.create(IdiomService::class.java)

    /**
     * Same settings as above; build() runs again, so this Retrofit gets its own OkHttpClient from
     * the same builder.
     */
    private val altRetrofitBuilder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClientBuilder.build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
    private val altRetrofit = altRetrofitBuilder.build()

    /**
     * 请求拦截器，这里可以给请求添加头部信息
     */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            val token = UserHelper.getUserToKen()

            // A null or blank token leaves out Authorization, so the request goes out without a
            // user.
            if (!token.isNullOrBlank()) {
                requestBuilder.header("Authorization", "Bearer ${UserHelper.getUserToKen()}")
            }
            // header() replaces any value already set under the same name.
            requestBuilder.header("appPackage", "com.landedor.team")
            // Falls back to App.channelName when the APK carries no Walle channel.
            val channelID = WalleChannelReader.getChannel(App.app.applicationContext)?: App.channelName
            logChunked("zhy---获取的渠道号=${channelID}")
            requestBuilder.header("channelID", channelID)

            // The version is a fixed literal and does not follow the installed app's version.
            requestBuilder.header(
                "appVersion",
                "1.0.8"
            )
            return chain.proceed(requestBuilder.build())
        }
    }

    /**
     * 返回拦截器，根据 X-Ad-Refresh-At 通知刷新广告
     */
    class ResponseInterceptor : Interceptor {
        /**
         * Keeps the last X-Ad-Refresh-At value in App.lastAdRefreshAt. The first value seen is
         * only stored. A later, different value is stored and posts RefreshAd(0) on "refresh_ad".
         * Responses without the header change nothing.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)

            val refreshValue = response.header("X-Ad-Refresh-At")
            if (refreshValue != null) {
                if(App.lastAdRefreshAt.isNullOrBlank()){
                    App.lastAdRefreshAt=refreshValue
                }
                // Plain string compare: for the first value the store just above makes this false,
                // and any later textual change, even to an earlier time, posts.
                if(refreshValue != App.lastAdRefreshAt){
                    App.lastAdRefreshAt=refreshValue
                    LiveEventBus.get<RefreshAd>("refresh_ad").post(RefreshAd(0))
                }
            }

            return response
        }
    }

    /**
     * 读取请求与返回内容的拦截器
     */
    class LoggingInterceptor : Interceptor {
        companion object {
            const val TAG = "zhy"
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            // 日志文本只拼接，不输出
            val t1 = System.nanoTime()
            val requestLog = "request: ${request.url()} \n ${readRequestBody(request)}"
            val response = chain.proceed(request)

            val t2 = System.nanoTime()
            // Nanoseconds divided by 1e6 give milliseconds as a Double, e.g. 25,300,000 ns becomes
            // 25.3 ms.
            val responseLog = "response for  ${response.request().url()} in ${(t2 - t1) / 1e6} ms\n${readResponseBody(response)}"
            return response
        }

        private fun readRequestBody(request: Request): String {
            val requestBody = request.body()
            val buffer = Buffer()
            if (requestBody != null) {
                try {
                    requestBody.writeTo(buffer)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return ""
                }

                // Stays UTF-8 unless the content type names a charset.
                var charset: Charset = Charset.forName("UTF-8")
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(Charset.forName("UTF-8"))
                }
                return buffer.readString(charset)
            }
            return ""
        }

        /**
         * 读取返回体的body
         */
        private fun readResponseBody(response: Response?): String {
            var body = ""
            // Non-2xx responses log as empty text and their body is left untouched.
            if (response == null ||
                !response.isSuccessful
            ) {
                return body
            }

            val responseBody = response.body()
            // contentLength is -1 when unknown, so only an explicit zero skips decoding.
            val contentLength = responseBody.contentLength()
            val source = responseBody.source()
            try {
                // Buffers the whole body in the source; on IOException it prints the trace and
                // decodes whatever was buffered.
                source.request(java.lang.Long.MAX_VALUE)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val buffer = source.buffer
            val charset = Charset.forName("utf-8")

            if (contentLength != 0L) {
                // Reading a clone leaves the buffered bytes in place for Retrofit's converter to
                // consume.
                body = buffer.clone().readString(charset)
            }
            return body
        }
    }
}
