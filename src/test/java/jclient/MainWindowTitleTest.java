package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** The main window's title keeps the program's title in front of the shown page's name. */
class MainWindowTitleTest {

    @Test
    void theTitleNamesTheProgramAndThePage() throws Exception {
        final String dir = Files.createTempDirectory("title").toString() + File.separator;
        final String[] title = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new WelcomeHandler().onReady();
                ClientMenuOwner main = AppContext.getMainFrame();
                title[0] = main.getTitle();
                main.updateTitle();
                title[1] = main.getTitle();
                main.dispose();
            }
        });
        String program = ji18n.Language.getString(MainWin.TITLE);
        assertEquals(program, title[0]);
        String page = AppContext.getMainFrame().getAccountInfo() == null ? null : AppContext.getMainFrame().getAccountInfo().getPageName();
        assertEquals(page == null || page.isEmpty() ? program : program + " " + page, title[1]);
    }
}
