/*
 * Builds Retrofit service implementations that share one lazily created OkHttp client builder and
 * one Gson instance. Configuration comes from ShapePlus on first use, so ShapePlus.initialize must
 * run before any service is requested. Each provideService call builds a new OkHttpClient from the
 * shared builder and attaches it to a Retrofit builder whose base URL is looked up by service
 * name. It then creates the interface with RxJava2 call adapters and Gson conversion.
 */
package dk.brarono.shapeplus.core.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dk.brarono.shapeplus.core.ShapePlus
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    /**
     * Throws instead of yielding null, so a missing initialize surfaces at the first service
     * request rather than as a later null failure.
     */
    private val config: ShapePlus.Configuration by lazy {
        ShapePlus.get().configuration
                ?: throw UninitializedPropertyAccessException("You have to call ShapePlus.initialize before accessing service")
    }

    val clientBuilder: OkHttpClient.Builder by lazy{
        OkHttpClient.Builder().apply {
            // Add interceptors
            this.addInterceptor(SessionInterceptor(config.apiKey))

            if (config.loggingEnabled)
                this.addInterceptor(HttpLoggingInterceptor().apply { this.level = HttpLoggingInterceptor.Level.BASIC })

            // Timeout
            connectTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
        }
    }

    private val gson : Gson by lazy {
        GsonBuilder().create()
    }

    fun retrofitBuilder(
        serviceName: String
    ): Retrofit.Builder {
        return Retrofit.Builder()
                .baseUrl(config.getBaseUrlForService(serviceName))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * reified lets the interface class come from the type argument, so provideService<Api>(name)
     * creates an Api bound to that service's base URL.
     */
    inline fun <reified T> provideService(serviceName: String): T {
        return clientBuilder
            .build()
            .let { retrofitBuilder(serviceName).client(it).build() }
            .create(T::class.java)
    }
}
