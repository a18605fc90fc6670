// Stands in for datatransport's JobInfoSchedulerService (transport-runtime is not served): there is no upload
// backend here, so a started job has no work left.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?) = false
    override fun onStopJob(params: JobParameters?) = false
}
