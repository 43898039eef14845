/*
 * Stand-in for the app's native library libtg.so (not in the sources), built for this machine by the
 * Maven build so that the start can load it. The code calls none of its functions, so it exports none.
 */
typedef int tg_stand_in;
