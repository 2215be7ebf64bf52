package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import jtable.basic.MultiTextRenderer;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

/**
 * Marks a description cell whose contract the user has no permission for with a lock icon; the
 * icon's tooltip says that the contract requires a permission.
 */
final class AccessTag extends StyledColumnRenderer
{
	private AccessTag()
	{
		super(null);
	}

	@Override
	protected TitleButtonIcon getIcon()
	{
		return IconRegistry.LOCKED;
	}

	@Override
	protected boolean isApplicable(final RowContext context, final MultiTextRenderer renderer)
	{
		if(context.isSummaryRow()) return (false);
		final Contract2 cn = context.getSnapshot();
		return (!Contract2.isInvalid(cn) && Contract2.isRestricted(cn));
	}

	@Override
	protected String getStyleName(final Layout layout, final RowContext context)
	{
		return (TagConstants.REQUIRES_PERMISSION.getText());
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

	AccessTag(final RendererAccess access)
	{
		this();
	}
}
