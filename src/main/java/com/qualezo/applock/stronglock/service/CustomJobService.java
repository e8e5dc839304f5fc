/*
 * Firebase JobDispatcher job that starts DetermineAppServices when its running-service check finds
 * it absent, unless AppUtils.isServiceDisabled() returns true.
 */
package com.qualezo.applock.stronglock.service;

import android.app.job.JobParameters;

import com.firebase.jobdispatcher.JobService;

import unnamed.AppUtils;
import unnamed.Logger;

public class CustomJobService extends JobService {


    @Override
    public final boolean onStartJob(JobParameters job) {
        Logger.debug("onStartJobH: ");
        if (!AppUtils.isServiceDisabled()) {
            if (!DetermineAppServices.isServiceRunning(this)) {
                DetermineAppServices.startLockService(getApplicationContext());
            }
        }
        // False reports the work as already finished, so the job leaves nothing pending.
        return false;
    }
    @Override
    public final boolean onStopJob(JobParameters job) {
        return false;
    }

}
