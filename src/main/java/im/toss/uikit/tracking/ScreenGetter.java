/*
 * Gives a screen's name, its numeric id and an optional parameter map that may be null.
 */
package im.toss.uikit.tracking;

import androidx.annotation.Nullable;

import java.util.Map;

public interface ScreenGetter {

  String getScreenName();

  long getScreenId();

  @Nullable
  Map<String, Object> getScreenParams();

}
