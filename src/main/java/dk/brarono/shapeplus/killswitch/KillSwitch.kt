/*
 * Polls the kill switch status on a fixed interval and reports state changes to a single
 * registered callback. The one instance lives behind the Manager companion, whose static methods
 * set the interval, swap the callback, and start or stop polling. subscribeToAppLifecycle lets
 * process ON_START and ON_STOP drive the same start and stop paths. Each poll fetches a state from
 * KillSwitchComponent on the io scheduler and handles it on the main thread, comparing it with
 * previousState to pick engaged, updated or disengaged. Stopping disposes the stream and resets
 * previousState to Empty, so the next start reports its first state again.
 */
package dk.brarono.shapeplus.killswitch

import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import dk.brarono.shapeplus.core.ShapePlus
import dk.brarono.shapeplus.core.common.entities.AppData
import dk.brarono.shapeplus.core.util.logd
import dk.brarono.shapeplus.core.util.SchedulerProvider
import dk.brarono.shapeplus.killswitch.common.entities.KillSwitchState
import dk.brarono.shapeplus.killswitch.components.KillSwitchComponent
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * interval defaults to 10 minutes and is read only when polling starts, so setInterval during
 * polling takes effect after a stop and start.
 */
class KillSwitch private constructor(
        private var interval: Pair<Long, TimeUnit> = Pair(10L, TimeUnit.MINUTES)
) : LifecycleObserver {

    private var flowableDisposable: Disposable? = null  // Used to get state of flowable so we can stop it
    private var previousState: KillSwitchState = KillSwitchState.Empty
    private var killSwitchCallback: IKillSwitchCallback? = null
    private val killSwitchComponent: KillSwitchComponent = KillSwitchComponent()
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Read once when the singleton is first created, so every poll sends the same app data.
     */
    private var killAppData: AppData = ShapePlus.get().appData

    companion object Manager {
        private val instance : KillSwitch by lazy { KillSwitch() }

        fun get() : KillSwitch = instance

        @JvmStatic
        fun setInterval(interval: Pair<Long, TimeUnit>) = apply { instance.interval = interval }

        @JvmStatic
        fun registerCallback(callback: IKillSwitchCallback) = apply { instance.killSwitchCallback = callback }

        @JvmStatic
        fun unregisterCallback(callback: IKillSwitchCallback) = apply {
            // Clears only a matching callback, so unregistering an old callback cannot remove a
            // newer one.
            if (instance.killSwitchCallback == callback) {
                instance.killSwitchCallback = null
            }
        }

        /**
         *  From here, we can control the starting/stopping of the KillSwitch polling
         */
        @JvmStatic
        fun start() = instance.onAppStarted()

        @JvmStatic
        fun stop() = instance.onAppStopped()

        @JvmStatic
        fun subscribeToAppLifecycle() = instance.addToLifecycle()
    }

    @OnLifecycleEvent(ON_START)
    private fun onAppStarted() {
        // The null check keeps a second start from opening a parallel poll.
        if (flowableDisposable == null)
            startInternal()
    }

    @OnLifecycleEvent(ON_STOP)
    private fun onAppStopped() {
        if (flowableDisposable != null)
            stopInternal()
    }

    private fun addToLifecycle() = ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    private fun startInternal() {
        // Initial delay 0 makes the first check immediate; ticks arriving with no pending
        // downstream demand are dropped instead of buffered.
        val killSwitchStates = Flowable.interval(0, interval.first, interval.second)
                .onBackpressureDrop()
                .flatMapSingle { killSwitchComponent.getStatus(killAppData) }
                .subscribeOn(SchedulerProvider.ioThread)
                .observeOn(SchedulerProvider.mainThread)

        // Errors are printed only when logging is enabled; an error ends the stream but leaves
        // flowableDisposable set, so start does nothing until stop clears it.
        flowableDisposable = killSwitchStates.subscribeBy(onNext = { killSwitchState ->
            if (ShapePlus.get().configuration?.loggingEnabled == true) {
                this@KillSwitch.logd("Received KillState: $killSwitchState")
                if (killSwitchState is KillSwitchState.Engaged)
                    this@KillSwitch.logd("KillMessage: ${killSwitchState.killMessage}")
            }

            if (killSwitchState is KillSwitchState.Engaged) { // Call when update/trigger kill switch
                // Example: Empty then Engaged calls onKillSwitchEngaged, and a further Engaged
                // calls onKillSwitchUpdated with the new message.
                when (previousState) {
                    is KillSwitchState.Engaged -> killSwitchCallback?.onKillSwitchUpdated(killSwitchState)
                    KillSwitchState.Empty, KillSwitchState.Disengaged -> killSwitchCallback?.onKillSwitchEngaged(killSwitchState)
                }
                previousState = killSwitchState
            } else if (killSwitchState is KillSwitchState.Disengaged) { // Call when disable kill switch
                when (previousState) {
                    // Disengaged after Disengaged triggers nothing, while a first Disengaged after
                    // Empty still calls onKillSwitchDisengaged.
                    KillSwitchState.Empty, is KillSwitchState.Engaged -> killSwitchCallback?.onKillSwitchDisengaged(killSwitchState)
                }
                previousState = killSwitchState
            }
        }, onError = { error ->
            if (ShapePlus.get().configuration?.loggingEnabled == true) error.printStackTrace()
        }).addTo(disposables)
    }

    private fun stopInternal() {
        flowableDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
            flowableDisposable = null  // Set disposable to null again so we can start again
            previousState = KillSwitchState.Empty
        }

        // Also clears the composite, which holds the same subscription added in startInternal.
        disposables.clear()
    }
}
