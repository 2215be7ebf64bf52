package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLayeredPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import jfix.FuseEvent;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

/** The scanner page's query in words in the More popup, which a press takes away. */
class ScannerInformationTest
{
    private static final String PARAMETERS = "<ScanParameterResponse>"
        + "<instruments><Instrument><code>STK</code><name>US Stocks</name><secType>STK</secType>"
        + "<locationCode>STK.US</locationCode></Instrument></instruments>"
        + "<locations><Location><displayName>US Stocks</displayName><locationCode>STK.US</locationCode>"
        + "<instruments>STK</instruments></Location></locations>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode>"
        + "<instruments>STK</instruments><searchDefault>true</searchDefault></ScanType></scanTypeList>"
        + "</ScanParameterResponse>";

    private static Component find(Container in, Class kind, String text)
    {
        for (Component c : in.getComponents())
        {
            if (kind.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return c;
            Component inner = c instanceof Container ? find((Container) c, kind, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    @Test
    void theMorePopupShowsTheQueryAndAPressClosesIt() throws Exception
    {
        final AppContext context = AppContextTest.freshContext();
        final ScannerTab[] tab = new ScannerTab[1];
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            try {
                new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            tab[0] = (ScannerTab) AppContext.getMainFrame().getSelectedItem();
        });
        context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
        SwingUtilities.invokeAndWait(() -> ((JComboBox) tab[0].getHeaderPanel().instrumentModel().getComponent()).setSelectedIndex(0));
        try {
            SwingUtilities.invokeAndWait(() -> {
                ((AbstractButton) find(tab[0].getScanPanel(), AbstractButton.class, "More")).doClick();
                JLayeredPane layers = SwingUtilities.getRootPane(tab[0].getScanPanel()).getLayeredPane();
                Component[] shown = layers.getComponentsInLayer(JLayeredPane.POPUP_LAYER.intValue());
                seen[1] = ((JTextPane) shown[0]).getText();
                shown[0].dispatchEvent(new MouseEvent(shown[0], MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
                seen[2] = Integer.valueOf(layers.getComponentsInLayer(JLayeredPane.POPUP_LAYER.intValue()).length);
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().dispose());
        }
        assertEquals("Top gainers\nUS Stocks\nContinuous", seen[1]);
        assertEquals(Integer.valueOf(0), seen[2]);
    }
}
