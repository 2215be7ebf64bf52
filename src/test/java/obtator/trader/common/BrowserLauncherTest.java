/*
 * Checks that opening a link runs the browser program named in the settings with the URL as its
 * argument. A shell script in a temporary folder is set as the browser and writes its first
 * argument to a file, which the test polls and compares with the URL.
 */
package obtator.trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

import trader.common.LinkTarget;

class BrowserLauncherTest {
    @Test
    void aLinkOpensInTheBrowserTheSettingsName() throws Exception {
        File dir = Files.createTempDirectory("browser").toFile();
        File out = new File(dir, "opened.txt");
        File browser = new File(dir, "browser.sh");
        // The script needs /bin/sh; whatever the launcher passes as the first argument ends up in
        // opened.txt.
        Files.write(browser.toPath(), ("#!/bin/sh\necho \"$1\" > " + out.getAbsolutePath() + "\n").getBytes(StandardCharsets.UTF_8));
        browser.setExecutable(true);
        AppContext context = AppContextTest.freshContext();
        context.setLoggedIn(true);
        context.getSettings().setBrowser(browser.getAbsolutePath());

        LinkTarget.resolve("http://localhost/help.html").open();

        // The browser runs as a separate process, so the test waits up to 400 × 50 ms = 20 seconds
        // for the file to get content.
        for (int i = 0; i < 400 && out.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals("http://localhost/help.html", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).trim());
    }
}
