/*
 * Amount document that ignores any request to set the column's placeholder text and keeps its
 * current content; other text is set normally.
 */
package jcolumn;

import veldaren.AmountTextDocument;

class VolatilityTextField extends AmountTextDocument {
    final OrdVolatilityColumn column;

    VolatilityTextField(OrdVolatilityColumn column) {
        this.column = column;
    }

    @Override
    public void setText(String text) {
        if(OrdVolatilityColumn.placeholderText().equals(text)) {
            return;
        }

        super.setText(text);
    }
}
