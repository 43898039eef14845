/*
 * Maps one overall progress value from 0 to 1 onto a list of sequences that play one after another
 * or all at once, per the playback mode fixed at construction. Callers add sequences, then call
 * seek, which scales progress by getTotalDuration and pushes a per-sequence progress into each
 * sequence. The total is the sum of durations when sequential and the longest duration when
 * parallel.
 */
package im.toss.uikit.widget.rally;

import androidx.annotation.FloatRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final public class Timeline {

    private final Playback playback;
    private final List<Sequence> sequences;
    /**
     * Last progress passed to seek; starts at 0 and is never clamped.
     */
    private float currentProgress;

    public Timeline(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        this.playback = playback;
        sequences = new ArrayList<>();
    }

    public void add(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        sequences.add(sequence);
    }

    public void seek(@FloatRange(from = 0.0, to = 1.0) float progress) {
        if (playback == Playback.PARALLEL) {
            seekParallel(progress);
        } else if (playback == Playback.SEQUENTIAL) {
            seekSequential(progress);
        }
    }

    final private void seekSequential(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // Converts progress to a time position; e.g. durations 300 and 500 at progress 0.5 give a
        // total of 800 and seekTo 400.
        float seekTo = getTotalDuration() * progress;
        long thresholdDuration = 0;
        // first throws NoSuchElementException on an empty list, so at least one add must come
        // before a sequential seek.
        Sequence activeSequence = CollectionsKt.first(sequences);
        int activeSequenceIndex = 0;
        int index = 0;
        Iterator<Sequence> seqIterator = sequences.iterator();
        // Completes every sequence that ends before the seek position and stops at the one containing it
        while (seqIterator.hasNext()) {
            Sequence seq = seqIterator.next();

            // Strict comparison: a seek landing exactly on a sequence's end keeps it active at
            // progress 1. With 300 and 500 and seekTo 400, the first completes and the threshold
            // becomes 300.
            if (seekTo > (thresholdDuration + seq.getTotalDuration())) {
                seq.seek(1f);
                thresholdDuration += seq.getTotalDuration();
                index += 1;
            } else {
                activeSequence = seq;
                activeSequenceIndex = index;
                break;
            }
        }

        // Rewinds every sequence after the active one to its start, so seeking backwards resets
        // them.
        Iterator<Sequence> iterator = CollectionsKt.drop(sequences, activeSequenceIndex + 1).iterator();


        while (iterator.hasNext()) {
            iterator.next().seek(0F);
        }

        // Position inside the active sequence: (400 - 300) / 500 = 0.2 in the example above.
        float activeSequenceProgress = (seekTo - thresholdDuration) / ((float) activeSequence.getTotalDuration());

        activeSequence.seek(activeSequenceProgress);
        currentProgress = progress;
    }

    final private void seekParallel(@FloatRange(from = 0.0, to = 1.0) float progress) {
        long totalDuration = getTotalDuration();

        // All sequences start at time 0; e.g. durations 200 and 1000 at progress 0.5 give seekTo
        // 500, so the first is finished and the second sits at 0.5.
        float seekTo = totalDuration * progress;
        for (Sequence seq : sequences) {
            float dur = seq.getTotalDuration();
            if (seekTo > dur) {

                seq.seek(1f);
            } else {
                float seqProgress = seekTo / dur;
                seq.seek(seqProgress);
            }
        }
        currentProgress = progress;
    }

    public long getTotalDuration() {
        if (playback == Playback.PARALLEL) {
            Iterator<Sequence> iterator = sequences.iterator();
            if (!iterator.hasNext()) {
                // An empty parallel timeline has no total, so seek fails here too.
                throw new NoSuchElementException();
            }
            long longestDuration = iterator.next().getTotalDuration();

            while (iterator.hasNext()) {
                long dur = iterator.next().getTotalDuration();
                if (longestDuration < dur) {
                    longestDuration = dur;
                }
            }

            return longestDuration;
        } else if (playback == Playback.SEQUENTIAL) {
            long duration = 0;
            for (Sequence seq : sequences) {
                duration += seq.getTotalDuration();
            }
            return duration;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public float getProgress() {
        return currentProgress;
    }
}
