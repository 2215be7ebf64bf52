package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jfix.FuseEvent;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

class ScannerQueryTest
{
    private static final String PARAMETERS = "<ScanParameterResponse>"
        + "<instruments><Instrument><code>STK</code><name>US Stocks</name><secType>STK</secType>"
        + "<locationCode>STK.US</locationCode></Instrument></instruments>"
        + "<locations><Location><displayName>US Stocks</displayName><locationCode>STK.US</locationCode>"
        + "<instruments>STK</instruments></Location></locations>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode>"
        + "<instruments>STK</instruments><searchDefault>true</searchDefault></ScanType></scanTypeList>"
        + "</ScanParameterResponse>";

    @Test
    void queryIsOfferedOnceParametersArriveAndAnInstrumentIsPicked() throws Exception
    {
        final String dir = Files.createTempDirectory("scannerquery").toString() + File.separator;
        final ScannerTab[] tab = new ScannerTab[1];
        final Object[] seen = new Object[6];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                try {
                    new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
                } catch (Exception e) {
                    seen[0] = e;
                }
                tab[0] = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
                seen[1] = Boolean.valueOf(tab[0].getQueryButton().isEnabled());
                seen[4] = Boolean.valueOf(tab[0].getModeToggle().isEnabled());
            }
        });
        // the parameters message reaches the session's scanner manager; the page loads them on the
        // event thread, then the user picks the instrument
        AppContext.getInstance().getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JComboBox) tab[0].getHeaderPanel().instrumentModel().getComponent()).setSelectedIndex(0);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                seen[2] = tab[0].getContent().getScanType() == null ? null : tab[0].getContent().getScanType().getScanCode();
                seen[3] = Boolean.valueOf(tab[0].getQueryButton().isEnabled());
                seen[5] = Boolean.valueOf(tab[0].getModeToggle().isEnabled());
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(null, seen[0]);
        assertEquals(Boolean.FALSE, seen[1]);
        // the Continuous toggle follows Query
        assertEquals(Boolean.FALSE, seen[4]);
        // the instrument's default scan type is chosen, and Query can be pressed
        assertEquals("TOP_PERC_GAIN", seen[2]);
        assertEquals(Boolean.TRUE, seen[3]);
        assertEquals(Boolean.TRUE, seen[5]);
    }
}
