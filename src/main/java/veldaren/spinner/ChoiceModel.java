package veldaren.spinner;

import java.util.List;

import javax.swing.SpinnerListModel;

/**
 * The choices a spinner steps through.
 */
public class ChoiceModel extends SpinnerListModel {
    public ChoiceModel(List choices) {
        super(choices);
    }

    public ChoiceModel(Object[] choices) {
        super(choices);
    }
}
