/*
 * Checks two window helpers: the close menu item, and how icons from IconRegistry are written to
 * and read from XML.
 */
package trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.jupiter.api.Test;

class TitleButtonsTest {

    @Test
    void closeItemClosesItsWindowThroughItsCloseOperation() throws Exception {
        final JFrame[] frame = new JFrame[1];
        final boolean[] closing = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame("t");
            frame[0].setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            frame[0].addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    closing[0] = true;
                }
            });
            frame[0].pack();
            frame[0].setVisible(true);
            // The click raises windowClosing and leaves the disposing to the frame's
            // DISPOSE_ON_CLOSE setting, which the listener flag and the displayable check confirm
            // after the task ends.
            new CloseItem(frame[0]).doClick();
        });
        assertTrue(closing[0]);
        assertFalse(frame[0].isDisplayable());
    }

    /**
     * A bare holder whose one field the XML generator writes and the parser fills.
     */
    static class IconHolder {
        Object icon;
    }

    @Test
    void aSavedIconKeepsOnlyItsKeyAndReadsBackAsTheRegistrysIcon() throws Exception {
        IconHolder saved = new IconHolder();
        saved.icon = IconRegistry.find("settings_test_icon", "", 20);
        String xml = jxmlable.XmlGenerator.getXml(saved);
        // The XML names no ImageIcon, so the icon is written as its registry key; parsing it back
        // yields the very instance the registry returned, at height 20.
        assertFalse(xml.contains("ImageIcon"));
        IconHolder read = new IconHolder();
        jxmlable.XmlParser.parse(read, xml);
        assertSame(saved.icon, read.icon);
        assertEquals(20, ((javax.swing.Icon) read.icon).getIconHeight());
    }
}
