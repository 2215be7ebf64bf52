/*
 * Defines an optional, right-aligned order column for the minimum quantity attribute, edited
 * through the plain text cell editor, with its tooltip set at construction.
 */
package jcolumn;

import norrivio.attribs.MinimumQuantity;

import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.MiscCellEditor;

import jxmlable.DontObfuscate;

/**
 * Minimum Quantity column.
 */
class MinQuantityColumn extends AttributeColumn implements DontObfuscate {

  private static final long serialVersionUID = 1L;

  @Override public boolean isRequired() { return false; }

  MinQuantityColumn() {
    super(MinimumQuantity.INSTANCE, ColumnTypes.OrderQuantityType);
    m_alignment = SwingConstants.RIGHT;
    m_width = 40;
    m_toolTip = Language.get("Min_Quantity_Tip");
    m_cellEditor = MiscCellEditor.TEXT;
  }

}
