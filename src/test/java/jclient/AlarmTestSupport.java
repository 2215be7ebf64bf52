/*
 * Polls the window list on the event thread every 50 ms, for up to 20 seconds, until a showing
 * AlarmSettingsDialog turns up, and fails with an AssertionError if none does. It relies on
 * invokeAndWait, so it must be called from a thread other than the event thread.
 */
package jclient;

import java.awt.Window;

import javax.swing.SwingUtilities;

import veldaren.AlarmSettingsDialog;

/** Finds the alarm settings dialog the Alarm tool shows (modal, so opened with invokeLater). */
public class AlarmTestSupport {

    public static AlarmSettingsDialog showingAlarmDialog() throws Exception {
        final AlarmSettingsDialog[] found = new AlarmSettingsDialog[1];
        // The sleep is the loop's update step, so it follows every search that found nothing; when
        // several dialogs are showing, the last one in getWindows order is kept.
        for (long end = System.currentTimeMillis() + 20000; found[0] == null && System.currentTimeMillis() < end; Thread.sleep(50))
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof AlarmSettingsDialog && w.isShowing())
                        found[0] = (AlarmSettingsDialog) w;
            });
        if (found[0] == null)
            throw new AssertionError("no alarm settings dialog");
        return found[0];
    }
}
