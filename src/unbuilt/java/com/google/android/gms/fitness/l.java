/*
 * Remote call that e_2.u builds from the same listener holder as k. When run, it asks f_2.c().b
 * for the request holder tied to that listener, and when one is found it sends a zzar with that
 * holder and a u0 callback through the service's c1.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.fitness.request.zzar;
import com.google.android.gms.internal.fitness.S;
import com.google.android.gms.internal.fitness.o;
import com.google.android.gms.internal.fitness.u0;

final class l implements RemoteCall {
  private final j a;

  l(j listenerHolder) {
    this.a = listenerHolder;
  }

  @Override
  public final void a(Object anyClient, Object completer) {
    com.google.android.gms.common.internal.b_2 client = (o) anyClient;
    com.google.android.gms.tasks.k taskSource = (com.google.android.gms.tasks.k) completer;
    com.google.android.gms.fitness.request.e_2 requestHolder = com.google.android.gms.fitness.request.f_2.c().b(a);
    // With no holder for this listener, Boolean.FALSE goes to the task source's c and no service
    // call is made.
    if (requestHolder == null) {
      taskSource.c(Boolean.FALSE);
    } else {
      u0 callback = u0.A(taskSource);
      ((S) client.getService()).c1(new zzar(requestHolder, null, callback));
    }
  }
}
