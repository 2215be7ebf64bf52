package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

import pelbetec.OptionAnalyticsAction;

/** Option_analytics opens the option analytics window; its close button closes it. */
class OptionAnalyticsCloseTest {

    @Test
    void theCloseButtonClosesTheOptionAnalyticsWindow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final List<Window> before = new ArrayList<Window>(Arrays.asList(Window.getWindows()));
        final OptionAnalyticsWindow[] window = new OptionAnalyticsWindow[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                new OptionAnalyticsAction().execute(context, null);
                for (Window w : Window.getWindows())
                    if (w instanceof OptionAnalyticsWindow && !before.contains(w))
                        window[0] = (OptionAnalyticsWindow) w;
            });
            assertNotNull(window[0], "Option_analytics opened its window");
            SwingUtilities.invokeAndWait(() -> window[0].dispatchEvent(new WindowEvent(window[0], WindowEvent.WINDOW_CLOSING)));
            long deadline = System.currentTimeMillis() + 20000;
            while (window[0].isShowing() && System.currentTimeMillis() < deadline)
                Thread.sleep(50);
            assertFalse(window[0].isShowing(), "the window is closed");
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (!before.contains(w))
                        w.dispose();
            });
        }
    }
}
