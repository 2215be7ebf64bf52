/*
 * Replaces the base popup's display with a ComboPopupView that exists only while open, so
 * isVisible reports on that view instead. setVisible(true) builds the view once through
 * GradientBorder.createPopup; setVisible(false) clears the filter model's value, closes and drops
 * the view, then closes the owner's entry when there is one. Mouse input goes to a
 * ComboMouseHandler.
 */
package feature.clearing;

import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

final class ClearingComboPopup extends BasicComboPopup {

    final ClearingComboBox owner;
    /**
     * Null while closed; repeated show or hide calls return early on this field.
     */
    private ComboPopupView popup;

    private ClearingComboPopup(ClearingComboBox owner, JComboBox box) {
        super(box);
        this.owner = owner;
    }

    @Override
    public boolean isVisible() {
        return popup == null ? false : popup.isVisible();
    }

    @Override
    protected MouseListener createMouseListener() {
        return new ComboMouseHandler(this);
    }

    @Override
    public void setVisible(boolean b) {
        if (b) {
            if (popup != null)
                return;
            popup = GradientBorder.createPopup((ClearingComboBox)comboBox, new PopupListener(this));
        }
        else
        {
            if (popup == null)
                return;
            owner.getFilterModel().setValue((String) null);
            popup.closePopup();
            popup = null;
            if (ClearingComboBox.entryOf(owner) == null)
                return;
            ClearingComboBox.entryOf(owner).close();
        }
    }


    ClearingComboPopup(ClearingComboBox owner, JComboBox box, SyntheticMarker m) {
        this(owner, box);
    }
    /**
     * Lets code in this package install a view directly and returns it so the caller can keep
     * using it.
     */
    static ComboPopupView setPopup(ClearingComboPopup comboPopup, ComboPopupView createPanel)
    {
        comboPopup.popup = createPanel;
        return createPanel;
    }

    /**
     * The popup's own mouse handler, open to ComboMouseHandler, which extends it.
     */
    class PopupMouseHandler extends InvocationMouseHandler {
    }
}
