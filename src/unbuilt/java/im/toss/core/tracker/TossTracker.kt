package im.toss.core.tracker

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.GsonBuilder
import d.a.m.a
import im.toss.core.utils.Logger2
import io.reactivex.disposables.Disposable
import java.util.Objects
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult, ConstantConditionIf")
internal object TossTracker {
  private val logger: g.c.b_2 = g.c.c_2.d("TossTracker")

  @JvmStatic
  val actions: io.reactivex.subjects.b_2<a> = io.reactivex.subjects.b_2.k()
  @JvmStatic
  val emptyAction: a = TrackerNoOpAction
  private val gson by lazy { GsonBuilder().create() }

  @JvmStatic
  val flushActions: io.reactivex.subjects.b_2<a> = io.reactivex.subjects.b_2.k()

  internal val logger2: g.c.b_2
    get() = logger

  fun logError(
    tag: String,
    message: String?,
    throwable: Throwable? = null,
    params: Map<String, Any?>? = null,
    isFatal: Boolean = false
  ) {
    // The message falls back to the throwable's message, then to an empty string, so it is never
    // null; isFatal is passed as send's flush flag.
    TrackError(
      tag,
      message
        ?: (if (throwable != null) (throwable.message
          ?: "") else ""), throwable,
      null, null
    ).send(isFatal)
  }

  @SuppressLint("CheckResult")
  private class AppLifecycleObserver : LifecycleObserver {
    /**
     * Stays zero until the first ON_START, so an onStop before that measures from the epoch and
     * always logs.
     */
    private var foregroundStartTime: Long = 0
    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
      TossTracker.logger2.c("├─ lifecycle ON_START")

      // start flush tick
      disposable?.dispose()
      // Disposing the previous subscription first keeps repeated ON_START events from stacking
      // ticks.
      val unit = TimeUnit.SECONDS
      val scheduler = d.a.p.a.a()
      Objects.requireNonNull(unit, "unit is null")
      Objects.requireNonNull(scheduler, "scheduler is null")
      // Both delays are clamped to at least zero, giving 5 and 10, read in seconds.
      disposable = d.a.n.c.a.f_2(
        Math.max(0L, 5L),
        Math.max(0L, 10L),
        unit,
        scheduler
      ).b(
        TickEventConsumer,
        ErrorLogConsumer
      )
      // Set after subscribing; the onStop action measures the foreground time against this value.
      foregroundStartTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
      TossTracker.logger2.c("├─ lifecycle ON_RESUME")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
      TossTracker.logger2.c("├─ lifecycle ON_PAUSE")

      actions.onNext(emptyAction)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
      TossTracker.logger2.c("├─ lifecycle ON_STOP")
      // flush tick 종료
      disposable?.dispose()

      actions.onNext(a {
        // 포그라운드 시작 후 1초가 넘게 지났으면 에러를 기록한다
        val diff = System.currentTimeMillis() - foregroundStartTime
        val length0 = 0.toLong()
        TossTracker.logger2.b("number of logs sent this foreground scope: $length0")
        // Strictly greater, so exactly 1000 ms does not log; 1500 ms does.
        if (diff > 1000) {
          Logger2.log(TossTrackerException("log not sent during lifecycle"))
        }
      })
    }
  }
}
