/*
 * OkHttp interceptor that adds the configured API key as an x-api-key header to each request
 * before passing it down the chain.
 */
package dk.brarono.shapeplus.core.data

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionInterceptor(
        private val apiKey: String
) : Interceptor {
    
    private fun injectAuth(request: Request): Request {
        return request.newBuilder()
                .addHeader("x-api-key", apiKey)
                .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(injectAuth(chain.request()))
    }
}
