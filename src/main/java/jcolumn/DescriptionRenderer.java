/*
 * Decorator that puts the description icon after a contract's description. It applies to
 * non-summary rows whose contract is valid and has a status, styles the icon with the active or
 * inactive tag style, and takes its cell text from the renderer's current text or the description
 * text.
 */
package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.style.StyleDecoratedRenderer;

import jtable.basic.MultiTextRenderer;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

final class DescriptionRenderer extends StyledColumnRenderer
{
	private DescriptionRenderer()
	{
		super(null);
	}

	@Override
	protected boolean showsIcon()
	{
		return true;
	}

	@Override
	protected TitleButtonIcon getIcon()
	{
		return IconRegistry.DESCRIPTION_ICON;
	}

	@Override
	public boolean isApplicable(final RowContext context, final MultiTextRenderer renderer)
	{
		final Contract2 cn = context.getSnapshot();
		return (
			!context.isSummaryRow()
				&& !Contract2.isInvalid(cn)
				&& cn.hasStatus()
		);
	}

	@Override
	protected String getStyleName(final Layout layout, final RowContext context)
	{
		final Contract2 cn = context.getSnapshot();
		if(Contract2.isInvalid(cn))
		{
			return (null);
		}
		if(cn.hasStatus())
		{
			// Active status takes the active tag style; any other status takes the inactive one.
			if(cn.isStatusActive())
				return (TagConstants.ACTIVE_TAG.getStyle());
			return (TagConstants.INACTIVE_TAG.getStyle());
		}
		return (null);
	}

	@Override
	protected String getCellText(final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		// A StyleDecoratedRenderer keeps its current text as is, even when empty. Otherwise text
		// containing "</span>" is cut just after the last one, e.g. "<span>x</span> y" gives
		// "<span>x</span>", and other non-empty text that differs from the description is kept.
		// Everything else falls back to the description text.
		final String styledText = DescriptionColumn.getDescriptionText(context, layout.isColorCode(), false);
		final String curText = renderer.getText();
		String r = null;
		if(renderer instanceof StyleDecoratedRenderer)
		{
			r = curText;
		}
		else if(StringUtils.isNotEmpty(curText))
		{
			final int spanCloseIndex = curText.lastIndexOf("</span>");
			final int spanCloseLength = "</span>".length();
			if(spanCloseIndex >= 0)
				r = curText.substring(0, spanCloseIndex + spanCloseLength);
			if(r == null && !curText.equals(styledText))
				r = curText;
		}
		return (r != null ? r : styledText);
	}

	@Override
	public String decorateText(final String cellText, final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		// No text is added after the icon.
		return (null);
	}

	DescriptionRenderer(final RendererAccess access)
	{
		this();
	}
}
