package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.portfolio.Position;

import jalrotor.portfolio.PortfolioTable;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

/**
 * A position whose contract the session does not hold yet asks for it by contract id, and its row in the account
 * window takes the contract when the definition answers (the row menu's trade and adjust items act on it).
 */
class AccountWindowPositionContractTest {

    @Test
    void aPositionRowTakesItsContractWhenTheDefinitionAnswers() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] sent = new String[1];
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent[0] = fields;
                return true;
            }
        });
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        final PortfolioTable[] table = new PortfolioTable[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new jclient.WelcomeHandler().onReady();
            AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            Position position = new Position(context.getDefaultAccountSpec(), 8314);
            position.setPosition(10);
            SummaryFormat.DEFAULT.getDataSource().addPosition(position);
        });
        // the row is made on the event thread, and asks for its contract then
        for (int i = 0; i < 400 && (sent[0] == null || !sent[0].contains("6008=8314")); i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(50);
        }
        assertTrue(sent[0] != null && sent[0].contains("6008=8314"), sent[0]);
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent[0].replace("35=U", "35=d")
                + "55=IBM" + FixMessage.SEPARATOR + "167=STK" + FixMessage.SEPARATOR + "207=SMART" + FixMessage.SEPARATOR));
        final Contract2[] owner = new Contract2[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames())
                if (frame instanceof AccountFrame && !before.contains(frame))
                    table[0] = find(((AccountFrame) frame).getContentPane());
            owner[0] = table[0].portfolioModel().rowAt(0).getOwner();
            for (Frame frame : Frame.getFrames())
                if (!before.contains(frame) && frame.isDisplayable())
                    frame.dispose();
        });
        assertEquals("IBM", owner[0] == null ? null : owner[0].getSymbol());
    }

    private static PortfolioTable find(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof PortfolioTable)
                return (PortfolioTable) child;
            if (child instanceof Container && find((Container) child) != null)
                return find((Container) child);
        }
        return null;
    }
}
