/*
 * Robolectric tests of AIImageProcess, which takes a bitmap and a type, uploads a JPEG of the
 * bitmap, polls the job's status and hands either a result bitmap or an AIImageError to its
 * listener. The process under test is a subclass whose three request methods count uploads and can
 * inject failing status answers and fetch errors before falling through to super, and its listener
 * puts every outcome into results. run() starts a job, and await() advances the main looper's
 * clock until an outcome arrives. await() then waits for mProcessing to clear, since a new job is
 * refused while it is set. tearDown clears the caches kept under mCachePath.
 */
package org.cyvirix.aiimage;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.cyvirix.aiimage.AIImageError.AIImageErrorCode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AIImageProcessTest {

    /**
     * A blocking queue, so await can wait on it with a timeout. Like the concurrent and volatile
     * fields below, it is written by the overridden callbacks and read by the test thread.
     */
    final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
    /** Error codes the server answers to the next status checks, before its own answers. */
    final ConcurrentLinkedQueue<Integer> statusErrors = new ConcurrentLinkedQueue<>();
    /**
     * Counts uploads; cache hits and resumed jobs leave the count unchanged.
     */
    volatile int requests;
    /**
     * When not 0, every result fetch fails with this code instead of returning bytes.
     */
    volatile int fetchError;

    /** The library on the stand-in server; a test queues failing answers and counts the requests. */
    final AIImageProcess process = new AIImageProcess(RuntimeEnvironment.getApplication(),
            new AIImageProcess.AIImageProcessListener() {
                public void onImageProcessFailed(AIImageError error) { results.add(error); }
                public void onImageProcessed(Bitmap bitmap) { results.add(bitmap); }
            }) {
        @Override
        public String request_image_process_jni(android.content.Context ctx, String type, String imgPath) {
            requests++;
            return super.request_image_process_jni(ctx, type, imgPath);
        }

        @Override
        public String request_image_status_jni(String id) {
            Integer error = statusErrors.poll();
            // Each queued code answers exactly one status check, as {"result":code}.
            return error != null ? "{\"result\":" + error + "}" : super.request_image_status_jni(id);
        }

        @Override
        public byte[] request_image_processed_jni(String id, ImageResult result) {
            if (fetchError == 0) {
                return super.request_image_processed_jni(id, result);
            }
            // The failure is reported through the result object, with no bytes returned.
            result.error = fetchError;
            return null;
        }
    };

    @After
    public void tearDown() {
        // Releases the process and cleans its cache, so cached files and requests do not reach the
        // next test.
        process.releaseAndClean();
    }

    static Bitmap photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The JPEG the library uploads for this photo. */
    static File jpeg(Bitmap photo) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The MD5 of this file only names the library's cache entry if these bytes match what
            // the library writes, hence the same JPEG settings.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Runs a job, driving the 3 s polls with the main looper's clock, and returns what it reported. */
    Object run(Bitmap photo, String type) throws InterruptedException {
        assertEquals(AIImageErrorCode.AIIMAGE_SUCCESS, process.processImage(photo, type));
        return await();
    }

    Object await() throws InterruptedException {
        // Up to 300 rounds, each of a 20 ms wait plus 500 ms of looper time, which is 150 s of
        // simulated clock before giving up.
        for (int i = 0; i < 300; i++) {
            Object result = results.poll(20, TimeUnit.MILLISECONDS);
            if (result != null) {
                // The listener is told before the job is cleared.
                for (int j = 0; j < 100 && process.mProcessing; j++) {
                    Thread.sleep(10);
                }
                return result;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new AssertionError("the job never ended");
    }

    static void assertColor(int color, Object result) {
        // OR-ing 0x0f0f0f into both sides ignores the low four bits of each channel, which JPEG
        // may shift. For example, red 0xffff0000 and a decoded 0xfffe0102 both become 0xffff0f0f.
        assertEquals(color | 0x0f0f0f, ((Bitmap) result).getPixel(20, 15) | 0x0f0f0f);
    }

    @Test
    public void internalErrorsMapToPublicCodes() {
        // Codes at or near each boundary: -101 is local; 0 and 199 are network; 200, 404 and 999
        // are HTTP; 1000 and 1500 are server. The raw code is kept in mRefCode.
        int[] codes = {-101, 0, 199, 200, 404, 999, 1000, 1500};
        AIImageErrorCode[] expected = {AIImageErrorCode.AIIMAGE_LOCAL_ERROR, AIImageErrorCode.AIIMAGE_NETWORK_ERROR,
                AIImageErrorCode.AIIMAGE_NETWORK_ERROR, AIImageErrorCode.AIIMAGE_HTTP_ERROR, AIImageErrorCode.AIIMAGE_HTTP_ERROR,
                AIImageErrorCode.AIIMAGE_HTTP_ERROR, AIImageErrorCode.AIIMAGE_SERVER_ERROR, AIImageErrorCode.AIIMAGE_SERVER_ERROR};
        for (int i = 0; i < codes.length; i++) {
            AIImageError error = process.internalError2Public(codes[i]);
            assertEquals(expected[i], error.mCode);
            assertEquals(codes[i], error.mRefCode);
        }
    }

    @Test
    public void networkErrorsAreRetriedThreeTimesOtherErrorsFailAtOnce() throws Exception {
        // Three network errors (code 7, shown below to map to network) are retried, and the job
        // still ends with the red result.
        Collections.addAll(statusErrors, 7, 7, 7);
        assertColor(Color.RED, run(photo(Color.RED), "a"));

        // A fourth 7 is one more than the retries allow, so the job fails with 7 as mRefCode.
        Collections.addAll(statusErrors, 7, 7, 7, 7);
        AIImageError error = (AIImageError) run(photo(Color.RED), "b");
        assertEquals(AIImageErrorCode.AIIMAGE_NETWORK_ERROR, error.mCode);
        assertEquals(7, error.mRefCode);

        // 500 is an HTTP error and fails at once, so the queued 7 is never polled and one element
        // remains.
        Collections.addAll(statusErrors, 500, 7);
        error = (AIImageError) run(photo(Color.RED), "c");
        assertEquals(AIImageErrorCode.AIIMAGE_HTTP_ERROR, error.mCode);
        assertEquals(1, statusErrors.size());
        statusErrors.clear();

        // 1001 maps to a server error, and the job must also end with mProcessing cleared.
        fetchError = 1001;
        error = (AIImageError) run(photo(Color.RED), "d");
        assertEquals(AIImageErrorCode.AIIMAGE_SERVER_ERROR, error.mCode);
        assertFalse(process.mProcessing);
    }

    @Test
    public void resultsAreCachedByImageAndType() throws Exception {
        Bitmap red = photo(Color.RED);
        run(red, "sketch");
        String md5 = AIImageProcess.getFileMD5(jpeg(red));
        assertTrue(new File(process.mCachePath + "/processed/" + md5 + "_sketch.jpg").exists());
        assertEquals(1, requests);

        // A new bitmap of the same colour encodes to the same JPEG, so it hits the cache without a
        // new request.
        assertColor(Color.RED, run(photo(Color.RED), "sketch"));
        assertEquals(1, requests);
        run(red, "cartoon");
        run(photo(Color.BLUE), "sketch");
        // A new type and a new image cost one request each: 1 + 2 = 3.
        assertEquals(3, requests);
    }

    @Test
    public void aRequestSavedWithinTheHourIsResumed() throws Exception {
        Bitmap red = photo(Color.RED);
        String md5 = AIImageProcess.getFileMD5(jpeg(red));
        // Submits a blue job straight to the server to get an id, then zeroes the counter so that
        // upload is not counted.
        String blueJob = new org.json.JSONObject(process.request_image_process_jni(RuntimeEnvironment.getApplication(),
                "a", jpeg(photo(Color.BLUE)).getPath())).getString("id");
        requests = 0;

        // Saves the blue job as the pending request for the red image with type a, so the red run
        // resumes it and reports blue without uploading.
        process.saveRequestCache(blueJob, "a", "", md5 + "_a");
        assertColor(Color.BLUE, run(red, "a"));
        assertEquals(0, requests);

        RequestCache expired = new RequestCache(blueJob, "b", "");
        // Dated RESULTKEEPTIME plus a second ago, so this request is too old: the run uploads
        // again and returns red, and requests becomes 1.
        expired.setReqDate(new Date(System.currentTimeMillis() - process.RESULTKEEPTIME - 1000));
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(process.mCachePath + "/request/" + md5 + "_b.txt"))) {
            out.writeObject(expired);
        }
        assertColor(Color.RED, run(red, "b"));
        assertEquals(1, requests);

        // An id the server does not know makes the run fall back to a new upload, the second one.
        process.saveRequestCache("unknown", "c", "", md5 + "_c");
        assertColor(Color.RED, run(red, "c"));
        assertEquals(2, requests);
    }

    @Test
    public void aBusyLibraryOrAnInvalidImageIsRefused() throws Exception {
        assertEquals(AIImageErrorCode.AIIMAGE_IMAGE_INVALID, process.processImage(null, "a"));
        Bitmap recycled = photo(Color.RED);
        recycled.recycle();
        // A recycled bitmap is refused the same way as null.
        assertEquals(AIImageErrorCode.AIIMAGE_IMAGE_INVALID, process.processImage(recycled, "a"));

        assertEquals(AIImageErrorCode.AIIMAGE_SUCCESS, process.processImage(photo(Color.RED), "a"));
        // While the red job runs, a second call is refused as busy, and the green job never
        // starts.
        assertEquals(AIImageErrorCode.AIIMAGE_BUSY, process.processImage(photo(Color.GREEN), "a"));
        assertColor(Color.RED, await());

        // A job without a type fails and leaves the library free for the next one.
        assertEquals(AIImageErrorCode.AIIMAGE_UNSUPPORTED_TYPE, ((AIImageError) run(photo(Color.RED), "")).mCode);
        assertColor(Color.GREEN, run(photo(Color.GREEN), "a"));
    }
}
