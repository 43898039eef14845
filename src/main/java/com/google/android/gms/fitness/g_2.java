/*
 * Empty type; c_2's constructors take it as a parameter and callers pass null.
 */
package com.google.android.gms.fitness;

final class g_2 {}
