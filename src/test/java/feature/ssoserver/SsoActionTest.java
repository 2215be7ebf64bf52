/*
 * Uses a shell script as the browser: it writes its first argument into opened.txt, so the URL the
 * client opens can be read back. This relies on /bin/sh. The sso.url property is set only while
 * the context starts and the Subscribe tool opens, and it is cleared in finally. The browser runs
 * in its own process, so the test polls until the file has content.
 */
package feature.ssoserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.AppContextTest;
import pelbetec.selection.Selection;
import trader.common.tag.TagConstants;

class SsoActionTest {

    /** Main menu Subscribe opens the account site's subscription page in the browser the settings name. */
    @Test
    void subscribeOpensTheSubscriptionPageOfTheAccountSite() throws Exception {
        File dir = Files.createTempDirectory("sso").toFile();
        File out = new File(dir, "opened.txt");
        File browser = new File(dir, "browser.sh");
        // The script overwrites opened.txt with its first argument, the URL, followed by a
        // newline; trim removes that newline below.
        Files.write(browser.toPath(), ("#!/bin/sh\necho \"$1\" > " + out.getAbsolutePath() + "\n").getBytes(StandardCharsets.UTF_8));
        browser.setExecutable(true);
        final AppContext context = AppContextTest.freshContext();
        System.setProperty("sso.url", "http://localhost/sso");
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                context.getSettings().setBrowser(browser.getAbsolutePath());
                try {
                    AppContext.getMainFrame().getHotkey().openTool(TagConstants.SUBSCRIPTION, new Selection[0]);
                } catch (pelbetec.InsufficientDataException e) {
                    throw new IllegalStateException(e);
                }
            });
        } finally {
            System.clearProperty("sso.url");
        }
        // Polls up to 400 times, 50 ms apart, about 20 seconds, until the script has written
        // something.
        for (int i = 0; i < 400 && out.length() == 0; i++)
            Thread.sleep(50);
        // Expected: the sso.url value with the action=SubscribeMain query added.
        assertEquals("http://localhost/sso?action=SubscribeMain", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).trim());
    }
}
