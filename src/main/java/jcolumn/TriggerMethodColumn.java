/*
 * Edits an order's trigger method in a combo box whose choices depend on the security type of the
 * row's order.
 */
package jcolumn;

import norrivio.attribs.TriggerMethod;

import java.awt.Component;

import jclient.RowContext;

import jfix.FixTriggerMethod;
import jfix.TwsEnum;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

/**
 * Trigger method column 
 */
public class TriggerMethodColumn extends EnumColumn {

    /**
     * Constructor
     */
    public TriggerMethodColumn() {
        super( TriggerMethod.INSTANCE, ColumnTypes.OrderAttributesType);
        m_toolTip = Language.get( "TriggerMethod_Tip");
    }

    /** {@inheritDoc} */
    @Override
    public void onEditCell( ColumnTableModel table, Object value, Component renderer, boolean isEditing) {
        // Clearing and refilling on each edit leaves only the methods valid for this order's
        // security type; it happens before super.onEditCell so editing starts from the new list.
        getCombo().removeAllItems();
        TwsEnum.fill( FixTriggerMethod.valuesFor(((RowContext) value).getOrder().getSecType()), getCombo());
        super.onEditCell( table, value, renderer, isEditing);
    }
}
