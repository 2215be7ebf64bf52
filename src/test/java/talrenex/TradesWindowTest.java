package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** Trading > Executions on a selected ticker row opens the trades window on that contract's fills. */
class TradesWindowTest {
    private String sent;
    private AccountInfo page;

    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private static JMenuItem find(MenuElement[] elements, String text) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] instanceof JMenuItem && !(elements[i] instanceof JMenu) && text.equals(((JMenuItem) elements[i]).getText()))
                return (JMenuItem) elements[i];
            JMenuItem inner = find(elements[i].getSubElements(), text);
            if (inner != null)
                return inner;
        }
        return null;
    }

    @Test
    void tradingExecutionsShowsTheSelectedContractsFills() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        onEdt(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page.insertRows(0, "", true);
                page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
            }
        });
        receive(sent.replace("35=U", "35=d") + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR);
        receive("35=8|17=E1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|");
        receive("35=8|17=E2|11=8|37=8|55=MSFT|167=STK|6008=272093|54=2|32=50|31=300|150=F|60=20240105-14:30:02|");
        onEdt(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                JMenu menu = null;
                for (int i = 0; i < AppContext.getMainFrame().getJMenuBar().getMenuCount(); i++)
                    if (AppContext.getMainFrame().getJMenuBar().getMenu(i) != null
                            && "Trading_menu".equals(AppContext.getMainFrame().getJMenuBar().getMenu(i).getText()))
                        menu = AppContext.getMainFrame().getJMenuBar().getMenu(i);
                menu.setSelected(true);
                menu.setPopupMenuVisible(true);
                JMenuItem item = find(menu.getPopupMenu().getSubElements(), "Executions");
                menu.setPopupMenuVisible(false);
                menu.setSelected(false);
                assertTrue(item.isEnabled());
                item.doClick();
            }
        });
        Thread.sleep(600);
        onEdt(new Runnable() {
            public void run() {
            }
        });
        TradesWindow window = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof TradesWindow && f.isShowing())
                window = (TradesWindow) f;
        assertNotNull(window);
        final GridView table = window.getTable();
        assertEquals(1, table.getRowCount());
        // the Trades page's default columns: ExecId first, Quantity fourth
        assertEquals("E1", table.getValueAt(0, 0));
        assertEquals("100", table.getValueAt(0, 3));
        // a later fill joins the open window; two clicks on the Quantity header sort it first, descending
        receive("35=8|17=E3|11=9|37=9|55=IBM|167=STK|6008=8314|54=1|32=300|31=121|150=F|60=20240105-14:30:03|");
        Thread.sleep(600);
        onEdt(new Runnable() {
            public void run() {
                javax.swing.table.JTableHeader header = table.getTableHeader();
                java.awt.Rectangle r = header.getHeaderRect(3);
                for (int i = 0; i < 2; i++)
                    header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_CLICKED,
                            System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
        onEdt(new Runnable() {
            public void run() {
            }
        });
        assertEquals(2, table.getRowCount());
        assertEquals("300", table.getValueAt(0, 3));
        assertEquals("100", table.getValueAt(1, 3));
        window.dispose();
    }
}
