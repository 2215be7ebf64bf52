/*
 * Boolean column for the AllOrNone order attribute, grouped with the order attribute columns, with
 * a localized tooltip.
 */
package jcolumn;

import norrivio.attribs.AllOrNone;

import ji18n.Language;

/**
 * Attribute "AllOrNone"
 */
class AllOrNoneColumn
  extends BooleanAttributeColumn {

  AllOrNoneColumn() {
    super(AllOrNone.INSTANCE, ColumnTypes.OrderAttributesType);
    m_toolTip = Language.get("AllOrNone_Tip");
  }

}
