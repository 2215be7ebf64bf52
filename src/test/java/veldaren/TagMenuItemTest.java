/*
 * Builds a TagMenuItem with two 10-pixel entries, one of them with a tooltip. It checks the item's
 * width, which entry the UI's indexAt finds at points along it, and the tooltip. It also checks
 * the index doClick records after the mouse moves onto an entry or off the entries.
 */
package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import obtator.trader.common.tag.Tag;
import trader.common.TitleButtonIcon;

/**
 * A menu item with a row of entry icons: a click on an entry clicks the item with the entry's
 * index, a click elsewhere with none.
 */
class TagMenuItemTest {
    /**
     * This icon paints nothing and only gives the entries a known size.
     */
    static Icon square(final int size) {
        return new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
            }

            public int getIconWidth() {
                return size;
            }

            public int getIconHeight() {
                return size;
            }
        };
    }

    @Test
    void clickOnAnEntryClicksTheItemWithItsIndex() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            TagMenuItem item = new TagMenuItem(new Tag("Open"), null);
            item.addEntryWithTooltip(new TitleButtonIcon(square(10)), "first");
            item.addEntry(new TitleButtonIcon(square(10)));
            int plainWidth = new TagMenuItem(new Tag("Open"), null).getPreferredSize().width;
            assertTrue(item.getPreferredSize().width >= plainWidth + 20, "the entries widen the item");

            item.setSize(200, 20);
            TagMenuItemUI ui = (TagMenuItemUI) item.getUI();
            // right is the inner right edge, and the entries sit leftward from it.
            int right = 200 - item.getInsets().right;
            // The last entry covers right - 10 to right, so right - 5 lies inside it.
            assertEquals(1, ui.indexAt(item, new Point(right - 5, 10)), "the last entry sits at the right edge");
            // right - 19 lies past the last entry and a gap, inside the first entry.
            assertEquals(0, ui.indexAt(item, new Point(right - 10 - 4 - 5, 10)));
            assertEquals(TagMenuItem.NO_INDEX, ui.indexAt(item, new Point(20, 10)));
            assertEquals("first", item.getToolTipText(new MouseEvent(item, MouseEvent.MOUSE_MOVED, 0, 0, right - 10 - 4 - 5, 10, 0, false)));

            // The move records the entry under the pointer, and doClick then clicks the item with
            // that entry's index.
            item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_MOVED, 0, 0, right - 5, 10, 0, false));
            ui.doClick(null);
            assertEquals(1, item.getClickedIndex());

            item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_MOVED, 0, 0, 20, 10, 0, false));
            ui.doClick(null);
            assertEquals(TagMenuItem.NO_INDEX, item.getClickedIndex());
        });
    }
}
