/*
 * Round-trips ButtonsMgr through XmlGenerator and XmlParser. Observers attached to the manager
 * must not be written out. A parsed manager must still accept observers and notify them.
 * TradeAction entries must read back with their display names.
 */
package trader.configuration.data.button;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Observable;
import java.util.Observer;

import javax.swing.Action;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import trader.action.TradeAction;
import trader.common.tag.TagConstants;

/** A tool's buttons are saved with the settings; the open panels that watch them are not. */
class ButtonsMgrTest {

    /**
     * Minimal observer that counts how often it is notified.
     */
    static class LivePanel extends JPanel implements Observer {
        int updates;

        public void update(Observable source, Object changed) {
            updates++;
        }
    }

    @Test
    void theSavedButtonsLeaveOutTheOpenPanelsThatWatchThemAndReadBackWatchable() throws Exception {
        ButtonsMgr mgr = new ButtonsMgr();
        mgr.getButtons().add("Buy");
        // Attached before serializing, so the XML would name LivePanel if observers were written.
        mgr.addObserver(new LivePanel());

        String xml = XmlGenerator.getXml(mgr);
        assertFalse(xml.contains("LivePanel"));

        ButtonsMgr read = new ButtonsMgr();
        XmlParser.parse(read, xml);
        assertEquals(1, read.getButtons().size());
        LivePanel panel = new LivePanel();
        read.addObserver(panel);
        // One setHiddenShown call must produce exactly one notification, proving that the parsed
        // manager can notify observers.
        read.setHiddenShown(true, true);
        assertEquals(1, panel.updates);
    }

    @Test
    void theSavedOrderButtonsReadBackNamedByTheirTags() throws Exception {
        ButtonsMgr mgr = new ButtonsMgr();
        // Hotkey manager and second argument are null; only the tag is expected to decide the name
        // that reads back.
        mgr.getButtons().add(new TradeAction((pelbetec.HotkeyMgr) null, null, TagConstants.BUY));
        mgr.getButtons().add(new TradeAction((pelbetec.HotkeyMgr) null, null, TagConstants.TRANSMIT));

        ButtonsMgr read = new ButtonsMgr();
        XmlParser.parse(read, XmlGenerator.getXml(mgr));
        assertEquals("Buy", ((Action) read.getButtons().get(0)).getValue(Action.NAME));
        assertEquals("Transmit", ((Action) read.getButtons().get(1)).getValue(Action.NAME));
    }
}
