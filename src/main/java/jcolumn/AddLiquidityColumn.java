/*
 * Boolean column for the AddLiquidity order attribute, grouped with order attributes, with a
 * localized tooltip.
 */
package jcolumn;

import norrivio.attribs.AddLiquidity;

import ji18n.Language;

public class AddLiquidityColumn extends BooleanAttributeColumn {

  AddLiquidityColumn() {
    super(AddLiquidity.INSTANCE, ColumnTypes.OrderAttributesType);
    m_toolTip = Language.get("AddLiquidity_Tip");
  }

}
