package im.toss.uikit.tracking;

import im.toss.core.tracker.TrackerKtKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A screen (dialog, bottom sheet, fragment) that reports a screen view to the tracker when it
 * becomes visible. Implementers add their own params in onPrepareTrackViewParams.
 */
public interface TrackableScreen {

  long getScreenId();

  String getScreenName();

  default void onPrepareTrackViewParams(Map<String, Object> trackParams) {
    trackParams.put("screen_id", getScreenId());
  }

  default void onTrackView(boolean visible) {
    if (!visible) return;
    Map<String, Object> trackParams = new LinkedHashMap<>();
    onPrepareTrackViewParams(trackParams);
    TrackerKtKt.trackState(getScreenName(), trackParams);
  }
}
