/*
 * Dialog that shows a centred one-line message, then schedules a follow-up task for it on
 * DelayedRunner. The task runs either after the fixed DISPLAY_DELAY or after a delay given by the
 * caller.
 */
package veldaren;

import javax.swing.JFrame;
import javax.swing.JLabel;

import jutils.StringUtils;
import obtator.jutils.thread.DelayedRunner;

public class WarningDialog
        extends Config {
    public WarningDialog(JFrame owner, String title, String text) {
        super(owner);
        final JLabel textLabel = new JLabel(text, JLabel.CENTER);
        this.getContentPane().add(textLabel);
        this.setSize(300, 140);
        this.setTitle(title);
        StringUtils.centerOnScreen(this);
    }

    public static void show(JFrame owner,
                            String title,
                            String displayText) {
        final WarningDialog dialog = new WarningDialog(owner, title, displayText);
        dialog.setVisible(true);
        // The task is scheduled only after setVisible returns, using the fixed DISPLAY_DELAY.
        DelayedRunner.schedule(DISPLAY_DELAY, new DismissTask(dialog));
    }

    public static void showTimed(JFrame owner,
                                 String displayText,
                                 int delay) {
        final WarningDialog dialog = new WarningDialog(owner,
                                                       "Session Warning",
                                                       displayText);
        // The timed variant uses a fixed title and a shorter 300 by 80 size in place of the
        // constructor's 300 by 140.
        dialog.setSize(300, 80);
        dialog.setVisible(true);
        DelayedRunner.schedule(delay, new DismissTimedTask(dialog));
    }

    public static final int DISPLAY_DELAY = 800;
}
