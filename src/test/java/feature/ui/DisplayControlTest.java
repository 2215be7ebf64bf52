/*
 * Checks that collapsing a display control hides its body panel, fires the listener once per real
 * change of expanded state, and leaves a footer hidden by its owner hidden; content visibility
 * also follows the content component itself.
 */
package feature.ui;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import trader.common.tag.DescriptionTag;

class DisplayControlTest {

    @Test
    void collapsingHidesTheBodyAndTellsTheListenerOncePerChange() {
        JLabel content = new JLabel("body");
        DisplayControl control = new DisplayControl(new DescriptionTag("Statistics"), true, content);
        // A one-element array lets the lambda count events, since a lambda cannot assign a local
        // variable.
        final int[] events = new int[1];
        control.setListener(e -> events[0]++);
        control.getFooter().setVisible(false);

        control.setExpanded(false);
        assertFalse(control.isExpanded());
        assertFalse(control.isContentVisible());
        assertFalse(control.getBodyPanel().isVisible());
        control.setExpanded(false);
        assertEquals(1, events[0], "no event when the state does not change");

        control.setExpanded(true);
        assertTrue(control.isContentVisible());
        assertEquals(2, events[0]);
        assertFalse(control.getFooter().isVisible(), "a footer hidden by the owner stays hidden");

        content.setVisible(false);
        assertFalse(control.isContentVisible());
    }
}
