/*
 * Handles an uncaught coroutine exception by rejecting the React Native Promise it was built with,
 * passing along the throwable. Both static counters are shared by every instance and rewritten on
 * each call.
 */
package im.toss.dream.installedapplication;

import com.facebook.react.bridge.Promise;

import kotlinx.coroutines.CoroutineExceptionHandler;

import o.isUpdatable;
import o.loadParameters;

public final class InstalledApplicationModule$extraCallbackWithResult extends isUpdatable implements CoroutineExceptionHandler {

	// Counters that drive the parity checks in handleException
	private static int lastSlot = 0;
	private static int nextSlot = 1;
	final Promise promise;

	public InstalledApplicationModule$extraCallbackWithResult(CoroutineExceptionHandler.extraCallback key, Promise promise) {
		super(key);
		this.promise = promise;
	}

	@Override
	public void handleException(loadParameters context, Throwable exception) {
		// From the initial lastSlot 0, this gives 101, so nextSlot becomes 101 and the odd value
		// takes the plain reject branch.
		int expectedFlag = lastSlot + 101;
		int expectedExtraFlag = expectedFlag % 128;
		nextSlot = expectedExtraFlag;
		boolean expectedExtraValue = expectedFlag % 2 == 0;
		if ((expectedExtraValue ? 'a' : '.') != '.') {
			promise.reject(exception);
			int length = ((Object[]) null).length;
		} else {
			promise.reject(exception);
		}

		// Continuing, 101 + 121 = 222, so lastSlot becomes 94 and the even result returns.
		int byteCountTwo = nextSlot + 121;
		lastSlot = byteCountTwo % 128;
		if (byteCountTwo % 2 == 0) {
			return;
		}
		int length = ((Object[]) null).length;
	}
}
