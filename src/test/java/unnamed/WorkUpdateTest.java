/*
 * Tests HelperUtils.updateWorkSpec and enqueueWork against a real WorkManager test database. Every
 * executor here is Runnable::run, so work runs inline and the database can be read straight after
 * each call. A fake scheduler writes scheduled spec ids to log, and cancelled ones with a minus
 * prefix, which shows the order of cancel and reschedule.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import androidx.work.*;
import androidx.work.impl.*;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.workers.DiagnosticsWorker;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkUpdateTest {
    private final Configuration config = new Configuration.Builder().build();
    private final WorkDatabase db = WorkDatabase.create(getApplication(), Runnable::run, true);
    private final List<String> log = new ArrayList<>();
    /**
     * This is the only scheduler, and it records calls instead of running work.
     */
    private final List<Scheduler> schedulers = List.of(new Scheduler() {
        public void schedule(WorkSpec... specs) {
            for (WorkSpec s : specs) log.add(s.id);
        }

        public void cancel(String id) {
            log.add("-" + id);
        }

        public boolean hasLimitedSchedulingSlots() {
            return false;
        }
    });
    private final Processor processor = new Processor(getApplication(), config, new WorkManagerTaskExecutor(Runnable::run), db, schedulers);

    /**
     * Each one-time request is tagged t plus its delay in seconds, so the tag shows which request
     * last wrote a spec.
     */
    private static WorkRequest once(long delay) {
        return new OneTimeWorkRequest.Builder(DiagnosticsWorker.class).setInitialDelay(delay, TimeUnit.SECONDS).addTag("t" + delay).build();
    }

    private static WorkRequest periodic() {
        return new PeriodicWorkRequest.Builder(DiagnosticsWorker.class, 1, TimeUnit.HOURS).build();
    }

    /**
     * The new spec gets the given id with the request's settings, and its tags are replaced by the
     * single tag "new".
     */
    private void update(String id, WorkRequest r) {
        HelperUtils.updateWorkSpec(processor, db, config, schedulers, new WorkSpec(id, r.getWorkSpec()), Set.of("new"));
    }

    @Test
    public void updateWorkSpecReplacesSpecAndTagsUnlessFinished() {
        var stored = once(1).getWorkSpec();
        stored.runAttemptCount = 2;
        db.workSpecDao().insertWorkSpec(stored);
        db.workTagDao().insertTags(stored.id, Set.of("old"));
        // The update keeps the run attempt count of 2, stores the new 5 s delay as 5000 ms, raises
        // the generation to 1, replaces the tags, and cancels then reschedules the spec.
        update(stored.id, once(5));
        var got = db.workSpecDao().getWorkSpec(stored.id);
        assertEquals(5000, got.initialDelay);
        assertEquals(2, got.runAttemptCount);
        assertEquals(1, got.getGeneration());
        assertEquals(List.of("new"), db.workTagDao().getTagsForWorkSpecId(stored.id));
        assertEquals(List.of("-" + stored.id, stored.id), log);

        // An unknown id throws IllegalArgumentException, and a one-time spec cannot become
        // periodic.
        assertThrows(IllegalArgumentException.class, () -> update("unknown", once(5)));
        var e = assertThrows(UnsupportedOperationException.class, () -> update(stored.id, periodic()));
        assertTrue(e.getMessage().startsWith("Can't update OneTime Worker to Periodic"));

        // Once the spec has succeeded, an update changes nothing, so the delay stays at 5000 ms.
        db.workSpecDao().setState(WorkInfo.State.SUCCEEDED, stored.id);
        update(stored.id, once(9));
        assertEquals(5000, db.workSpecDao().getWorkSpec(stored.id).initialDelay);
    }

    @Test
    public void enqueueWorkStoresNamedWorkThenUpdatesIt() throws Exception {
        var work = new WorkContinuation(db, config, schedulers, processor, new WorkTaskExecutor(Runnable::run));
        var first = once(1);
        String id = first.getStringId();
        // The first enqueue under the name stores the request and schedules it.
        assertEquals(Operation.SUCCESS, HelperUtils.enqueueWork(work, "sync", first).get());
        assertEquals(List.of(id), db.workSpecDao().getUnfinishedWorkWithName("sync"));
        assertEquals(List.of(id), log);

        // A second request under the same name updates the existing spec in place, with the same
        // id, a 7 s delay and the t7 tag.
        HelperUtils.enqueueWork(work, "sync", once(7)).get();
        assertEquals(7000, db.workSpecDao().getWorkSpec(id).initialDelay);
        assertTrue(db.workTagDao().getTagsForWorkSpecId(id).contains("t7"));

        // Switching named work to periodic fails through the returned future, with an
        // UnsupportedOperationException as the cause.
        var e = assertThrows(ExecutionException.class, () -> HelperUtils.enqueueWork(work, "sync", periodic()).get());
        assertTrue(e.getCause() instanceof UnsupportedOperationException);
    }
}
