// Stand-in for play-services-fitness's RecordingClient (see Fitness.java): a subscription records the
// step counter's deltas into the local store.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecordingClient {
    private final Context context;

    RecordingClient(Context context) {
        this.context = context;
    }

    /** Every step type is recorded from the one step-counter sensor. */
    public Task<Void> subscribe(DataType dataType) {
        StepStore.record(context);
        return Tasks.forResult(null);
    }
}
