/*
 * Right-aligned column for the ActiveSize order attribute, grouped with the order quantity
 * columns, with a localized tooltip.
 */
package jcolumn;

import norrivio.attribs.ActiveSize;

import javax.swing.JLabel;

import ji18n.Language;

/**
 * Attribute "Active Size"
 */
public class ActiveSizeColumn extends AttributeColumn {

  public ActiveSizeColumn() {
    super(ActiveSize.INSTANCE, ColumnTypes.OrderQuantityType);
    m_alignment = JLabel.RIGHT;
    m_toolTip = Language.get("ActiveSize_Tip");
  }

}
