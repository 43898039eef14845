package im.toss.core.guard;

public final class R {
  // dummy constructor to inhibit instancing.
  private R() {}
}
