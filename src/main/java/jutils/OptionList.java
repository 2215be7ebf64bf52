/*
 * Holds the offered values, copied from the constructor's list, and a separate blank list; isBlank
 * accepts null and any value in that list.
 */
package jutils;

import java.util.ArrayList;
import java.util.List;

/** The values a list spinner offers, and the values that count as blank. */
public class OptionList {
    private final List values = new ArrayList();
    private List blankValues = new ArrayList();

    public OptionList() {
    }

    public OptionList(List values) {
        if (values != null)
            this.values.addAll(values);
    }

    public List getValues() {
        return values;
    }

    public void setBlankValues(List blankValues) {
        // Keeps a copy of the list; null leaves null as the only blank value.
        this.blankValues = blankValues == null ? new ArrayList() : new ArrayList(blankValues);
    }

    public boolean isBlank(Object value) {
        return value == null || blankValues.contains(value);
    }
}
