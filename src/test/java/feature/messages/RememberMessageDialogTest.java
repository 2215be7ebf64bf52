package feature.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A question asked with its "don't show again" box: the answer given with the box ticked is the
 * one used, without asking, until the message is turned on again.
 */
class RememberMessageDialogTest {

    private static volatile Object answer;
    /** The dialog of the last question: it may still show for a moment after it answered. */
    private static RememberMessageDialog last;

    private static List buttons(Container c, List out) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton) out.add(children[i]);
            if (children[i] instanceof Container) buttons((Container) children[i], out);
        }
        return out;
    }

    private static RememberMessageDialog showing() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
            if (windows[i].isShowing() && windows[i] instanceof RememberMessageDialog && windows[i] != last)
                return (RememberMessageDialog) windows[i];
        return null;
    }

    /** Asks the question; when the dialog shows, ticks the box if asked and presses yes or no. The answer, or "no dialog". */
    private static Object ask(final MessageSettings settings, final boolean tick, final boolean yes) throws Exception {
        answer = null;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() { answer = Boolean.valueOf(settings.confirmWithText("Reset the order ids?")); }
        });
        RememberMessageDialog dialog = null;
        for (int i = 0; i < 400 && answer == null && (dialog = showing()) == null; i++) Thread.sleep(50);
        if (dialog == null) {
            for (int i = 0; i < 400 && answer == null; i++) Thread.sleep(50);
            return "no dialog: " + answer;
        }
        last = dialog;
        final List found = buttons(dialog.getContentPane(), new ArrayList());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                List pressable = new ArrayList();
                for (int i = 0; i < found.size(); i++) {
                    if (found.get(i) instanceof JCheckBox) {
                        if (tick) ((JCheckBox) found.get(i)).doClick();
                    } else pressable.add(found.get(i));
                }
                ((AbstractButton) pressable.get(yes ? 0 : 1)).doClick();
            }
        });
        for (int i = 0; i < 400 && answer == null; i++) Thread.sleep(50);
        // a dialog that did not close would keep the event thread in its modal loop
        if (answer == null) dialog.dispose();
        // the closed dialog stores the "don't show again" box in a window event queued after the answer
        for (int i = 0; i < 2; i++) SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        return answer;
    }

    @Test
    void aNoGivenWithDontShowAgainIsKeptWithoutAskingUntilTheMessageIsTurnedOnAgain() throws Exception {
        MessageSettings settings = new MessageSettings(9001);

        assertEquals(Boolean.TRUE, ask(settings, false, true), "unticked: the yes is the answer");
        assertTrue(settings.isEnabled(), "unticked: the question is asked again next time");

        assertEquals(Boolean.FALSE, ask(settings, true, false));
        assertFalse(settings.isEnabled());
        assertEquals("no dialog: false", ask(settings, false, true), "the remembered no is answered without a dialog");

        settings.reset(true);
        assertEquals(Boolean.TRUE, ask(settings, true, true), "turned on again, the question is asked");
        assertEquals("no dialog: true", ask(settings, false, false), "and now the remembered yes is used");
    }

    @Test
    void closingTheQuestionsWindowAnswersNo() throws Exception {
        final MessageSettings settings = new MessageSettings(9002);
        answer = null;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() { answer = Boolean.valueOf(settings.confirmWithText("Reset the order ids?")); }
        });
        RememberMessageDialog dialog = null;
        for (int i = 0; i < 400 && (dialog = showing()) == null; i++) Thread.sleep(50);
        last = dialog;
        final Window closed = dialog;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)); }
        });
        for (int i = 0; i < 400 && answer == null; i++) Thread.sleep(50);
        assertEquals(Boolean.FALSE, answer);
    }

    /** Exit saves and ends the program as soon as Shutdown_Sure's confirm returns: a yes with the box ticked must already be among the hidden messages the save writes. */
    @Test
    void theShutdownQuestionsRememberedYesIsInTheSavedHiddenMessagesWhenConfirmReturns() throws Exception {
        final MessageSettings shutdown = Messages.CONFIRM_SHUTDOWN_HEADER;
        answer = null;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                boolean yes = shutdown.confirm();
                belvalio.MiscSettings saved = new belvalio.MiscSettings();
                saved.storeHiddenMessages();
                answer = yes + " " + saved.getHiddenMessageMap().lookup(String.valueOf(shutdown.getId()));
            }
        });
        RememberMessageDialog dialog = null;
        for (int i = 0; i < 400 && (dialog = showing()) == null; i++) Thread.sleep(50);
        last = dialog;
        try {
            final List found = buttons(dialog.getContentPane(), new ArrayList());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ((JCheckBox) found.get(0)).doClick();
                    ((AbstractButton) found.get(1)).doClick();
                }
            });
            for (int i = 0; i < 400 && answer == null; i++) Thread.sleep(50);
            assertEquals("true 1", answer);
        } finally {
            if (answer == null) dialog.dispose();
            for (int i = 0; i < 2; i++) SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
            shutdown.reset(true);
        }
    }
}
