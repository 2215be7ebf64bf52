package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jclient.page.PageTag;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;

class AppContextTest {

    @Test
    void theSessionHandOverOpensTheMainWindowThatEveryoneReaches() throws Exception {
        final AppContext context = new AppContext();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        try {
            ClientMenuOwner main = AppContext.getMainFrame();
            assertTrue(main instanceof MainWin);
            assertTrue(main.isVisible());
            assertEquals(main.getPreferredSize(), main.getSize());
            assertSame(main, ClientApp.getInstance());
            assertSame(main, main.getMainWindow());
            assertSame(context, ClientApp.getInstance().getAppContext());
            assertSame(context, AppContext.getInstance());
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }

    @Test
    void theLogoutMenuItemEndsTheSessionAndClosesTheMainWindow() throws Exception {
        final AppContext context = new AppContext();
        final JMenuItem[] item = new JMenuItem[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setConnected(true);
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                item[0] = ClientMenuOwner.createMenuItem(TagConstants.LOGOUT, PageTag.LOGOUT);
                item[0].doClick();
            }
        });
        assertEquals(TagConstants.LOGOUT.getText(), item[0].getText());
        assertFalse(context.isLoggedIn());
        assertFalse(context.isConnected());
        assertFalse(AppContext.getMainFrame().isDisplayable());
    }

    @Test
    void queuedTasksRunInOrderOnceWhenPendingTasksArePerformed() {
        AppContext context = new AppContext();
        final List<String> ran = new ArrayList<String>();
        context.runLater(new Runnable() {
            public void run() {
                ran.add("first");
            }
        });
        context.runLater(new Runnable() {
            public void run() {
                ran.add("second");
            }
        });
        assertTrue(ran.isEmpty());
        new SessionRunner(context).run();
        assertEquals(List.of("first", "second"), ran);
        context.performPendingTasks();
        assertEquals(2, ran.size());
    }
}
