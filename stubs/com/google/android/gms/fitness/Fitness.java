// Stand-in for play-services-fitness's Fitness entry point (Google Fit is done by the Play services app
// and Google's servers, which can't run here). Fit's on-device work is done on the platform
// step-counter sensor: the recording client stores its step deltas in a local file (StepStore), the
// history client answers from that file, the sensors client reports the sensor's updates. The
// account is the sign-in stand-in's; it is not checked again here.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {}

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient(context.getApplicationContext());
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(context.getApplicationContext());
    }

    public static SensorsClient getSensorsClient(Context context, GoogleSignInAccount account) {
        return new SensorsClient(context.getApplicationContext());
    }
}
