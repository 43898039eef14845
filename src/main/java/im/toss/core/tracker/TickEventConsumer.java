/*
 * Singleton RxJava consumer that ignores each tick value and pushes TossTracker's empty action
 * onto its flush-action stream through onNext.
 */
package im.toss.core.tracker;

import io.reactivex.functions.Consumer;

public final class TickEventConsumer implements Consumer<Long> {
public static final TickEventConsumer INSTANCE = new TickEventConsumer();

    @Override
    public final void accept(Long it) {
        TossTracker.getFlushActions().onNext(TossTracker.getEmptyAction());
    }

    private TickEventConsumer() {
    }
}
