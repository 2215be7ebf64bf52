package feature.rss;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import feature.company.fundamentals.logic.FundamentalsTab;
import feature.company.fundamentals.ui.FundamentalsPanel;
import feature.configure.data_holders.TipProvider;
import feature.rss.styled.StyledRssPanel;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import loginserver.LoginServer;

/**
 * A feed link set on the News configuration page is read for the shown company: the Fundamentals
 * window's News page lists the stand-in feed's items that name the company's symbol, newest first.
 */
class FundamentalsNewsTest {
    private LoginServer server;

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
        server.close();
    }

    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container && find((Container) child, type) != null)
                return find((Container) child, type);
        }
        return null;
    }

    private static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            if (child instanceof Container && button((Container) child, text) != null)
                return button((Container) child, text);
        }
        return null;
    }

    @Test
    void theNewsPageListsTheFeedItemsOfTheCompanysSymbol() throws Exception {
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(1001);
        ibm.setSymbol("IBM");
        final StyledRssPanel[] news = new StyledRssPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            // the News configuration page: Add, a pattern and the feed's link, OK
            TipProvider page = new TipProvider();
            button(page, "Add").doClick();
            JTable links = find(page, JTable.class);
            links.setValueAt("*", 0, 0);
            links.setValueAt("http://localhost:" + server.getNewsPort() + "/news?symbol={symbol}", 0, 1);
            page.onOK();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            JEditorPane document = find((Container) tab.getContent(), JEditorPane.class);
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#NEWS"));
            news[0] = find((Container) tab.getContent(), StyledRssPanel.class);
        });
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < 200 && titles.size() < 2; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                titles.clear();
                for (Object item : news[0].getItems())
                    titles.add(((NewsItem) item).getTitle());
            });
        }
        assertEquals(List.of("IBM raises its dividend", "IBM opens a quantum computing centre in Europe"), titles);
    }
}
