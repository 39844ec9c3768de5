/*
 * Stand-in for the native axillary temperature algorithm liblibtemperature-lib.so (loaded by
 * com.melnovio.chero.libtemperature.libTemperature as "libtemperature-lib"), which is not in the
 * tree. It predicts nothing: the result is the measured body temperature, and the state follows
 * it (below 32 C out of the body, below 35 C armpit closed and warming, from 35 C armpit open),
 * the order the app's warm-up screen steps through. It keeps no parameters to save.
 */
#include <jni.h>

#define MAX_HANDLE 8

/* the state of each handle: 0 out of body, 1 armpit closed, 2 armpit open */
static int status[MAX_HANDLE];

static int handle(jint h)
{
    return (h >= 0 && h < MAX_HANDLE) ? h : 0;
}

#define FN(name) Java_com_melnovio_chero_libtemperature_libTemperature_##name

JNIEXPORT jstring JNICALL FN(getVersion)(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "libtemperature stand-in");
}

JNIEXPORT void JNICALL FN(initLibTemperature)(JNIEnv *env, jclass cls, jint h, jfloat deltaTemp,
        jstring parameter, jint lastDisplayStatus)
{
    status[handle(h)] = lastDisplayStatus;
}

JNIEXPORT jfloat JNICALL FN(analysisTemperature)(JNIEnv *env, jclass cls, jint h, jfloat body,
        jfloat env1, jfloat env2, jint sendOldFlag, jboolean isUse)
{
    status[handle(h)] = body < 32.0f ? 0 : (body < 35.0f ? 1 : 2);
    return body;
}

JNIEXPORT jint JNICALL FN(getCurrentStatus)(JNIEnv *env, jclass cls, jint h)
{
    return status[handle(h)];
}

JNIEXPORT jboolean JNICALL FN(needSaveParameter)(JNIEnv *env, jclass cls, jint h)
{
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL FN(getParameter)(JNIEnv *env, jclass cls, jint h)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL FN(calibrateTempAlg)(JNIEnv *env, jclass cls, jint h, jfloat stdBodyTemp)
{
}

JNIEXPORT jint JNICALL FN(getOxterErrorStatu)(JNIEnv *env, jclass cls, jint h)
{
    return 0;
}
