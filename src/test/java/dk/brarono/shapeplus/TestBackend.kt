package dk.brarono.shapeplus

import android.os.Looper
import dk.brarono.shapeplus.core.ShapePlus
import dk.brarono.shapeplus.core.data.RetrofitProvider
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.Shadows.shadowOf
import stubs.KillSwitchServer

/**
 * The stubs/ kill-switch server, started once per test process with the configured API key, and
 * the SDK's shared client pointed at it. ShapePlus must be initialized first.
 */
object TestBackend {
    /** The URLs that the SDK asked for, before they were pointed at the stub. */
    val askedUrls: MutableList<HttpUrl> = CopyOnWriteArrayList()

    val server: KillSwitchServer by lazy {
        KillSwitchServer(ShapePlus.get().configuration!!.apiKey).start().also { server ->
            val stub = server.url.toHttpUrl()
            RetrofitProvider.clientBuilder.addInterceptor { chain ->
                val url = chain.request().url
                askedUrls += url
                val rewritten = url.newBuilder().scheme(stub.scheme).host(stub.host).port(stub.port).build()
                chain.proceed(chain.request().newBuilder().url(rewritten).build())
            }
        }
    }
}

/**
 * Runs the due kill-switch ticks and the main looper until the condition holds. The first tick is
 * scheduled from RxJava's io thread, so it may take a few rounds.
 */
fun pollUntil(scheduler: TestScheduler, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for the kill switch" }
        scheduler.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
