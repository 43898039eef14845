/*
 * Singleton RxJava consumer that sends each received Throwable, with its toString text as the
 * message, to TossTracker's getLogger2 logger.
 */
package im.toss.core.tracker;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable e) {
        TossTracker.INSTANCE.getLogger2().log(e.toString(), e);
    }

    private ErrorLogConsumer() {
    }
}
