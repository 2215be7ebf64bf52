package veldaren;

import javax.swing.JTextField;

/** The text field an amount is edited in (a cell editor's field). */
public class AmountTextDocument extends JTextField {
    /** The scale the amount is edited in: the number of editing steps in one unit of the amount. */
    private int magnifier = 1;

    public int getMagnifier() {
        return magnifier;
    }

    /** Sets the scale of the amount and shows the amount's text. */
    public void setMagnifier(int magnifier, String text) {
        this.magnifier = magnifier;
        setText(text);
    }

    private final AmountDragHandler dragHandler = new AmountDragHandler();

    public AmountTextDocument() {
        addMouseListener(dragHandler);
        addMouseMotionListener(new DragMouseAdapter(this));
    }

    static AmountDragHandler getDragHandler(AmountTextDocument field) {
        return field.dragHandler;
    }

    /** Shows the amount formatted; the text it was read from is not kept. */
    public void setFormattedText(String formatted, String raw) {
        setText(formatted);
    }
}
