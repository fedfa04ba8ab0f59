/* Stand-in for the AI image server behind libaiimage: a request keeps the uploaded image in memory under a new id, and the result is that image (no model is run). */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef struct job {
    char id[32];
    jbyte *data;
    long size;
    struct job *next;
} job;

static job *jobs;
static unsigned counter;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* The link that points at the job with this id (at NULL if there is none); call with lock held. */
static job **find(JNIEnv *env, jstring id) {
    const char *text = (*env)->GetStringUTFChars(env, id, NULL);
    job **link = &jobs;
    while (*link && strcmp((*link)->id, text) != 0) {
        link = &(*link)->next;
    }
    (*env)->ReleaseStringUTFChars(env, id, text);
    return link;
}

JNIEXPORT jstring JNICALL Java_org_cyvirix_aiimage_AIImageProcess_request_1image_1process_1jni(
        JNIEnv *env, jobject self, jobject ctx, jstring type, jstring imgPath) {
    const char *path = (*env)->GetStringUTFChars(env, imgPath, NULL);
    FILE *file = fopen(path, "rb");
    (*env)->ReleaseStringUTFChars(env, imgPath, path);
    if (file == NULL) {
        return (*env)->NewStringUTF(env, "{\"result\":-1}");
    }
    job *added = calloc(1, sizeof(job));
    fseek(file, 0, SEEK_END);
    added->size = ftell(file);
    fseek(file, 0, SEEK_SET);
    added->data = malloc(added->size + 1);
    added->size = fread(added->data, 1, added->size, file);
    fclose(file);
    pthread_mutex_lock(&lock);
    snprintf(added->id, sizeof(added->id), "%lx-%u", (unsigned long) time(NULL), ++counter);
    added->next = jobs;
    jobs = added;
    pthread_mutex_unlock(&lock);
    char answer[64];
    snprintf(answer, sizeof(answer), "{\"result\":0,\"id\":\"%s\"}", added->id);
    return (*env)->NewStringUTF(env, answer);
}

JNIEXPORT jstring JNICALL Java_org_cyvirix_aiimage_AIImageProcess_request_1image_1status_1jni(
        JNIEnv *env, jobject self, jstring id) {
    pthread_mutex_lock(&lock);
    int known = *find(env, id) != NULL;
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, known ? "{\"result\":0,\"status\":\"OK\"}" : "{\"result\":404}");
}

JNIEXPORT jbyteArray JNICALL Java_org_cyvirix_aiimage_AIImageProcess_request_1image_1processed_1jni(
        JNIEnv *env, jobject self, jstring id, jobject result) {
    jbyteArray image = NULL;
    pthread_mutex_lock(&lock);
    job *found = *find(env, id);
    if (found != NULL) {
        image = (*env)->NewByteArray(env, found->size);
        (*env)->SetByteArrayRegion(env, image, 0, found->size, found->data);
    }
    pthread_mutex_unlock(&lock);
    jfieldID error = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, result), "error", "I");
    (*env)->SetIntField(env, result, error, image != NULL ? 0 : 404);
    return image;
}

JNIEXPORT jstring JNICALL Java_org_cyvirix_aiimage_AIImageProcess_request_1image_1cancel_1jni(
        JNIEnv *env, jobject self, jstring id) {
    pthread_mutex_lock(&lock);
    job **link = find(env, id);
    job *found = *link;
    int known = found != NULL;
    if (known) {
        *link = found->next;
        free(found->data);
        free(found);
    }
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, known ? "{\"result\":0}" : "{\"result\":404}");
}

/* There is no server to point at, so the base url is not used. */
JNIEXPORT void JNICALL Java_org_cyvirix_aiimage_AIImageProcess_update_1base_1url_1jni(
        JNIEnv *env, jobject self, jstring baseurl) {
}
