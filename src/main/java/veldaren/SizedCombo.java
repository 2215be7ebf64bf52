/*
 * Swaps in a basic combo UI whose popup is a SizedComboPopup, and offers getPopupWidth, which
 * works out a popup width from the renderer's preferred item widths.
 */
package veldaren;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * A combo box whose popup is as wide as its widest item, and never narrower than the box.
 */
public class SizedCombo extends ComboBox {
    public SizedCombo() {
    }

    public SizedCombo(Object[] items) {
        super(items);
    }

    /**
     * Called on each look-and-feel change, so the basic UI with the sized popup replaces the
     * current look's own UI every time.
     */
    public void updateUI() {
        setUI(new BasicComboBoxUI() {
            protected ComboPopup createPopup() {
                return new SizedComboPopup(SizedCombo.this);
            }
        });
    }

    /**
     * Example: a box 80 wide with items rendering 60 and 120 wide gives max(80, 64, 124) = 124;
     * with no items the box's own width is returned.
     */
    static int getPopupWidth(SizedCombo combo) {
        int width = combo.getWidth();
        ListCellRenderer renderer = combo.getRenderer();
        JList list = new JList();
        for (int i = 0; i < combo.getItemCount(); i++) {
            java.awt.Component c = renderer.getListCellRendererComponent(list, combo.getItemAt(i), i, false, false);
            width = Math.max(width, c.getPreferredSize().width + 4);
        }
        return width;
    }
}
