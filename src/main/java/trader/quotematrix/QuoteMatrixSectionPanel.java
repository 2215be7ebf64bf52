/*
 * Puts a quote matrix table under its header in one panel whose preferred height is raised to the
 * layout's minimum cell height. getSectionSize returns the size from before that raise.
 */
package trader.quotematrix;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

@SuppressWarnings("serial")
class QuoteMatrixSectionPanel extends JPanel {
	final QuoteMatrixRowLayout layout;

	private QuoteMatrixSectionPanel(QuoteMatrixRowLayout layout, QuoteMatrixTable table) {
		super(new BorderLayout());
		this.layout = layout;
		this.add(table.getTableHeader(), BorderLayout.NORTH);
		this.add(table, BorderLayout.CENTER);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		int ch = QuoteMatrixRowLayout.getMinCellHeight(this.layout);
		// Only raises the height; a taller content height is kept as it is.
		if (ch > d.height)
			d.height = ch;
		return d;
	}

	private Dimension getBasePreferredSize() {
		return super.getPreferredSize();
	}

	// package-level access to the private constructor
	QuoteMatrixSectionPanel(QuoteMatrixRowLayout layout, QuoteMatrixTable table, TableResizeListener unused) {
		this(layout, table);
	}

	static Dimension getSectionSize(QuoteMatrixSectionPanel panel) {
		return panel.getBasePreferredSize();
	}

}
