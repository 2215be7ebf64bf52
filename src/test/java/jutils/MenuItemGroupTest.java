package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.junit.jupiter.api.Test;

/**
 * A menu item of an action follows the action's text and its "jts-visible" property; with
 * hideWhenDisabled it is hidden while the action is disabled.
 */
class MenuItemGroupTest {
    static class TestAction extends AbstractAction {
        TestAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent e) {
        }
    }

    @Test
    void followsVisibilityOfAction() {
        TestAction action = new TestAction("Load");
        MenuItemGroup item = new MenuItemGroup(action);
        assertEquals("Load", item.getText());
        assertTrue(item.isVisible());

        action.putValue("jts-visible", Boolean.FALSE);
        assertFalse(item.isVisible());
        action.putValue("jts-visible", Boolean.TRUE);
        assertTrue(item.isVisible());

        // a disabled action keeps a plain item visible, but hides one that asks for it
        action.setEnabled(false);
        assertTrue(item.isVisible());
        MenuItemGroup hiding = new MenuItemGroup(action, true);
        assertFalse(hiding.isVisible());
        action.setEnabled(true);
        assertTrue(hiding.isVisible());
    }
}
