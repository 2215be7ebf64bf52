package jcolumn;

public class NumericFieldEditor {
    /** The numeric text field the editor edits in. */
    final trader.common.document.NumericTextField field = new trader.common.document.NumericTextField(10);
}
