/*
 * List spinner whose option list treats the empty string as blank and whose value is capped by the
 * model's maximum. It adds direct steps between the lower and upper choices. setMap feeds one map
 * to both the value mapping and the model's allowed values.
 */
package feature.integratedticket.orderentry;

import java.util.Arrays;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SpinnerModel;

import veldaren.spinner.ChoiceModel;
import veldaren.spinner.ListSpinner;
import jutils.OptionList;
import trader.common.tag.TagConstants;

public class ValueSpinner extends ListSpinner {

    public ValueSpinner(ChoiceModel model) {
        super(model);
    }

    @Override
    protected JComponent createEditor(SpinnerModel model) {
        return new ValueSpinnerEditor(this, this, null);
    }

    @Override
    protected OptionList createOptionList() {
        final OptionList m = super.createOptionList();
        // The empty string counts as a blank entry in the option list.
        m.setBlankValues(Arrays.asList(new String[] {""}));
        return m;
    }

    @Override
    public void setValue(Object value) {
        // With a maximum of 10, the Integer 11 is rejected and 10 accepted. A non-string,
        // non-Integer value is rejected, while any string passes. Without a maximum, every value
        // reaches the base class.
        Integer max = (Integer)getValueModel().getMaximum();
        if (!(value instanceof String) && max != null) {
            if (value instanceof Integer) {
                int ret = ((Integer)value).compareTo(max);
                if (ret > 0) {
                    rejectValue();
                    return;
                }
            } else {
                rejectValue();
                return;
            }
        }
        super.setValue(value);
    }



    @Override
    public Object getNextValue() {
        // Stepping up from the lower choice jumps to the upper choice only if the option list
        // contains it; otherwise the default next value applies.
        if(getValue().equals(TagConstants.LOWER_CHOICE.getText())) {
            if (((OptionList)getOptionList()).getValues().contains(TagConstants.UPPER_CHOICE.getText())) {
                return(TagConstants.UPPER_CHOICE.getText());
            }
        }
        return super.getNextValue();
    }

    @Override
    public Object getPreviousValue() {
        // Stepping down from the upper choice always returns the lower choice, without checking
        // the option list.
        if(getValue().equals(TagConstants.UPPER_CHOICE.getText())) {
            return(TagConstants.LOWER_CHOICE.getText());
        }
        return super.getPreviousValue();
    }

    /**
     * The same map drives both the displayed mapping and the allowed values. clearMap clears only
     * the mapping and leaves the allowed values as they were.
     */
    public void setMap(Map m) {
        ((ValueMapping)getMapping()).setMap(m);
        ((FilteredSpinner)getValueModel()).setAllowedValues(m);
    }

    public void clearMap() {
        ((ValueMapping)getMapping()).clear();
    }

    @Override
    public ChoiceModel getChoiceModel() {
        return super.getChoiceModel();
    }

    @Override
    public SpinnerModel getModel() {
        // Returns the choice model, so getModel and getChoiceModel hand out the same object.
        return getChoiceModel();
    }

}
