package veldaren.spinner;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

import jutils.OptionList;

/**
 * A spinner over a choice model: its option list holds the model's choices; a value that is no
 * choice (or counts as blank) goes to the model's value model. A rejected value leaves the spinner
 * on its current value.
 */
public class ListSpinner extends JSpinner {
    private final ChoiceModel choiceModel;
    private final OptionList optionList;
    private Object mapping;

    public ListSpinner(ChoiceModel model) {
        super(model);
        this.choiceModel = model;
        this.optionList = createOptionList();
    }

    protected OptionList createOptionList() {
        return new OptionList(choiceModel.getList());
    }

    public Object getOptionList() {
        return optionList;
    }

    public ChoiceModel getChoiceModel() {
        return choiceModel;
    }

    public SpinnerNumberModel getValueModel() {
        return choiceModel.getValueModel();
    }

    /** The mapping of values to what is shown for them, as the spinner's owner sets it. */
    public Object getMapping() {
        return mapping;
    }

    public void setValue(Object value) {
        if (optionList.isBlank(value) && getValueModel() != null) {
            getValueModel().setValue(value);
            choiceModel.setValue(getValueModel().getValue());
            return;
        }
        super.setValue(value);
    }

    /** Refuses a value: error feedback, and the editor shows the current value again. */
    public void rejectValue() {
        UIManager.getLookAndFeel().provideErrorFeedback(this);
        fireStateChanged();
    }
}
