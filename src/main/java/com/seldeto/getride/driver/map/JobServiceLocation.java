package com.seldeto.getride.driver.map;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.seldeto.getride.driver.utils.Logger;

/**
 * Scheduled job that (re)starts MyLocationService. The start is all the work, so the job ends at
 * once.
 */
public class JobServiceLocation extends JobService {
    private static final String TAG = "JobServiceLocation";

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.d(TAG, "start MyLocationService");
        startService(new Intent(this, MyLocationService.class));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
