/*
 * Column that edits one enumeration attribute of a row's order through a combo box built for that
 * attribute, which also serves as the cell editor.
 */
package jcolumn;

import norrivio.EnumAttribute;
import norrivio.components.AttributeComboBox;

import java.awt.Component;

import jclient.DataRow;
import jclient.Order;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

import jxmlable.DontObfuscate;

/**
 * displays the text of an enumeration in a combo {@link EnumAttribute} 
 */
public class EnumColumn extends AttributeColumn
implements DontObfuscate {
            
        /**
         * Transient, so it is left out when the column is serialized; the constructor creates it
         * together with the cell editor.
         */
        protected transient AttributeComboBox combo;
    public AttributeComboBox getCombo() {
        return combo;
    }
	
	public EnumColumn(EnumAttribute attrib, MenuEntry menuEntry) {
		super(attrib, menuEntry);
                combo = new AttributeComboBox( attrib, false);
                m_cellEditor = new MiscCellEditor( combo, false);
            }
    
    @Override
    public void onEditCell(
        ColumnTableModel model, Object data, Component comp, boolean selected) {
        // Each time editing starts, the items are cleared and refilled, and then the combo is
        // loaded from the row's order.
        combo.removeAllItems();
        combo.fillItems();
        Order order = ((DataRow)data).getOrder();
        getCombo().loadFrom( order); 
    }
    
    @Override
    public void onValueSet(
        ColumnTableModel model, Object data, Object newValue) {
        // The value passed in is ignored; the combo's current selection is written into the order.
        Order order = ((DataRow)data).getOrder();
       	combo.saveTo( order);
    }
    
}
