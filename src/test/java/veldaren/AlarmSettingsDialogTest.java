package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.Alarm;
import jclient.Alarms;
import jclient.AppContext;
import jclient.Contract2;

/** A contract without market rules: OK refused for a bad number keeps the saved alarms; plain numbers are taken. */
class AlarmSettingsDialogTest {

    @Test
    void aRefusedOkKeepsTheSavedAlarmsAndPlainNumbersNeedNoMarketRules() throws Exception {
        final Alarms alarms = new Alarms();
        final AlarmSettingsDialog[] dialog = new AlarmSettingsDialog[1];
        final JTextField[] bidLow = new JTextField[1];
        SwingUtilities.invokeAndWait(() -> {
            new AppContext();
            Contract2 contract = new Contract2();
            alarms.setLastHigh(new Alarm(7, Alarm.DIRECTIONS[0], 150.5, false, contract, 1e-9));
            dialog[0] = new AlarmSettingsDialog(null, alarms, null, contract);
            try {
                java.lang.reflect.Field f = AlarmSettingsDialog.class.getDeclaredField("bidLessField");
                f.setAccessible(true);
                bidLow[0] = (JTextField) f.get(dialog[0]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            bidLow[0].setText("lots");
        });
        SwingUtilities.invokeLater(() -> dialog[0].getOkButton().doClick());
        // the error shown over the dialog is closed
        final boolean[] closed = new boolean[1];
        for (int i = 0; i < 100 && !closed[0]; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        w.dispose();
                        closed[0] = true;
                    }
            });
        }
        SwingUtilities.invokeAndWait(() -> dialog[0].getCancelButton().doClick());
        assertNotNull(alarms.getLastHigh(), "the saved alarm was lost by the refused OK");
        SwingUtilities.invokeAndWait(() -> {
            bidLow[0].setText("");
            dialog[0].getOkButton().doClick();
        });
        assertTrue(dialog[0].isApproved());
        assertEquals("150.5", alarms.getLastHigh().formatValue(null, null));
    }
}
