/*
 * Batches Runnables and runs them together on the event dispatch thread. The first enqueue starts
 * a one-shot 33 ms Swing Timer, whose action calls run and so processBatch, which executes each
 * Runnable in enqueue order.
 */
package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Timer;

class EdtBatchRunner extends BatchRunnable implements ActionListener {

    private static final int FLUSH_DELAY_MS;

    private EdtBatchRunner() {}

    @Override
    protected void processBatch(List batch) {
        // An exception from one Runnable ends the loop, so the rest of that batch does not run.
        for (final Runnable runnable : (List<Runnable>) batch) {
            runnable.run();
        }
    }

    @Override
    protected void scheduleFlush() {
        Timer timer = new Timer(FLUSH_DELAY_MS, this);
        timer.setRepeats(false);
        timer.start();
    }

    public void actionPerformed(ActionEvent e) {
        run();
    }

    static {
        FLUSH_DELAY_MS = 33;
    }
}
