package veldaren.table;

import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/** The drop-down list of a combo box whose arrow button presses go through ComboMouseHandler. */
public class DropDownPopup extends BasicComboPopup {

    public DropDownPopup(JComboBox box) {
        super(box);
    }

    @Override
    protected MouseListener createMouseListener() {
        return new ComboMouseHandler(this);
    }

    /**
     * The popup's own mouse handler, open to ComboMouseHandler, which extends it.
     */
    class PopupMouseHandler extends InvocationMouseHandler {
    }
}
