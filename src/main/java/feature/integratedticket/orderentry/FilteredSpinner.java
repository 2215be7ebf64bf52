/*
 * Spinner model that shows the clear label for an empty string or an unset Integer, and reports
 * that label, or a null previous value, as an empty string.
 */
package feature.integratedticket.orderentry;

import java.util.Map;

import veldaren.spinner.ClearableSpinnerModel;
import jutils.StringUtils;

public class FilteredSpinner extends ClearableSpinnerModel {
    private Map allowedValues;
    public void setAllowedValues(Map allowedValues) {
        this.allowedValues = allowedValues;
    }

    @Override
    public void setValue(Object value) {
        // An unset Integer is kept as a value only when the allowed map has its String.valueOf
        // form as a key.
        boolean clear = "".equals(value) ||
                (value instanceof Integer && StringUtils.isUnset(((Integer) value).intValue()) &&
                        (allowedValues == null || !allowedValues.containsKey(String.valueOf(value))));
        if (clear) {
            super.setValueWithText(getClearLabel(), "");
        } else {
            super.setValue(value);
        }
    }

    // return the previous value unless it is the clear label
    @Override
    public Object getPreviousValue() {
        Object previous = super.getPreviousValue();
        if (previous == null) return "";
        else return previous.equals(getClearLabel()) ? "" : previous;
    }
}
