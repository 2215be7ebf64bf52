package jutils.thread;

import java.util.TimerTask;

import jutils.StringUtils;

/**
 * The pending run of a DelayedRunner: runs its task, and schedules it once more when schedule was
 * called while this run was pending or going on.
 */
public class LogicChangeListener extends TimerTask {
    private final DelayedRunner runner;

    LogicChangeListener(DelayedRunner runner) {
        this.runner = runner;
    }

    public void run() {
        DelayedRunner.setLastRunTime(runner, System.currentTimeMillis());
        try {
            DelayedRunner.taskOf(runner).run();
        } catch (RuntimeException e) {
            StringUtils.logException(e);
        }
        boolean rerun;
        synchronized (DelayedRunner.lockOf(runner)) {
            DelayedRunner.setPendingTask(runner, null);
            rerun = DelayedRunner.isPendingRerun(runner);
            DelayedRunner.setPendingRerun(runner, false);
        }
        if (rerun) {
            runner.schedule();
        }
    }
}
