package trader.exercise.data;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

import trader.exercise.ExerciseWindow;

/**
 * Refreshes the open exercise windows from the session's positions at a fixed interval, on the
 * Swing event thread, for as long as the program runs.
 */
public class RefreshThread extends Thread {
    /** The time between two refreshes. */
    static final long INTERVAL_MILLIS = 60000L;

    public RefreshThread() {
        super("Exercise refresh");
        setDaemon(true);
    }

    public void run() {
        try {
            while (true) {
                sleep(INTERVAL_MILLIS);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        refreshWindows();
                    }
                });
            }
        } catch (InterruptedException e) {
            StringUtils.log("exercise refresh stopped");
        }
    }

    /** Reloads the positions of every exercise window that shows and stamps its status. */
    static void refreshWindows() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] instanceof ExerciseWindow && frames[i].isShowing()) {
                ExerciseWindow window = (ExerciseWindow) frames[i];
                window.getController().getDataModel().refresh(window.getController().getClient().getPositionBooks());
                window.getController().refreshStatus();
            }
        }
    }
}
