/*
 * Singleton RxJava Action whose run only reads TossTracker.INSTANCE, which initializes the tracker
 * class if it is not initialized yet.
 */
package im.toss.core.tracker;

import io.reactivex.functions.Action;

public final class TrackerNoOpAction implements Action {
public static final TrackerNoOpAction INSTANCE = new TrackerNoOpAction();

    @Override
    public final void run() {
        TossTracker tracker = TossTracker.INSTANCE;
    }

    private TrackerNoOpAction() {
    }
}
