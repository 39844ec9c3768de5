/*
 * Stand-in for the native ECG analyser liblib-ecg.so (loaded by com.melnovio.libecg.LibECG as
 * "lib-ecg"), which is not in the tree. It is no real analyser: it passes each sample through as
 * the smoothed output and finds beats by a plain threshold on the rise of the R peak (a sample
 * more than RISE above the one before, a refractory fifth of a second after the last beat or the
 * start), counting samples at the rate nativeLibECGInit was given; each beat is reported in the
 * layout LibECG reads, with the heart rate of its RR interval, and appGetHeartRate answers the
 * last beat's (-1 until two beats). No respiration, CPC, sleep or HRV report and no accelerometer
 * report. It reports product 1, so LibECG stays off the EDR/respiration paths, and 5 channels,
 * the SDK's LibEcgImplManager count.
 */
#include <jni.h>

#define MAX_CHANNEL 5

/* the last sample given to analysisECG on each channel, and its lost flag */
static int last_sample[MAX_CHANNEL];
static int last_lost[MAX_CHANNEL];
/* the rate nativeLibECGInit was given, the samples since, and the last beat: its sample, its rate
 * and the beats seen */
static int sample_rate[MAX_CHANNEL];
static int sample_count[MAX_CHANNEL];
static int beat_index[MAX_CHANNEL];
static int beat_rate[MAX_CHANNEL];
static int beat_count[MAX_CHANNEL];

/* the rise from one sample to the next that marks an R peak's upstroke */
#define RISE 40

static int channel(jint id)
{
    return (id >= 0 && id < MAX_CHANNEL) ? id : 0;
}

#define FN(name) Java_com_melnovio_libecg_LibECG_##name

JNIEXPORT jint JNICALL FN(nativeLibECGInit)(JNIEnv *env, jclass cls, jint id, jint rate)
{
    last_sample[channel(id)] = 0;
    last_lost[channel(id)] = 0;
    sample_rate[channel(id)] = rate;
    sample_count[channel(id)] = 0;
    beat_index[channel(id)] = 0;
    beat_count[channel(id)] = 0;
    return 0;
}

JNIEXPORT jint JNICALL FN(nativeLibECGExit)(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jint JNICALL FN(nativeSetFilePath)(JNIEnv *env, jclass cls, jstring path)
{
    return 0;
}

JNIEXPORT jint JNICALL FN(setGlobalParam)(JNIEnv *env, jclass cls, jint id, jintArray params)
{
    return 0;
}

JNIEXPORT jstring JNICALL FN(getVersion)(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "lib-ecg stand-in");
}

JNIEXPORT jint JNICALL FN(nativeAnalyseEcgData)(JNIEnv *env, jclass cls, jint id, jbyteArray buf, jint len)
{
    return 0;
}

/* A beat when this sample rises more than RISE above the one before: the beat is that one before
 * (qrsDelay 1), its rrInterval the samples since the last beat (since the start for the first,
 * so their sum is the beat's sample number, as LibEcgImplManager counts them); 0 and [qrsDelay,
 * qrsIndex, rrInterval, heartRate (-1 for the first), beatType 0, morphType 0, 0 abnormal beats].
 * -106 otherwise: no beat in this sample, a code LibECG does not count as an error. */
JNIEXPORT jint JNICALL FN(analysisECG)(JNIEnv *env, jclass cls, jint id, jint data, jint lost,
        jint lastSignal, jint signal, jintArray result)
{
    int c = channel(id);
    int n = ++sample_count[c];
    int rise = data - last_sample[c];
    last_sample[c] = data;
    last_lost[c] = lost;
    if (n < 2 || rise <= RISE || n - 1 - beat_index[c] < sample_rate[c] / 5) {
        return -106;
    }
    jint rr = n - 1 - beat_index[c];
    beat_rate[c] = beat_count[c] > 0 ? (60 * sample_rate[c] + rr / 2) / rr : -1;
    beat_index[c] = n - 1;
    beat_count[c]++;
    jint out[7] = {1, beat_index[c], rr, beat_rate[c], 0, 0, 0};
    (*env)->SetIntArrayRegion(env, result, 0, 7, out);
    return 0;
}

/* [value, lostFlag] */
JNIEXPORT jint JNICALL FN(appGetSmoothedData)(JNIEnv *env, jclass cls, jint id, jintArray result)
{
    jint out[2] = {last_sample[channel(id)], last_lost[channel(id)]};
    (*env)->SetIntArrayRegion(env, result, 0, 2, out);
    return 0;
}

/* [qrsIndex, heartRate] of the last beat; [0, -1] until two beats have been seen */
JNIEXPORT jint JNICALL FN(appGetHeartRate)(JNIEnv *env, jclass cls, jint id, jintArray result)
{
    int c = channel(id);
    jint out[2] = {0, -1};
    if (beat_count[c] >= 2) {
        out[0] = beat_index[c];
        out[1] = beat_rate[c];
    }
    (*env)->SetIntArrayRegion(env, result, 0, 2, out);
    return 0;
}

/* -206, -209, -212: nothing to report, the codes LibECG passes over silently */
JNIEXPORT jint JNICALL FN(getQRSaEdrData)(JNIEnv *env, jclass cls, jint id, jintArray data)
{
    return -206;
}

JNIEXPORT jint JNICALL FN(getRRIEdrData)(JNIEnv *env, jclass cls, jint id, jintArray data)
{
    return -206;
}

JNIEXPORT jint JNICALL FN(getQRSaRespiratoryInfo)(JNIEnv *env, jclass cls, jint id, jintArray info)
{
    return -209;
}

JNIEXPORT jint JNICALL FN(getRRIRespiratoryInfo)(JNIEnv *env, jclass cls, jint id, jintArray info)
{
    return -209;
}

JNIEXPORT jint JNICALL FN(getCPCInfo)(JNIEnv *env, jclass cls, jint id, jintArray info)
{
    return -212;
}

/* no report: LibECG then returns null */
JNIEXPORT jint JNICALL FN(calcSleepReport)(JNIEnv *env, jclass cls, jint id, jshortArray acc,
        jshortArray hr, jshortArray types, jintArray resultInt, jshortArray typesResult)
{
    return -1;
}

JNIEXPORT jint JNICALL FN(calcHrvReport)(JNIEnv *env, jclass cls, jint id, jintArray inInt,
        jfloatArray inFloat, jintArray beatType, jshortArray rr, jintArray resultInt,
        jfloatArray resultFloat, jfloatArray power, jintArray histogram)
{
    return -1;
}

JNIEXPORT jshort JNICALL FN(analysisACC)(JNIEnv *env, jclass cls, jint id, jint x, jint y, jint z)
{
    return 0;
}

JNIEXPORT jint JNICALL FN(getReportACC)(JNIEnv *env, jclass cls, jint id, jintArray result)
{
    return -1;
}

JNIEXPORT jboolean JNICALL FN(CalibrationACC)(JNIEnv *env, jclass cls, jint id, jint mode,
        jint position, jint x, jint y, jint z, jintArray result)
{
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL FN(calibrationSetAcc)(JNIEnv *env, jclass cls, jint id, jint position,
        jint x, jint y, jint z)
{
    return 0;
}

JNIEXPORT void JNICALL FN(setResampleParams)(JNIEnv *env, jclass cls, jint inFreq, jint outFreq)
{
}

/* the value unchanged */
JNIEXPORT jint JNICALL FN(reSample)(JNIEnv *env, jclass cls, jint id, jfloat value, jfloatArray out)
{
    (*env)->SetFloatArrayRegion(env, out, 0, 1, &value);
    return 0;
}

JNIEXPORT jint JNICALL FN(getTemplateInfo)(JNIEnv *env, jclass cls, jint id, jint index,
        jintArray len, jintArray templates)
{
    return -1;
}

JNIEXPORT jint JNICALL FN(getProductID)(JNIEnv *env, jclass cls)
{
    return 1;
}

JNIEXPORT jint JNICALL FN(getBeatTemplateRate)(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jint JNICALL FN(getMaxTemplates)(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT jint JNICALL FN(getMaxEcgChannel)(JNIEnv *env, jclass cls)
{
    return MAX_CHANNEL;
}

JNIEXPORT jint JNICALL FN(accGetUserState)(JNIEnv *env, jclass cls, jint id)
{
    return 0;
}
