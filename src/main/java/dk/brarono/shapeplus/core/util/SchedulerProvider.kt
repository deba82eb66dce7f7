/*
 * Holds the RxJava schedulers used for subscribeOn and observeOn, so those choices come from one
 * place.
 */
package dk.brarono.shapeplus.core.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {
    val mainThread = AndroidSchedulers.mainThread()
    val ioThread: Scheduler = Schedulers.io()
    val computationThread: Scheduler = Schedulers.computation()
}
