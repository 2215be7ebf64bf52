package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import jtable.basic.MultiTextRenderer;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

/**
 * Adds an info icon to a description cell whose contract carries a remark; the remark is the
 * icon's tooltip.
 */
final class InfoRenderer extends StyledColumnRenderer
{
	private InfoRenderer()
	{
		super(null);
	}

	@Override
	protected TitleButtonIcon getIcon()
	{
		return IconRegistry.INFO;
	}

	@Override
	protected boolean isApplicable(final RowContext context, final MultiTextRenderer renderer)
	{
		if(context.isSummaryRow()) return (false);
		final Contract2 cn = context.getSnapshot();
		return (!Contract2.isInvalid(cn) && StringUtils.isNotEmpty(cn.getRemark()));
	}

	@Override
	protected String getStyleName(final Layout layout, final RowContext context)
	{
		return (context.getSnapshot().getRemark());
	}

	@Override
	protected String getCellText(final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		// Only the icon is added; the cell's text is laid out by the other decorators.
		return ("");
	}

	@Override
	protected String decorateText(final String cellText, final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		return (null);
	}

	InfoRenderer(final RendererAccess access)
	{
		this();
	}
}
