// Stand-in for the unserved library com.firebase:firebase-jobdispatcher, written from this app's
// caller (CustomJobService): a base job service over the framework's android.app.job.JobService,
// whose hooks the subclass overrides under their obfuscated names.
package com.firebase.jobdispatcher;

import android.app.job.JobParameters;

public abstract class JobService extends android.app.job.JobService {

    /**
     * onStartJob: does the job's work. True when work goes on in the background and the job is
     * not finished yet.
     */
    public abstract boolean a();

    /**
     * onStopJob: the system stops the job early. True when the job should be rescheduled.
     */
    public abstract boolean b();

    @Override
    public boolean onStartJob(JobParameters params) {
        return a();
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return b();
    }
}
