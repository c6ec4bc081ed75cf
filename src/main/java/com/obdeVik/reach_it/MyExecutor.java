package com.obdeVik.reach_it;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyExecutor {

    // Runs the task on a new single background thread
    public static void diskIO(Runnable task){
        // A new executor per call, so tasks from separate calls can run at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }
}
