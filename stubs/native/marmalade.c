/* Stand-in for the Marmalade engine's native side: each native method that the Java code calls
 * logs one line, "name(arg, arg)", through android.util.Log.i with the tag "native". */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void log_line(JNIEnv *env, const char *line)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "native"), (*env)->NewStringUTF(env, line));
}

/* Logs before + text + after. */
static void log_string(JNIEnv *env, const char *before, jstring text, const char *after)
{
    const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : "null";
    size_t size = strlen(before) + strlen(chars) + strlen(after) + 1;
    char *line = malloc(size);
    snprintf(line, size, "%s%s%s", before, chars, after);
    if (text)
        (*env)->ReleaseStringUTFChars(env, text, chars);
    log_line(env, line);
    free(line);
}

JNIEXPORT void JNICALL Java_AdjustMarmalade_responseDataCallback(JNIEnv *env, jobject self, jstring data)
{
    log_string(env, "responseDataCallback(", data, ")");
}

/* A static native method of cls without arguments: logs native_name(). */
#define NO_ARGUMENTS(cls, name) \
    JNIEXPORT void JNICALL Java_##cls##_native_1##name(JNIEnv *env, jclass c) \
    { \
        log_line(env, "native_" #name "()"); \
    }

NO_ARGUMENTS(VungleAds, onViewDidDisappear)
NO_ARGUMENTS(VungleAds, onIncentivizedAdDidPlayFully)
NO_ARGUMENTS(VungleAds, onIncentivizedAdDidNotPlayFully)
NO_ARGUMENTS(s3eChartboost, onAdvertFetched)
NO_ARGUMENTS(s3eChartboost, onAdvertFetchFailed)
NO_ARGUMENTS(s3eChartboost, onAdvertDismissed)

JNIEXPORT void JNICALL Java_com_fentefen_swrve_SwrveActivity_native_1customButtonCallback(JNIEnv *env, jclass cls, jstring url)
{
    log_string(env, "native_customButtonCallback(", url, ")");
}

JNIEXPORT void JNICALL Java_com_gallador_kakao_common_KakaoManager_native_1s3eCallback(JNIEnv *env, jclass cls, jint id, jint result)
{
    char line[64];
    snprintf(line, sizeof line, "native_s3eCallback(%d, %d)", (int) id, (int) result);
    log_line(env, line);
}

JNIEXPORT void JNICALL Java_com_gallador_kakao_common_KakaoManager_native_1s3eCallbackWithString(JNIEnv *env, jclass cls, jint id, jstring text, jint result)
{
    char before[48], after[24];
    snprintf(before, sizeof before, "native_s3eCallbackWithString(%d, ", (int) id);
    snprintf(after, sizeof after, ", %d)", (int) result);
    log_string(env, before, text, after);
}
