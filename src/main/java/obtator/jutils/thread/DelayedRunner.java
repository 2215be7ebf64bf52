package obtator.jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs tasks on the event thread after a delay.
 */
public class DelayedRunner {
    private DelayedRunner() {
    }

    public static void schedule(int delayMs, final Runnable task) {
        Timer timer = new Timer(delayMs, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                task.run();
            }
        });
        timer.setRepeats(false);
        timer.start();
    }
}
