/*
 * Points SettingsBase at a JUnit temporary directory before each test and restores the previous
 * provider afterwards. The test writes an int, a boolean and a string to a file that does not
 * exist yet, saves it, and reads the values back through a second IniFile.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import obtator.belvalio.SettingsBase;
import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginSettings;

/**
 * jts.ini as the gateway window and the settings pages keep it: values set, saved and read again.
 */
class IniFileTest {
    @TempDir
    Path dir;

    private LoginSettings previous;

    @BeforeEach
    void pointAtTempDir() throws Exception {
        previous = SettingsBase.getProvider();
        DefaultLoginSettings login = new DefaultLoginSettings();
        login.setValue(dir.toString());
        SettingsBase.setProvider(login);
    }

    @AfterEach
    void restore() {
        SettingsBase.setProvider(previous);
    }

    @Test
    void valuesSetAndSavedComeBackAfterReading() {
        String path = IniFile.getDefaultPath();

        IniFile ini = new IniFile();
        assertFalse(ini.read(path), "no file yet");
        ini.setInt("CalreLor", "MainWindow.Width", 812);
        ini.setBoolean("CalreLor", "ApiOnly", true);
        ini.setString("CalreLor", "TrustedIPs", "10.0.0.1,10.0.0.2");
        assertTrue(ini.save(path));

        IniFile again = new IniFile();
        assertTrue(again.load(path, false));
        // The section is read as calrelor although it was written as CalreLor, so section names
        // must match regardless of case; 700 is returned only if the key is not found.
        assertEquals(812, again.getInt("calrelor", "MainWindow.Width", 700));
        assertTrue(again.getBoolean("CalreLor", "ApiOnly", false));
        assertEquals("10.0.0.1,10.0.0.2", again.getString("CalreLor", "TrustedIPs"));
    }
}
