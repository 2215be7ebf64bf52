/*
 * Sends an AmountTextDocument synthetic button-1 mouse events and checks two things: with a
 * magnifier of 100, each whole STEP_PIXELS a drag travels from the press point moves the amount by
 * 0.01, and a release or non-numeric text stops all change.
 */
package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/** An amount field (the Discretionary column's editor) changes its amount as the mouse drags over it: a step every STEP_PIXELS, up adds and down takes off. */
class AmountFieldDragTest {

    /**
     * The event goes straight to the field through dispatchEvent, so no window is needed; only y
     * varies.
     */
    private static void mouse(AmountTextDocument field, int id, int y) {
        field.dispatchEvent(new MouseEvent(field, id, 0, InputEvent.BUTTON1_DOWN_MASK, 5, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void draggingUpAndDownStepsTheAmountByOneOverTheMagnifier() {
        AmountTextDocument field = new AmountTextDocument();
        field.setMagnifier(100, "1.50");
        mouse(field, MouseEvent.MOUSE_PRESSED, 40);
        final int step = AmountDragHandler.STEP_PIXELS;
        // This is two steps plus one pixel up; the partial step is dropped, giving 1.50 + 0.02.
        mouse(field, MouseEvent.MOUSE_DRAGGED, 40 - 2 * step - 1);
        assertEquals("1.52", field.getText());
        // The count is taken from the press point, not from the last drag, giving 1.50 - 0.03.
        mouse(field, MouseEvent.MOUSE_DRAGGED, 40 + 3 * step);
        assertEquals("1.47", field.getText());
        mouse(field, MouseEvent.MOUSE_RELEASED, 40 + 3 * step);
        mouse(field, MouseEvent.MOUSE_DRAGGED, 0);
        assertEquals("1.47", field.getText(), "a drag after the release changed the amount");
        field.setText("abc");
        mouse(field, MouseEvent.MOUSE_PRESSED, 40);
        mouse(field, MouseEvent.MOUSE_DRAGGED, 40 - 5 * step);
        assertEquals("abc", field.getText(), "a field that holds no number was dragged");
    }
}
