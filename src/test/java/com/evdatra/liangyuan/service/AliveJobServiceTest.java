/*
 * Checks that AliveJobService's manifest entry requires BIND_JOB_SERVICE, then drives its job
 * callbacks directly with null parameters. A start marks the service alive and queues work on the
 * main looper, and a stop removes that work without finishing the job. A start whose queued work
 * is allowed to run finishes the job without asking for a reschedule.
 */
package com.evdatra.liangyuan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliveJobServiceTest {

    @Test
    public void startMarksAliveStopDropsThePendingStartAndAHandledStartFinishesTheJob() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, AliveJobService.class), 0);
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, info.permission);

        AliveJobService service = Robolectric.buildService(AliveJobService.class).create().get();
        // A return of true means the job stays in progress after onStartJob returns.
        assertTrue(service.onStartJob(null));
        assertTrue(AliveJobService.isJobServiceAlive());
        // A looper that is not idle shows that onStartJob queued a message on it.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        assertFalse(service.onStopJob(null));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // Stopping does not report the job as finished; onStopJob's false return means no retry is
        // requested.
        assertFalse(shadowOf(service).getIsJobFinished());

        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).getIsJobFinished());
        // Running the queued work calls jobFinished with reschedule set to false.
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }
}
