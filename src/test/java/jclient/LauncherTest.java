/*
 * Runs Launcher.start on an empty temp folder and checks what it creates. It expects a launch
 * context registered as the instance, with login settings pointing at the folder. It also expects
 * a jts.ini with a Communication section and a localhost:4000 peer, which the connection settings
 * parse into host and port, and a day log naming the folder. The log is closed in finally so later
 * tests can start the launcher again.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import obtator.jutils.AppLog;
import obtator.jutils.DayTracker;

/**
 * Launcher.start on a new, empty settings folder.
 */
class LauncherTest {

    @Test
    void startCreatesSettingsFileAndDayLog(@TempDir Path dir) throws Exception {
        LaunchContext context = Launcher.start(new String[] { dir.toString() });
        try {
            assertNotNull(context);
            assertSame(context, Launcher.getInstance());
            assertEquals(dir.toString(), context.getLoginSettings().getCurrentValue());

            File settingsFile = dir.resolve("jts.ini").toFile();
            assertTrue(settingsFile.isFile());
            String settings = new String(Files.readAllBytes(settingsFile.toPath()));
            assertTrue(settings.contains("[Communication]"));
            assertTrue(settings.contains("Peer=localhost:4000"));
            assertEquals("localhost", context.getLoginSettings().getConnectionSettings().getHost());
            assertEquals(4000, context.getLoginSettings().getConnectionSettings().getPort());

            // The log name includes DayTracker.getDay(), so the test looks for the file of the day
            // the launcher logged to.
            File log = dir.resolve("log." + DayTracker.getDay() + ".txt").toFile();
            assertTrue(log.isFile());
            assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Jts dir is " + dir));
        } finally {
            AppLog.close();
        }
    }
}
