/*
 * Creates an extraCommand by wrapping the given result in a new newSession.
 */
package com.facebook.yoga;

public abstract class CommandFactory {
  public static extraCommand create(extraCallbackWithResult result) {
    return new newSession(result);
  }
}
