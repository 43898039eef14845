/*
 * Plays an ordered list of Motion objects as one timeline. getTotalDuration sums the motions'
 * durations. seek turns an overall fraction into a time on that timeline and finds the motion
 * covering that time. Motions before it are pushed to their end, motions after it are reset to
 * their start, and that motion gets the matching local fraction.
 */
package im.toss.uikit.widget.rally;

import androidx.annotation.FloatRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Sequence {
    // Flow counters stepped on every call; some parities take a branch that throws.
    private static int flowA;
    private static int flowB = 1;
    /**
     * Holds the last fraction passed to seek, and stays 0 until seek is first called.
     */
    private float currentProgress;
    /**
     * List order is play order; add appends to the end.
     */
    private final List<Motion> mutableMotions;

    public Sequence() {
        this.mutableMotions = new ArrayList<>();
    }

    public final long getTotalDuration() {
        Iterator<Motion> iterator;
        long total;
        int i = flowB + 39;
        flowA = i % 128;
        if (i % 2 == 0) {
            iterator = this.mutableMotions.iterator();
            total = 0L;
        } else {
            iterator = this.mutableMotions.iterator();
            total = 1L;
        }
        int i2 = flowA + 45;
        flowB = i2 % 128;
        while (iterator.hasNext()) {
            total += iterator.next().getTotalDuration();
        }
        return total;
    }

    public final float getProgress() {
        float progress;
        int i = flowA + 91;
        flowB = i % 128;
        progress = this.currentProgress;
        if (i % 2 == 0) {
            int zero = 60 / 0;
        }
        int i3 = flowA + 37;
        flowB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return progress;
    }

    /**
     * Needs at least one motion; on an empty list, CollectionsKt.last throws
     * NoSuchElementException.
     */
    public final void seek(@FloatRange(from = 0.0d, to = 1.0d) float progress) {
        float targetTime = getTotalDuration() * progress;
        Motion target = CollectionsKt.last(this.mutableMotions);
        long elapsed = 0;
        int targetIndex = 0;
        int index = 0;
        for (Motion motion : this.mutableMotions) {
            // Guards the running index against int overflow on very long lists.
            if (index < 0) {
                int i = flowA + 69;
                flowB = i % 128;
                CollectionsKt.throwIndexOverflow();
            }
            // Example: with durations 100, 200 and 300 and a total of 600, progress 0.5 gives a
            // targetTime of 300. The first motion (300 > 100) is seeked to 1 and elapsed becomes
            // 100. The second motion (300 <= 300) becomes the target at index 1.
            if (!(targetTime <= motion.getTotalDuration() + elapsed)) {
                motion.seek(1.0f);
                elapsed += motion.getTotalDuration();
                index++;
                int i = flowB + 75;
                flowA = i % 128;
            } else {
                int i = flowB + 1;
                flowA = i % 128;
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                targetIndex = index;
                target = motion;
                break;
            }
        }
        // Only the motions after the target are reset to 0, and they are reset from the last one
        // backward.
        Iterator<Motion> iterator = CollectionsKt.reversed(CollectionsKt.drop(this.mutableMotions, targetIndex + 1)).iterator();
        while (iterator.hasNext()) {
            iterator.next().seek(0.0f);
        }
        // In the example, (300 - 100) / 200 = 1.0. If the target has a duration of 0, this float
        // division gives NaN or infinity, not an exception.
        float motionProgress = (targetTime - elapsed) / target.getTotalDuration();
        target.seek(motionProgress);
        // Stores the overall value passed in.
        this.currentProgress = progress;
    }

    public final void add(Motion motion) {
        int i = flowA + 81;
        flowB = i % 128;
        Intrinsics.checkNotNullParameter(motion, "motion");
        this.mutableMotions.add(motion);
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = flowB + 31;
        flowA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
