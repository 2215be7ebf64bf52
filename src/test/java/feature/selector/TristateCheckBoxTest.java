/*
 * Checks the box's state through its model via modelOf. Presses are made by calling a fresh
 * TristateMouseListener's mousePressed directly, with no event dispatch.
 */
package feature.selector;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/**
 * The three-state check box: its states as selection and look, and the order a press moves them in.
 */
class TristateCheckBoxTest {

    /**
     * Reads the three-way state from the box's model, since isSelected alone cannot tell PARTIAL
     * from SELECTED.
     */
    private static TristateCheckBox.State stateOf(TristateCheckBox box) {
        return TristateCheckBox.modelOf(box).getState();
    }

    private static void press(TristateCheckBox box) {
        new TristateMouseListener(box).mousePressed(new MouseEvent(box, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    }

    @Test
    void statesShowAndCycleOnPress() {
        TristateCheckBox box = new TristateCheckBox("All");
        // A new box starts PARTIAL, which shows as selected and pressed at once.
        assertSame(TristateCheckBox.State.PARTIAL, stateOf(box));
        assertTrue(box.isSelected());
        assertTrue(box.getModel().isPressed());

        box.setSelected(false);
        assertSame(TristateCheckBox.State.NOT_SELECTED, stateOf(box));
        assertFalse(box.isSelected());

        // Presses cycle NOT_SELECTED to SELECTED to PARTIAL and back to NOT_SELECTED; SELECTED is
        // not pressed.
        press(box);
        assertSame(TristateCheckBox.State.SELECTED, stateOf(box));
        assertTrue(box.isSelected());
        assertFalse(box.getModel().isPressed());
        press(box);
        assertSame(TristateCheckBox.State.PARTIAL, stateOf(box));
        press(box);
        assertSame(TristateCheckBox.State.NOT_SELECTED, stateOf(box));

        box.setEnabled(false);
        // A disabled box ignores a press and keeps its state.
        press(box);
        assertSame(TristateCheckBox.State.NOT_SELECTED, stateOf(box));
    }
}
