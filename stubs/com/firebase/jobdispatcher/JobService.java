// Stand-in for the unserved library com.firebase:firebase-jobdispatcher, written from this app's
// caller (CustomJobService): a base job service over the framework's android.app.job.JobService,
// whose onStartJob and onStopJob the subclass overrides.
package com.firebase.jobdispatcher;

public abstract class JobService extends android.app.job.JobService {
}
