package veldaren.spinner;

import java.util.List;

import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;

/**
 * The choices a spinner steps through: its named choices, and, when it has a value model, the
 * numbers of that model for any value that is not one of the choices.
 */
public class ChoiceModel extends SpinnerListModel {
    private SpinnerNumberModel valueModel;
    private boolean onValue;

    public ChoiceModel(List choices) {
        super(choices);
    }

    public ChoiceModel(Object[] choices) {
        super(choices);
    }

    public ChoiceModel(List choices, SpinnerNumberModel valueModel) {
        super(choices);
        this.valueModel = valueModel;
    }

    /** The numbers model of the values that are not choices; null when there is none. */
    public SpinnerNumberModel getValueModel() {
        return valueModel;
    }

    public boolean isChoice(Object value) {
        return getList().contains(value);
    }

    public Object getValue() {
        return onValue ? valueModel.getValue() : super.getValue();
    }

    /** A listed choice selects it; any other value goes to the value model, when there is one. */
    public void setValue(Object value) {
        if (valueModel == null || isChoice(value)) {
            boolean refire = onValue && getList().indexOf(value) == getList().indexOf(super.getValue());
            onValue = false;
            super.setValue(value);
            if (refire) {
                fireStateChanged();
            }
        } else {
            onValue = true;
            valueModel.setValue(value);
            fireStateChanged();
        }
    }

    public Object getNextValue() {
        return onValue ? valueModel.getNextValue() : super.getNextValue();
    }

    public Object getPreviousValue() {
        return onValue ? valueModel.getPreviousValue() : super.getPreviousValue();
    }
}
