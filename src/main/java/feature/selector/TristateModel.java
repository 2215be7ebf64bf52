package feature.selector;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

/**
 * The button model of a TristateCheckBox: it holds the box's state, shows SELECTED and PARTIAL as
 * selected, and PARTIAL also as armed and pressed, which draws the box greyed.
 */
public class TristateModel extends JToggleButton.ToggleButtonModel {
    private TristateCheckBox.State state = TristateCheckBox.State.NOT_SELECTED;

    /**
     * Takes over the enabled state and mnemonic of the box's original model; the last argument
     * is unused.
     */
    TristateModel(TristateCheckBox owner, ButtonModel original, Object unused) {
        setEnabled(original.isEnabled());
        setMnemonic(original.getMnemonic());
    }

    static void applyState(TristateModel model, TristateCheckBox.State state) {
        model.state = state;
        model.setSelectedState(state != TristateCheckBox.State.NOT_SELECTED);
        model.fireStateChanged();
    }

    TristateCheckBox.State getState() {
        return state;
    }

    /**
     * A click or key press moves NOT_SELECTED to SELECTED, SELECTED to PARTIAL and PARTIAL back to
     * NOT_SELECTED; a disabled box stays as it is.
     */
    static void advance(TristateModel model) {
        if (!model.isEnabled()) return;
        switch (model.state) {
            case NOT_SELECTED:
                applyState(model, TristateCheckBox.State.SELECTED);
                break;
            case SELECTED:
                applyState(model, TristateCheckBox.State.PARTIAL);
                break;
            default:
                applyState(model, TristateCheckBox.State.NOT_SELECTED);
        }
    }

    private void setSelectedState(boolean selected) {
        super.setSelected(selected);
    }

    public boolean isArmed() {
        return state == TristateCheckBox.State.PARTIAL || super.isArmed();
    }

    public boolean isPressed() {
        return state == TristateCheckBox.State.PARTIAL || super.isPressed();
    }
}
