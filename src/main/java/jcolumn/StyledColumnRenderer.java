/*
 * Each decorator decides per row through isApplicable; renderCell then appends labels for the cell
 * text, icon and style, and measureAll sums the room the applicable icons need. Subclasses supply
 * applicability, style name, decoration text and icon, and may override the cell text and whether
 * the icon sits in a label of its own. The decorator list is fixed once, when the class is
 * initialised.
 */
package jcolumn;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.style.StyleDecoratedRenderer;

import jtable.basic.MultiTextRenderer;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.TitleButtonIcon;

/**
 * Decorators that add styled text and icons to security description cells.
 * Every registered decorator renders into the cell's renderer through the
 * static render and measure methods.
 */
public abstract class StyledColumnRenderer
{
	private static final Dimension ZERO_SIZE = new Dimension(0, 0);
	private static final String SPAN_CLOSE = "</span>";
	private static final String HTML_CLOSE = "</html>";
	private static final String HTML_OPEN = "<html>";

	/**
	 * Decorators run in list order, so their labels appear in the order NameRenderer, AccessTag,
	 * InfoRenderer, DescriptionRenderer.
	 */
	public static void renderAll(final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		for(final Iterator i = DECORATORS.iterator(); i.hasNext();)
		{
			final StyledColumnRenderer i_renderer = (StyledColumnRenderer)i.next();
			i_renderer.renderCell(layout, context, renderer);
		}
	}

	/**
	 * Sum of icon width plus 5 pixels for every applicable decorator, e.g. two applicable
	 * decorators with 16-pixel icons give 42.
	 */
	public static int measureAll(final RowContext context, final MultiTextRenderer renderer)
	{
		int r = 0;
		for(final Iterator i = DECORATORS.iterator(); i.hasNext();)
		{
			final StyledColumnRenderer i_renderer = (StyledColumnRenderer)i.next();
			r += i_renderer.measureCell(context, renderer);
		}
		return r;
	}

	protected abstract boolean isApplicable(RowContext context, MultiTextRenderer renderer);

	protected String getCellText(final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		return (renderer.getText());
	}

	protected boolean showsIcon()
	{
		return false;
	}

	protected abstract String getStyleName(Layout layout, RowContext row);

	protected abstract String decorateText(String cellText, Layout layout, RowContext context, MultiTextRenderer renderer);

	protected abstract TitleButtonIcon getIcon();

	/**
	 * Private; subclasses are built through the RendererAccess constructor below, which delegates
	 * here.
	 */
	private StyledColumnRenderer()
	{
	}

	private void renderCell(final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		if(isApplicable(context, renderer))
		{
			// Both texts are computed before this call adds any label, so decorateText sees the
			// renderer as it was on entry.
			final String curText = getCellText(layout, context, renderer);
			final String modText = decorateText(curText, layout, context, renderer);
			// Without icon mode, a single label carries text, icon and style together.
			if(showsIcon())
			{
				// In icon mode the text gets its own label; for other renderers that label may
				// shrink to nothing but never grow past its preferred size, and a blank label then
				// carries the icon and style.
				final JLabel newLabel = renderer.addText(curText);
				if(renderer instanceof StyleDecoratedRenderer)
					SwingUtils.configureLabel(newLabel);
				else
				{
					newLabel.setMinimumSize(ZERO_SIZE);
					newLabel.setMaximumSize(newLabel.getPreferredSize());
				}
				SwingUtils.configureLabel(renderer.addText(" ", getIcon(), getStyleName(layout, context)));
			}
			else
				SwingUtils.configureLabel(renderer.addText(curText, getIcon(), getStyleName(layout, context)));
			// Decoration text, when non-empty, follows as a plain label.
			if(StringUtils.isNotEmpty(modText))
				SwingUtils.configureLabel(renderer.addText(modText));
		}
	}

	private int measureCell(final RowContext context, final MultiTextRenderer renderer)
	{
		if(isApplicable(context, renderer))
		{
			return (getIcon().getIcon().getIconWidth() + 5);
		}
		return 0;
	}

	private static ArrayList createDecorators()
	{
		final ArrayList r = new ArrayList();
		// The order of these additions fixes the rendering order; each decorator is built with a
		// null access argument.
		r.add(new NameRenderer(null));
		r.add(new AccessTag(null));
		r.add(new InfoRenderer(null));
		r.add(new DescriptionRenderer(null));
		return r;
	}

	private static String concatStrings(final String s1, final String s2)
	{
		final StringBuilder buf = new StringBuilder(s1);
		buf.append(s2);
		return buf.toString();
	}

	private static String extractStyledText(final MultiTextRenderer renderer, final Contract2 c)
	{
		String r = null;
		if(renderer instanceof StyleDecoratedRenderer)
		{
			// The marker is the contract's style tag text followed by "</span>"; the current text
			// is cut just after its first occurrence, or kept whole when the marker is absent.
			// Other renderers, or empty text, give null. The contract and its security definition
			// must be present for a StyleDecoratedRenderer.
			final String spanClose = concatStrings(c.getSecurityDef().getStyleTag().toString(), SPAN_CLOSE);
			final String curText = renderer.getText();
			if(StringUtils.isNotEmpty(curText))
			{
				final int spanCloseIndex = curText.indexOf(spanClose);
				if(spanCloseIndex != -1)
				{
					r = curText.substring(0, spanCloseIndex + spanClose.length());
				}
				else
					r = curText;
			}
			
		}
		return r;
	}

	StyledColumnRenderer(final RendererAccess access)
	{
		this();
	}

	/**
	 * Package-visible route to extractStyledText for subclasses.
	 */
	static String extractText(final MultiTextRenderer renderer, final Contract2 c)
	{
		return extractStyledText(renderer, c);
	}

	static String concatHtml(final String s1, final String s2)
	{
		return concatStrings(s1, s2);
	}

	/**
	 * Declared last, so it is built after the string constants above; the resulting list cannot be
	 * changed.
	 */
	private static final List DECORATORS = Collections.unmodifiableList(createDecorators());
}
