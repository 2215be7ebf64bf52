/*
 * Header UI for the quote matrix that plugs in its own renderer pane and paints each header
 * component with a shared background. The font comes from the installed header when one is
 * present. Static accessors give the header painter this UI's header field, its sort target index
 * and its cursor-on-target flag. They are grouped by the painter step that uses them.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.table.JTableHeader;

import veldaren.plaf.Flags;
import veldaren.plaf.JtsLFTableHeaderUI;

public class QuoteMatrixTableHeaderUI extends JtsLFTableHeaderUI
{
	@Override
	protected CellRendererPane createRendererPane()
	{
		// The painter gets this UI so it can reach the static accessors below.
		return new QuoteMatrixHeaderPainter(this);
	}

	@Override
	protected Font getHeaderFont()
	{
		// When no header is set yet, the inherited font is used.
		if (header != null)
		{
			return header.getFont();
		}
		return super.getHeaderFont();
	}

	@Override
	public void paintHeaderComponent(Component component, Graphics g, int x, int y, int width, int height)
	{
		// The shared background is set after the inherited paint call, so it replaces any
		// background the superclass chose; null components are skipped.
		super.paintHeaderComponent(component, g, x, y, width, height);
		if (component != null)
		{
			component.setBackground(Flags.getInstance().getHeaderBackground());
		}
	}

	/**
	 * The painter's views of the header being painted: the header, the index of the column the
	 * sort target is on (negative for none), and whether the cursor is on the sort target.
	 */
	static JTableHeader headerForPaint(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}

	/**
	 * Every header accessor here returns the same field; they differ only by painter step.
	 */
	static JTableHeader tableHeaderForPaint(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}

	static int sortTargetForPaint(QuoteMatrixTableHeaderUI ui)
	{
		return ui.getSortTargetIndex();
	}

	static boolean sortAtCursorForPaint(QuoteMatrixTableHeaderUI ui)
	{
		return ui.isSortAtCursor();
	}

	static JTableHeader headerForCell(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}

	static JTableHeader tableHeaderForCell(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}

	static int sortTargetForCell(QuoteMatrixTableHeaderUI ui)
	{
		return ui.getSortTargetIndex();
	}

	static boolean sortAtCursorForCell(QuoteMatrixTableHeaderUI ui)
	{
		return ui.isSortAtCursor();
	}

	static JTableHeader headerForTarget(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}

	static JTableHeader tableHeaderForTarget(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}

	static JTableHeader headerForNeighbours(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}

	static JTableHeader tableHeaderForNeighbours(QuoteMatrixTableHeaderUI ui)
	{
		return ui.header;
	}
}
