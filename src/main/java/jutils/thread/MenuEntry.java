package jutils.thread;

import java.util.TimerTask;

/**
 * A scheduled run of a SnoozeRunner; a runner that was made inactive runs no more after it.
 */
public class MenuEntry extends TimerTask {
    private final SnoozeRunner runner;

    MenuEntry(SnoozeRunner runner) {
        this.runner = runner;
    }

    public void run() {
        SnoozeRunner.setRunning(runner, true);
        try {
            runner.fire();
        } finally {
            SnoozeRunner.setRunning(runner, false);
        }
        if (!SnoozeRunner.isActive(runner))
            cancel();
    }
}
