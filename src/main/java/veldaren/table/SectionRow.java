package veldaren.table;

import java.awt.Color;
import java.awt.Component;
import jtable.row.RowContainer;

public class SectionRow {
	private static int observerIds;

	private Color m_rowBackground;
	private Color m_rowForeground;

	public SectionRow(RowContainer table, int observerId, String title, Color backgroundColor) {
		m_rowBackground = backgroundColor;
	}

	/** A new id for the next section row's observer. */
	public static synchronized int nextObserverId() {
		return ++observerIds;
	}

	public void setRowBackground(Color color) {
		m_rowBackground = color;
	}

	public void setRowForeground(Color color) {
		m_rowForeground = color;
	}

	/** Gives a cell of the row the row's colours, where they are set. */
	protected void applyCellStyle(Component component) {
		if (m_rowBackground != null)
			component.setBackground(m_rowBackground);
		if (m_rowForeground != null)
			component.setForeground(m_rowForeground);
	}
}
