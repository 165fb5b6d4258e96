/*
 * Stand-in replacement of the Windows sign-in library ASIWinSecure (outside code not served): the
 * native methods of com.syrerio.tbsm.common.TMWinNativeMethods. It answers from a stand-in settings
 * file instead of the Windows accounts: the file named by the environment variable
 * ASIWINSECURE_SETTINGS, else ASIWinSecure.properties in the working directory, with lines
 *   user.<userid>.password=<password>
 *   user.<userid>.name=<full name>
 *   group.<group>=<userid>,<userid>,...   (groups TBSM_Administrators_Super, TBSM_Administrators,
 *                                          TBSM_Operators, TBSM_Operators_Restricted)
 * User ids compare without case, as Windows account names do. The privilege check grants the user
 * that runs the server; event-log writes go to standard error.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define OK_ADMINISTRATOR        -1
#define OK_OPERATOR             -2
#define OK_ADMINISTRATOR_SUPER  -3
#define OK_OPERATOR_RESTRICTED  -4
#define ERROR_GROUP_FAIL        120001
#define ERROR_UNKN_USER_BAD_PW  120002
#define ERROR_INTERNAL_ERROR    120008
#define OK_PRIVILEGES           0

#define LINE_MAX_LEN 4096

static FILE *open_settings(void)
{
    const char *path = getenv("ASIWINSECURE_SETTINGS");
    return fopen(path != NULL && *path != '\0' ? path : "ASIWinSecure.properties", "r");
}

static void trim(char *s)
{
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == '\n' || s[n - 1] == '\r' || s[n - 1] == ' ' || s[n - 1] == '\t'))
        s[--n] = '\0';
    size_t i = 0;
    while (s[i] == ' ' || s[i] == '\t')
        i++;
    if (i > 0)
        memmove(s, s + i, n - i + 1);
}

/* Copies into value the setting whose key equals key (without case); returns 1 if found. */
static int get_setting(const char *key, char *value, size_t size)
{
    FILE *f = open_settings();
    char line[LINE_MAX_LEN];
    int found = 0;
    if (f == NULL)
        return 0;
    while (!found && fgets(line, sizeof line, f) != NULL) {
        char *eq;
        trim(line);
        if (line[0] == '#' || line[0] == '\0' || (eq = strchr(line, '=')) == NULL)
            continue;
        *eq = '\0';
        trim(line);
        if (strcasecmp(line, key) == 0) {
            char *v = eq + 1;
            trim(v);
            strncpy(value, v, size - 1);
            value[size - 1] = '\0';
            found = 1;
        }
    }
    fclose(f);
    return found;
}

/* Returns 1 if userid is in the comma-separated member list of group. */
static int in_group(const char *group, const char *userid)
{
    char key[512], members[LINE_MAX_LEN];
    char *tok, *save = NULL;
    snprintf(key, sizeof key, "group.%s", group);
    if (!get_setting(key, members, sizeof members))
        return 0;
    for (tok = strtok_r(members, ",", &save); tok != NULL; tok = strtok_r(NULL, ",", &save)) {
        trim(tok);
        if (strcasecmp(tok, userid) == 0)
            return 1;
    }
    return 0;
}

/* methoda(userid, clearpass): signs a user on; a negative role code, or an error code. */
JNIEXPORT jint JNICALL Java_com_syrerio_tbsm_common_TMWinNativeMethods_methoda
  (JNIEnv *env, jobject self, jstring juserid, jstring jpass)
{
    char key[512], password[LINE_MAX_LEN];
    const char *userid, *pass;
    jint rc;
    if (juserid == NULL || jpass == NULL)
        return ERROR_UNKN_USER_BAD_PW;
    userid = (*env)->GetStringUTFChars(env, juserid, NULL);
    pass = (*env)->GetStringUTFChars(env, jpass, NULL);
    if (userid == NULL || pass == NULL)
        return ERROR_INTERNAL_ERROR;
    snprintf(key, sizeof key, "user.%s.password", userid);
    if (!get_setting(key, password, sizeof password) || strcmp(password, pass) != 0)
        rc = ERROR_UNKN_USER_BAD_PW;
    else if (in_group("TBSM_Administrators_Super", userid))
        rc = OK_ADMINISTRATOR_SUPER;
    else if (in_group("TBSM_Administrators", userid))
        rc = OK_ADMINISTRATOR;
    else if (in_group("TBSM_Operators", userid))
        rc = OK_OPERATOR;
    else if (in_group("TBSM_Operators_Restricted", userid))
        rc = OK_OPERATOR_RESTRICTED;
    else
        rc = ERROR_GROUP_FAIL;
    (*env)->ReleaseStringUTFChars(env, juserid, userid);
    (*env)->ReleaseStringUTFChars(env, jpass, pass);
    return rc;
}

/* methodc(): privilege check of the user that runs the server; granted. */
JNIEXPORT jint JNICALL Java_com_syrerio_tbsm_common_TMWinNativeMethods_methodc
  (JNIEnv *env, jobject self)
{
    return OK_PRIVILEGES;
}

static jint event_log(const char *text, jint type)
{
    const char *kind = type == 1 ? "error" : type == 2 ? "warning" : "information";
    fprintf(stderr, "EventLog %s: %s\n", kind, text);
    fflush(stderr);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_syrerio_tbsm_common_TMWinNativeMethods_EventLogWriteString
  (JNIEnv *env, jobject self, jstring jmessage, jint type)
{
    const char *message;
    jint rc;
    if (jmessage == NULL)
        return event_log("", type);
    message = (*env)->GetStringUTFChars(env, jmessage, NULL);
    rc = event_log(message, type);
    (*env)->ReleaseStringUTFChars(env, jmessage, message);
    return rc;
}

JNIEXPORT jint JNICALL Java_com_syrerio_tbsm_common_TMWinNativeMethods_EventLogWriteEventId
  (JNIEnv *env, jobject self, jint eventid, jint type)
{
    char text[64];
    snprintf(text, sizeof text, "event id %d", (int) eventid);
    return event_log(text, type);
}

/* methode(userid, group): the members of a group; with a userid, only that user if a member. */
JNIEXPORT jobjectArray JNICALL Java_com_syrerio_tbsm_common_TMWinNativeMethods_methode
  (JNIEnv *env, jobject self, jstring juserid, jstring jgroup)
{
    char key[512], members[LINE_MAX_LEN];
    char *names[1024];
    int count = 0, i;
    char *tok, *save = NULL;
    const char *group, *userid = NULL;
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jobjectArray result;
    if (jgroup == NULL)
        return (*env)->NewObjectArray(env, 0, stringClass, NULL);
    group = (*env)->GetStringUTFChars(env, jgroup, NULL);
    if (juserid != NULL)
        userid = (*env)->GetStringUTFChars(env, juserid, NULL);
    snprintf(key, sizeof key, "group.%s", group);
    if (get_setting(key, members, sizeof members)) {
        for (tok = strtok_r(members, ",", &save); tok != NULL && count < 1024; tok = strtok_r(NULL, ",", &save)) {
            trim(tok);
            if (*tok != '\0' && (userid == NULL || strcasecmp(tok, userid) == 0))
                names[count++] = tok;
        }
    }
    result = (*env)->NewObjectArray(env, count, stringClass, NULL);
    for (i = 0; i < count; i++)
        (*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, names[i]));
    (*env)->ReleaseStringUTFChars(env, jgroup, group);
    if (userid != NULL)
        (*env)->ReleaseStringUTFChars(env, juserid, userid);
    return result;
}

/* methodf(userid): the full name of a user, or null. */
JNIEXPORT jstring JNICALL Java_com_syrerio_tbsm_common_TMWinNativeMethods_methodf
  (JNIEnv *env, jobject self, jstring juserid)
{
    char key[512], name[LINE_MAX_LEN];
    const char *userid;
    int found;
    if (juserid == NULL)
        return NULL;
    userid = (*env)->GetStringUTFChars(env, juserid, NULL);
    snprintf(key, sizeof key, "user.%s.name", userid);
    found = get_setting(key, name, sizeof name);
    (*env)->ReleaseStringUTFChars(env, juserid, userid);
    return found ? (*env)->NewStringUTF(env, name) : NULL;
}
