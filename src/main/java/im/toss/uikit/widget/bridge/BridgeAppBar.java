/*
 * Contract for an app bar whose background fades in by a stored progress value.
 */
package im.toss.uikit.widget.bridge;

public interface BridgeAppBar {
    boolean isBackgroundTransitionEnabled();
    void setBackgroundProgress(float progress);
    float getBackgroundProgress();
}
