/*
 * Stand-in for the game's native engine, which can't be had here. It is not the engine: every
 * native method the app declares prints its call and arguments on System.out, nothing more.
 * Built by the Maven build with the machine's gcc into target/native/libworlddrift.so.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...)
{
    char line[8192];
    va_list args;
    va_start(args, format);
    vsnprintf(line, sizeof line, format, args);
    va_end(args);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID field = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, field);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

/* The app sends its text to the engine as windows-1251 bytes. */
static const char *text(JNIEnv *env, jbyteArray bytes, char *buffer, size_t size)
{
    if (bytes == NULL)
        return "null";
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, string, "<init>", "([BLjava/lang/String;)V");
    jstring decoded = (*env)->NewObject(env, string, init, bytes, (*env)->NewStringUTF(env, "windows-1251"));
    const char *chars = (*env)->GetStringUTFChars(env, decoded, NULL);
    snprintf(buffer, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, decoded, chars);
    return buffer;
}

#define MP(name) Java_com_wn_worlddrift_game_Multiplayer_##name

JNIEXPORT void JNICALL MP(initializeClient)(JNIEnv *env, jobject self, jint fps)
{ say(env, "engine: initializeClient(%d)", fps); }

JNIEXPORT void JNICALL MP(onInputEnd)(JNIEnv *env, jobject self, jbyteArray input)
{ char b[4096]; say(env, "engine: onInputEnd(%s)", text(env, input, b, sizeof b)); }

JNIEXPORT void JNICALL MP(sendDialogResponse)(JNIEnv *env, jobject self, jint id, jint button, jint item, jbyteArray input)
{ char b[4096]; say(env, "engine: sendDialogResponse(%d, %d, %d, %s)", id, button, item, text(env, input, b, sizeof b)); }

JNIEXPORT void JNICALL MP(displayAccessState)(JNIEnv *env, jobject self, jboolean cursor)
{ say(env, "engine: displayAccessState(%s)", cursor ? "true" : "false"); }

JNIEXPORT void JNICALL MP(enterClosetVehicle)(JNIEnv *env, jobject self)
{ say(env, "engine: enterClosetVehicle()"); }

JNIEXPORT void JNICALL MP(specialCall)(JNIEnv *env, jobject self, jint index)
{ say(env, "engine: specialCall(%d)", index); }

JNIEXPORT void JNICALL MP(onTabClose)(JNIEnv *env, jobject self)
{ say(env, "engine: onTabClose()"); }

JNIEXPORT void JNICALL MP(previewVoiceSettings)(JNIEnv *env, jobject self, jint output, jint input, jfloat size, jfloat x, jfloat y)
{ say(env, "engine: previewVoiceSettings(%d, %d, %.1f, %.1f, %.1f)", output, input, size, x, y); }

JNIEXPORT void JNICALL MP(onEventBackPressed)(JNIEnv *env, jobject self)
{ say(env, "engine: onEventBackPressed()"); }

JNIEXPORT void JNICALL MP(updateClientSettings)(JNIEnv *env, jobject self, jboolean tags, jboolean sky)
{ say(env, "engine: updateClientSettings(%s, %s)", tags ? "true" : "false", sky ? "true" : "false"); }

JNIEXPORT void JNICALL Java_com_wn_worlddrift_game_ui_manager_NativeGui_00024Companion_nativeSendPacket(
    JNIEnv *env, jobject self, jint ui, jint action, jstring data)
{
    const char *chars = (*env)->GetStringUTFChars(env, data, NULL);
    say(env, "engine: nativeSendPacket(%d, %d, %s)", ui, action, chars);
    (*env)->ReleaseStringUTFChars(env, data, chars);
}

JNIEXPORT void JNICALL Java_com_wn_worlddrift_game_ui_manager_NativeGui_00024Companion_nativeUpdateHudState(
    JNIEnv *env, jobject self, jboolean hud, jboolean chat)
{ say(env, "engine: nativeUpdateHudState(%s, %s)", hud ? "true" : "false", chat ? "true" : "false"); }

JNIEXPORT void JNICALL Java_com_wn_worlddrift_game_ui_main_1menu_utils_SettingMenuUtil_updateMenuParam(
    JNIEnv *env, jobject self, jint param, jint value)
{ say(env, "engine: updateMenuParam(%d, %d)", param, value); }

JNIEXPORT void JNICALL Java_com_wn_worlddrift_game_ui_main_1menu_utils_SettingGameButtonUtil_updateGameButton(
    JNIEnv *env, jobject self, jint id, jfloat x, jfloat y, jfloat width, jfloat height)
{ say(env, "engine: updateGameButton(%d, %.2f, %.2f, %.2f, %.2f)", id, x, y, width, height); }
