package trader.quotematrix;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.CellRendererPane;

import veldaren.plaf.Flags;
import veldaren.plaf.JtsTableHeaderUI;

/**
 * Header UI for the quote matrix that paints through its own renderer pane and recolours each
 * header component after painting.
 */
public class QuoteMatrixTableHeaderUI extends JtsTableHeaderUI
{
	@Override
	protected CellRendererPane createRendererPane()
	{
		return new QuoteMatrixHeaderPainter(this);
	}

	@Override
	protected Font getHeaderFont()
	{
		// Falls back to the base font when no header is installed yet.
		if (header != null)
		{
			return header.getFont();
		}
		return super.getHeaderFont();
	}

	@Override
	public void paintHeaderComponent(Component component, Graphics g, int x, int y, int width, int height)
	{
		super.paintHeaderComponent(component, g, x, y, width, height);
		// Background is set after the base paint, so it applies to this component's next paint
		// rather than the current one.
		if (component != null)
		{
			component.setBackground(Flags.getInstance().getHeaderBackground());
		}
	}
}
