/*
 * Offers static begin and end section calls that ignore their tag and name and always return one
 * shared no-op tracer.
 */
package com.facebook.systrace;

public final class Systrace {
  private static final Tracer INSTANCE = new NoOpTracer();

  public abstract static class Tracer {
  }

  static final class NoOpTracer extends Tracer {
    private NoOpTracer() {}
  }

  public static Tracer beginSection(long traceTag, String name) {
    return INSTANCE;
  }

  public static Tracer endSection(long traceTag) {
    return INSTANCE;
  }
}
