// Stand-in for androidx.work WorkerParameters (an AAR only): what a job is started with.
package androidx.work;

/**
 * Empty here, unlike androidx.
 */
public final class WorkerParameters {
}
