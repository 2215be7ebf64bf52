package jtoolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A toolbar item as the toolbars build it from an action.
 */
class ToolBarTest {
    static class CountingAction extends AbstractAction {
        final AtomicInteger runs = new AtomicInteger();

        CountingAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent e) {
            runs.incrementAndGet();
        }
    }

    @Test
    void mainButtonRunsTheActionAndFollowsTheItemsState() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CountingAction action = new CountingAction("Buy");
            ToolBar item = new ToolBar(action, "Trade", new ToolbarComponentFactory[0], true);

            assertSame(item.getButton(), ToolBar.leftButtonOf(item));
            assertNull(ToolBar.rightButtonOf(item), "no popup without factories");
            assertEquals("Trade", item.getButton().getText());
            assertEquals("Trade", item.getDescription());

            item.getButton().doClick();
            assertEquals(1, action.runs.get());

            item.setShowText(false);
            assertNull(item.getButton().getText());
            item.setShowText(true);
            item.setLabel("Sell");
            assertEquals("Sell", item.getButton().getText());

            item.setEnabledState(false);
            assertTrue(item.getButton().isEnabled(), "only a stateful item follows its check");
            item.setStateful(true);
            item.setEnabledState(false);
            assertFalse(item.getButton().isEnabled());
            item.getButton().doClick();
            assertEquals(1, action.runs.get(), "a disabled item does not run");

            assertEquals(1, ToolBar.displayModeOf(item));
            assertEquals(0, ToolBar.displayModeOf(new ToolBar(null, null, null, true)), "without action the item only opens its popup");
        });
    }

    @Test
    void layoutGivesTheMainButtonTheWidth() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ToolBar item = new ToolBar(new CountingAction("Quote"));
            item.setSize(200, 30);
            item.doLayout();
            assertEquals(200 - item.getInsets().left - item.getInsets().right, item.getButton().getWidth());
        });
    }

    @Test
    void itemWithToolsGetsAnArrowThatOpensThem() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            final AtomicInteger made = new AtomicInteger();
            ToolbarComponentFactory tool = new ToolbarComponentFactory() {
                public javax.swing.JComponent createComponent(pelbetec.HotkeyMgr mgr, boolean multipleItems) {
                    made.incrementAndGet();
                    return new javax.swing.JMenuItem("Tool " + made.get());
                }

                public String getTooltip() {
                    return "tool";
                }

                public Class getComponentClass() {
                    return javax.swing.JMenuItem.class;
                }
            };
            ToolBar item = new ToolBar(new CountingAction("Orders"), "Orders", new ToolbarComponentFactory[] { tool, tool }, true);
            assertSame(item.getArrowButton(), ToolBar.rightButtonOf(item));
            assertSame(item, item.getArrowButton().getParent());

            item.getArrowButton().doClick();
            assertEquals(2, made.get(), "each click builds the tools afresh");
            assertEquals(2, item.getPopupMenu().getComponentCount());
            assertEquals("Tool 1", ((javax.swing.JMenuItem) item.getPopupMenu().getComponent(0)).getText());
        });
    }
}
