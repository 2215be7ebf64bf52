/*
 * Checks that MethodAction finds a method of its target by name and calls it when the action runs.
 * A method that takes a Component receives the event's source, a method without arguments is
 * simply called, and an unknown name makes the action do nothing.
 */
package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import trader.action.MethodAction;

/**
 * Actions that call a method of their target by name, as the menus and toolbars make them.
 */
class ReflectUtilsTest {
    public static class Target {
        Component source;
        /**
         * Counts calls of the no-argument method, so the last assertion can show that the unknown
         * name ran nothing.
         */
        int plainRuns;

        public void onOpen(Component c) {
            source = c;
        }

        public void onRefresh() {
            plainRuns++;
        }
    }

    @Test
    void actionCallsTheTargetsMethodWithTheSourceOrWithout() {
        Target target = new Target();
        JButton button = new JButton();

        // The button is the event's source, so onOpen receives that same button instance.
        new MethodAction(target, "Open", "onOpen").actionPerformed(new ActionEvent(button, 0, "open"));
        assertSame(button, target.source, "a method taking a Component gets the event's source");

        new MethodAction(target, "Refresh", "onRefresh").actionPerformed(new ActionEvent(button, 0, "refresh"));
        assertEquals(1, target.plainRuns, "else the no-argument method runs");

        // actionPerformed returns without throwing for a name with no matching method, and the
        // count stays at 1.
        new MethodAction(target, "Missing", "onMissing").actionPerformed(new ActionEvent(button, 0, "x"));
        assertEquals(1, target.plainRuns, "an unknown method is logged, nothing runs");
    }
}
