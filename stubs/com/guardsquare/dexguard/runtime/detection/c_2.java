// Stand-in for a class of DexGuard's runtime detection library (com.guardsquare.dexguard.runtime.detection,
// proprietary, shipped with DexGuard and served by no registry), under the scrambled name the code calls.
package com.guardsquare.dexguard.runtime.detection;

import android.os.Debug;

public final class c_2 {
  private c_2() {
  }

  /** Whether a debugger is attached to this process. */
  public static boolean b() {
    return Debug.isDebuggerConnected();
  }
}
