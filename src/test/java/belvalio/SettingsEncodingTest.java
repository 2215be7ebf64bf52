package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Save settings on a machine whose default charset is not UTF-8 (a Latin-1 locale, Windows' cp1252), run in a JVM of its own. */
class SettingsEncodingTest {

    @Test
    @Timeout(120)
    void settingsWithAnAccentedTextAreSavedAndReadBackOnALatin1Machine() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process machine = new ProcessBuilder(java, "-Dfile.encoding=ISO-8859-1",
                "--add-exports", "java.desktop/java.awt.peer=ALL-UNNAMED", "--add-opens", "java.desktop/javax.swing.plaf.basic=ALL-UNNAMED",
                "--add-opens", "java.desktop/javax.swing=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"), SettingsEncodingTest.class.getName())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, machine.waitFor(), "the saved file holds the text and reads back");
    }

    /** The machine: a session saves its settings, the title bar text "Café" among them, to a file of the user's; the file is read back. */
    public static void main(String[] args) throws Exception {
        final String dir = Files.createTempDirectory("settings").toString();
        final String path = dir + File.separator + "mine.xml";
        final AppContext context = new AppContext();
        SwingUtilities.invokeLater(() -> {
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            context.getSettings().getUiSettings().setTitlebarText("Caf\u00e9");
            // a file that fails its verification is not written (a modal message says so)
            ClientApp.getInstance().saveSettings(path);
        });
        for (int i = 0; i < 300 && !new File(path).isFile(); i++)
            Thread.sleep(100);
        Settings read = new Settings();
        boolean kept = new File(path).isFile() && read.loadFromFile(context, path) && "Caf\u00e9".equals(read.getUiSettings().getTitlebarText());
        System.exit(kept ? 0 : 1);
    }
}
