/*
 * Stand-in for the app's native library libtoss-jni.so (not in the sources), built for this machine by
 * the Maven build so that the start can load it. It exports only the JNI function the code calls:
 * TossJNI.alarm(), which the alarm and boot receivers call; its native work is not known, so it does
 * nothing and returns.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_viva_republica_toss_tossjni_TossJNI_alarm(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
}
