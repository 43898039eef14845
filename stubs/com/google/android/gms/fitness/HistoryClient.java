// Stand-in for play-services-fitness's HistoryClient (see Fitness.java): step totals read from the
// local store that the recording client fills.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HistoryClient {
    private final Context context;

    HistoryClient(Context context) {
        this.context = context;
    }

    /** Today's total in the device's time zone, from midnight on. */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return Tasks.forResult(StepStore.total(context, start, day.getTimeInMillis()));
    }

    /** One bucket per bucket duration from the start of the range, each with its total. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        for (long t = request.startMillis; t <= request.endMillis; t += request.bucketMillis) {
            long end = Math.min(t + request.bucketMillis, request.endMillis + 1);
            buckets.add(new Bucket(Collections.singletonList(StepStore.total(context, t, end))));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
