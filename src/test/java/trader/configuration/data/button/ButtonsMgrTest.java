package trader.configuration.data.button;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

/** A tool's buttons are saved with the settings; the open panels that watch them are not. */
class ButtonsMgrTest {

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
        mgr.addObserver(new LivePanel());

        String xml = XmlGenerator.getXml(mgr);
        assertFalse(xml.contains("LivePanel"));

        ButtonsMgr read = new ButtonsMgr();
        XmlParser.parse(read, xml);
        assertEquals(1, read.getButtons().size());
        LivePanel panel = new LivePanel();
        read.addObserver(panel);
        read.setHiddenShown(true, true);
        assertEquals(1, panel.updates);
    }
}
