package jclient.action.ui2menu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Settings menu > Load_settings, choosing tws.xml itself in a settings folder given as a relative path. */
class LoadSettingsRootFileTest {

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    private static Component find(Container c, Class type) {
        for (Component x : c.getComponents()) {
            Component f = type.isInstance(x) ? x : x instanceof Container ? find((Container) x, type) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    @Test
    void choosingTheRootFileKeepsIt() throws Exception {
        Files.createDirectories(Paths.get("target"));
        // relative to the working folder, as `Launcher mysettings` gives it
        final String dir = Paths.get("").toAbsolutePath().relativize(Files.createTempDirectory(Paths.get("target").toAbsolutePath(), "relsettings")) + File.separator;
        final AppContext context = AppContextTest.freshContext();
        final ClientApp[] window = new ClientApp[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.setSettingsDir(dir);
            context.start();
            context.saveSettings(null);
            window[0] = (ClientApp) AppContext.getMainFrame();
        });
        final File root = new File(dir, belvalio.Settings.ROOT + ".xml").getAbsoluteFile();
        assertTrue(root.length() > 0, "no settings saved");
        SwingUtilities.invokeLater(() -> SettingsMenu.loadSettingsFor(window[0], window[0]));
        final boolean[] chosen = new boolean[1];
        for (int i = 0; i < 200 && !chosen[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (!chosen[0] && w instanceof JDialog && w.isShowing() && find((JDialog) w, JFileChooser.class) != null) {
                        JFileChooser chooser = (JFileChooser) find((JDialog) w, JFileChooser.class);
                        chooser.setSelectedFile(root);
                        chooser.approveSelection();
                        chosen[0] = true;
                    }
            });
        }
        assertTrue(chosen[0], "no file chooser");
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(root.length() > 0, "Load settings emptied " + root);
    }
}
