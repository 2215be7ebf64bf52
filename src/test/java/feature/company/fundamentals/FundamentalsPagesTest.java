package feature.company.fundamentals;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import feature.company.fundamentals.logic.FundamentalsTab;
import feature.company.fundamentals.ui.FundamentalsPanel;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A page of the fundamentals window shows in its own card: the company page in the company calendar card. */
class FundamentalsPagesTest {

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    private static Component find(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return child;
            if (child instanceof Container && find((Container) child, type) != null)
                return find((Container) child, type);
        }
        return null;
    }

    private static String shownCard(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof Container && ((Container) child).getLayout() instanceof CardLayout) {
                for (Component card : ((Container) child).getComponents())
                    if (card.isVisible())
                        return card.getClass().getSimpleName();
            }
            if (child instanceof Container && shownCard((Container) child) != null)
                return shownCard((Container) child);
        }
        return null;
    }

    @Test
    void theCompanyLinkShowsTheCompanyCalendarCard() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final String[] shown = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            Container panel = (Container) tab.getContent();
            JEditorPane document = (JEditorPane) find(panel, JEditorPane.class);
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#COMPANY"));
            shown[0] = shownCard(panel);
        });
        assertEquals("CompanyFundamentalsPanel", shown[0]);
    }
}
