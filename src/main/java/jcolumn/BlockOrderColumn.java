/*
 * A checkbox column for the block-order attribute, listed with the order attributes and marked as
 * not required.
 */
package jcolumn;

import norrivio.attribs.BlockOrder;

import ji18n.Language;

public class BlockOrderColumn extends BooleanAttributeColumn {
	BlockOrderColumn() {
		super(BlockOrder.INSTANCE, ColumnTypes.OrderAttributesType);
		m_toolTip = Language.getString("Block_Order_Tip");
	}
	
	@Override public boolean isRequired() { return false; } 
}
