package veldaren;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Changes an amount field's amount as the mouse is dragged over it with the button down: every
 * STEP_PIXELS upwards adds one step (a unit divided by the field's magnifier), downwards takes one
 * off. A field whose text is no number is not dragged.
 */
class AmountDragHandler extends MouseAdapter {
    static final int STEP_PIXELS = 4;

    private BigDecimal startAmount;
    private int startY;

    public boolean isDragging() {
        return startAmount != null;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        AmountTextDocument field = (AmountTextDocument) e.getSource();
        startAmount = null;
        if (!field.isEnabled() || !field.isEditable()) return;
        try {
            startAmount = new BigDecimal(field.getText().trim());
            startY = e.getY();
        } catch (NumberFormatException ex) {
            // not a number: no drag
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        startAmount = null;
    }

    /** Shows the start amount moved by the steps the point lies above or below the start. */
    public void dragTo(AmountTextDocument field, Point point) {
        int steps = (startY - point.y) / STEP_PIXELS;
        int magnifier = Math.max(1, field.getMagnifier());
        int scale = Math.max(startAmount.scale(), stepScale(magnifier));
        BigDecimal step = BigDecimal.ONE.divide(BigDecimal.valueOf(magnifier), scale, RoundingMode.HALF_UP);
        field.setText(startAmount.add(step.multiply(BigDecimal.valueOf(steps))).setScale(scale, RoundingMode.HALF_UP).toPlainString());
    }

    /** Decimals needed to show one step exactly, or the magnifier's decimal digits if no exact form exists. */
    private static int stepScale(int magnifier) {
        try {
            return BigDecimal.ONE.divide(BigDecimal.valueOf(magnifier)).scale();
        } catch (ArithmeticException ex) {
            return (int) Math.ceil(Math.log10(magnifier));
        }
    }
}
