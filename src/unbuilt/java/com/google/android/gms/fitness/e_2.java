/*
 * Client class built from a Context with o.Z and default settings, covering sensor listeners and
 * data source lookup. u wraps the listener with p(), then gives RegistrationMethods a k built from
 * the holder and sensor request and an l built from the same holder. k sends the request through
 * the service's L1, while l sends a removal through c1 or finishes early. v passes the request to
 * the static p0 instance and maps the result with DataSourcesResult::x.
 */
package com.google.android.gms.fitness;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.internal.fitness.o;
import com.google.android.gms.internal.fitness.p0;
import com.google.android.gms.tasks.j;

import java.util.List;

public class e_2 extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a.d_2.b_2> {

    private static final p0 k = new p0();

    protected e_2(@NonNull Context context, @NonNull com.google.android.gms.common.api.a.d_2.b_2 options) {
        super(context, o.Z, options, com.google.android.gms.common.api.b_2.a.a);
    }

    /**
     * Location or body-sensor permission is required only conditionally, depending on the request.
     */
    @SuppressLint({"InlinedApi"})
    @NonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BODY_SENSORS"}, conditional = true)
    public j<Void> u(@NonNull com.google.android.gms.fitness.request.b_2 sensorRequest, @NonNull com.google.android.gms.fitness.request.a dataUpdateListener) {
        // The listener's simple class name is the holder's tag; k and l both receive this same
        // holder and pass it to f_2.c().
        com.google.android.gms.common.api.internal.j listenerHolder = p(dataUpdateListener, com.google.android.gms.fitness.request.a.class.getSimpleName());
        RegistrationMethods.Builder builder = RegistrationMethods.a();
        builder.e(listenerHolder);
        builder.b(new k(listenerHolder, sensorRequest));
        builder.d(new l(listenerHolder));
        // The built RegistrationMethods goes to the inherited g, whose j<Void> is returned.
        return g(builder.a());
    }

    @NonNull
    public j<List<DataSource>> v(@NonNull DataSourcesRequest dataSourcesRequest) {
        // The value returned by DataSourcesResult.x becomes the list carried by the returned j.
        return com.google.android.gms.common.internal.l
                .b(k.a(b(), dataSourcesRequest), DataSourcesResult::x);
    }
}
