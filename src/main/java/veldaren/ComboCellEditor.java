package veldaren;

import javax.swing.JComboBox;

import jtable.basic.MiscCellEditor;

/** A cell editor that picks the value from a combo box, which may also take typed text. */
public class ComboCellEditor extends MiscCellEditor {
    public ComboCellEditor(boolean editable) {
        super(new JComboBox(), editable);
    }
}
