/*
 * Marks the service as alive when a job starts, and finishes each job later by passing its
 * parameters to a Handler bound to the thread that created the service. onStartJob records the
 * instance and posts the message; the handler's callback calls jobFinished; onStopJob drops any
 * message still waiting.
 */
package com.evdatra.liangyuan.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {
    private static final String TAG = "KeepAliveService";

    private static final int MSG_START_JOB = 1;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            System.out.println("-------> AliveJobService");
            // The work is done: the job is finished, so the scheduler releases its wakelock.
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });

    /**
     * Set on each job start and never reset in this class, so isJobServiceAlive stays true once
     * any job has started.
     */
    private static volatile Service instance;

    public static boolean isJobServiceAlive() {
        return instance != null;
    }

    @Override
    public boolean onStartJob(JobParameters params) {

        instance = this;

        Message msg = Message.obtain(handler, MSG_START_JOB, params);
        handler.sendMessage(msg);


        // Returning true keeps the job running until the handler calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        handler.removeMessages(MSG_START_JOB);
        // Removing the pending message stops jobFinished from running after the stop; returning
        // false asks for no reschedule.
        return false;
    }
}
