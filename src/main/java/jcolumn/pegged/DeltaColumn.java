/*
 * Defines a table column for the Delta attribute under the PEGGED build flag. It is right-aligned,
 * has a localized tooltip and uses the plain TEXT cell editor.
 */
package jcolumn.pegged;

import norrivio.attribs.Delta;

import javax.swing.SwingConstants;

import jcolumn.AttributeColumn;
import jcolumn.BuildFlags;

import ji18n.Language;

import jtable.basic.MiscCellEditor;

import jxmlable.Xmlable;

public class DeltaColumn extends AttributeColumn implements Xmlable {
	private static final long serialVersionUID = 1L;

	public String getColumnId() {
		return "DeltaColumn";
	}

	public DeltaColumn() {
		super( Delta.INSTANCE, BuildFlags.PEGGED);
		m_alignment = SwingConstants.RIGHT;
		m_toolTip = Language.getString( "Column_Tip_52");
		m_cellEditor = MiscCellEditor.TEXT;
	}
}
