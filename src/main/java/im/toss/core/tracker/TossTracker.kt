/*
 * A process-wide tracker singleton runs queued Action objects and watches whether the app is in
 * the foreground. Its init subscribes to both subjects, so each Action pushed with onNext runs
 * right away on the pushing thread, and it registers a lifecycle observer on the main thread.
 * While the app is in the foreground, an interval subscription stays alive. Leaving the foreground
 * disposes it and queues a check on how long the foreground lasted.
 */
package im.toss.core.tracker

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.GsonBuilder
import app.logging.Logger
import app.logging.Loggers
import io.reactivex.functions.Action
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import im.toss.core.utils.Logger2
import io.reactivex.disposables.Disposable
import java.util.Objects
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult, ConstantConditionIf")
internal object TossTracker {
  private val logger: Logger = Loggers.named("TossTracker")

  @JvmStatic
  val actions: PublishSubject<Action> = PublishSubject.create()
  @JvmStatic
  val emptyAction: Action = TrackerNoOpAction.INSTANCE
  private val gson by lazy { GsonBuilder().create() }

  @JvmStatic
  val flushActions: PublishSubject<Action> = PublishSubject.create()

  val logger2: Logger
    get() = logger

  init {
    // Subscribing here, before any onNext, matters because a PublishSubject drops items emitted
    // while it has no subscriber.
    actions.subscribe { it.run() }
    flushActions.subscribe { it.run() }
    // the process lifecycle takes observers on the main thread only
    val register = Runnable { ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver()) }
    // On the main looper the observer is added at once; from any other thread it is posted and
    // added later.
    if (Looper.myLooper() == Looper.getMainLooper()) register.run() else Handler(Looper.getMainLooper()).post(register)
  }

  fun logError(
    tag: String,
    message: String?,
    throwable: Throwable? = null,
    params: Map<String, Any?>? = null,
    isFatal: Boolean = false
  ) {
    // The message falls back to the throwable's message, then to an empty string; e.g. a null
    // message with IllegalStateException("x") gives "x". isFatal goes in as send's flush flag.
    TrackError(
      tag,
      message
        ?: (if (throwable != null) (throwable.message
          ?: "") else ""), throwable,
      null, params
    ).send(isFatal)
  }

  fun logError(throwable: Throwable) = logError("TossTracker", null, throwable)

  /** Records a loading duration (ms), as LoadTimer.stop() returns it. */
  fun trackLoading(duration: Long) = TrackTiming("loading", linkedMapOf("duration" to duration)).send()

  @SuppressLint("CheckResult")
  private class AppLifecycleObserver : LifecycleObserver {
    private var foregroundStartTime: Long = 0
    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
      TossTracker.logger2.info("├─ lifecycle ON_START")

      // start flush tick
      disposable?.dispose()
      val unit = TimeUnit.SECONDS
      val scheduler = Schedulers.computation()
      Objects.requireNonNull(unit, "unit is null")
      Objects.requireNonNull(scheduler, "scheduler is null")
      // Ticks go to TickEventConsumer first after 5 seconds, then every 10 seconds, on the
      // computation scheduler; errors go to ErrorLogConsumer.
      disposable = ObservableInterval(
        Math.max(0L, 5L),
        Math.max(0L, 10L),
        unit,
        scheduler
      ).subscribe(
        TickEventConsumer.INSTANCE,
        ErrorLogConsumer.INSTANCE
      )
      foregroundStartTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
      TossTracker.logger2.info("├─ lifecycle ON_RESUME")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
      TossTracker.logger2.info("├─ lifecycle ON_PAUSE")

      // The no-op action runs synchronously through the init subscription.
      actions.onNext(emptyAction)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
      TossTracker.logger2.info("├─ lifecycle ON_STOP")
      // flush tick 종료
      disposable?.dispose()

      actions.onNext(Action {
        // 포그라운드 시작 후 1초가 넘게 지났으면 에러를 기록한다
        val diff = System.currentTimeMillis() - foregroundStartTime
        val length0 = 0.toLong()
        TossTracker.logger2.debug("number of logs sent this foreground scope: $length0")
        // E.g. a 1500 ms foreground gives diff 1500, which is above 1000, so the exception is
        // logged.
        if (diff > 1000) {
          Logger2.log(TossTrackerException("log not sent during lifecycle"))
        }
      })
    }
  }
}
