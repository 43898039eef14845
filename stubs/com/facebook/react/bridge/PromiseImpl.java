// Stand-in for React Native's com.facebook.react.bridge.PromiseImpl (react-android is not served here):
// with no JS side, it records how the promise was settled.
package com.facebook.react.bridge;

/** A promise that records its first settlement; later ones are ignored, as in JS. */
public class PromiseImpl implements Promise {
  private boolean settled;
  private Object value;
  private Throwable error;

  @Override
  public void resolve(Object value) {
    if (settled) return;
    settled = true;
    this.value = value;
  }

  @Override
  public void reject(Throwable throwable) {
    if (settled) return;
    settled = true;
    this.error = throwable;
  }

  public boolean isSettled() {
    return settled;
  }

  /** The resolved value (null while pending or when rejected). */
  public Object getValue() {
    return value;
  }

  /** The rejection (null while pending or when resolved). */
  public Throwable getError() {
    return error;
  }
}
