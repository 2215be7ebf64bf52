package jcolumn;

import trader.common.document.FilterableInput;
import trader.common.document.InputFilter;

/**
 * The text field that edits an underlying column's symbol; typing passes the filter.
 */
public class UnderlyingField extends FilterableInput {
    final EditableUnderlyingColumn column;

    public UnderlyingField(EditableUnderlyingColumn column, InputFilter filter) {
        super(filter);
        this.column = column;
    }
}
