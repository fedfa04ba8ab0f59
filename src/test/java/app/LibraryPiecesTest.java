package app;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.helpers.MyWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void workerReturnsSuccess() {
        Worker worker = new MyWorker(RuntimeEnvironment.getApplication(), new WorkerParameters());
        assertTrue(worker.doWork() instanceof ListenableWorker.Result.Success);
    }

    @Test
    public void linearScaleComputesAsWritten() {
        assertEquals(10f, AppUtils.linearScale(5, 2, 3, 1), 0f);
    }
}
