package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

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

/** The trades window lists the newest fill first: today's fill (shown as a time) above an older day's (shown as a date). */
class TradesDateSortTest {
    private String sent;
    private AccountInfo page;

    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    @Test
    void todaysFillIsAboveAnEarlierDaysFill() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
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
        // today just after midnight (a time text such as 00:00:30) and three days earlier (a date text)
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 30);
        SimpleDateFormat fix = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        fix.setTimeZone(TimeZone.getTimeZone("GMT"));
        String today = fix.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -3);
        receive("35=8|17=OLD|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=" + fix.format(day.getTime()) + "|");
        receive("35=8|17=NEW|11=8|37=8|55=IBM|167=STK|6008=8314|54=1|32=50|31=121|150=F|60=" + today + "|");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                page.getTable().setRowSelectionInterval(0, 0);
                try {
                    new pelbetec.ShowExecutionsAction().execute(context, AppContext.getMainFrame());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        TradesWindow window = null;
        for (long end = System.currentTimeMillis() + 20000; window == null && System.currentTimeMillis() < end; Thread.sleep(50))
            for (Frame f : Frame.getFrames())
                if (f instanceof TradesWindow && f.isShowing())
                    window = (TradesWindow) f;
        assertNotNull(window);
        final GridView table = window.getTable();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(2, table.getRowCount());
        assertEquals("NEW", table.getValueAt(0, 0));
        assertEquals("OLD", table.getValueAt(1, 0));
        window.dispose();
    }
}
