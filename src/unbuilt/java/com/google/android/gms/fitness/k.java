/*
 * Remote call that e_2.u builds from the listener holder and sensor request. When run, it gets a
 * request holder for the listener from f_2.c().a, builds a u0 callback from the task source, and
 * sends a zzap carrying the request, holder and callback through the service's L1.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.fitness.request.zzap;
import com.google.android.gms.internal.fitness.S;
import com.google.android.gms.internal.fitness.o;
import com.google.android.gms.internal.fitness.u0;

final class k implements RemoteCall {
  private final j a;
  private final com.google.android.gms.fitness.request.b_2 b;

  k(j listenerHolder, com.google.android.gms.fitness.request.b_2 request) {
    this.a = listenerHolder;
    this.b = request;
  }

  @Override
  public final void a(Object anyClient, Object completer) {
    // The client must be an o and the completer a tasks.k; other types throw ClassCastException.
    com.google.android.gms.common.internal.b_2 client = (o) anyClient;
    com.google.android.gms.tasks.k taskSource = (com.google.android.gms.tasks.k) completer;
    com.google.android.gms.fitness.request.e_2 requestHolder = com.google.android.gms.fitness.request.f_2.c().a(a);
    u0 callback = u0.t(taskSource);
    ((S) client.getService()).L1(new zzap(b, requestHolder, null, callback));
  }
}
