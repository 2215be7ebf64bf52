/*
 * Decorator for contracts whose security definition has a style name: the name icon is drawn with
 * that style and the cell text is split into a styled part and the rest. For a
 * StyleDecoratedRenderer the split point comes from extractText on the current text; for other
 * renderers the formatted name is the styled part and the remainder of the display name follows
 * it.
 */
package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.style.StyleDecoratedRenderer;

import jtable.basic.MultiTextRenderer;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

final class NameRenderer extends StyledColumnRenderer
{
	private NameRenderer()
	{
		super(null);
	}

	@Override
	protected TitleButtonIcon getIcon()
	{
		return IconRegistry.NAME_ICON;
	}

	@Override
	protected boolean isApplicable(final RowContext context, final MultiTextRenderer renderer)
	{
		if(context.isSummaryRow()) return (false);
		final Contract2 cn = context.getSnapshot();
		final boolean hasStyle = cn != null
			&& cn.getSecType().isSupported()
			&& cn.getSecurityDef() != null
			&& StringUtils.isNotEmpty(cn.getSecurityDef().getStyleName());
		// A StyleDecoratedRenderer also needs non-empty current text, since extractText returns
		// null otherwise.
		if(hasStyle && renderer instanceof StyleDecoratedRenderer)
			return (extractText(renderer, cn) != null);
		return (hasStyle);
	}

	@Override
	protected String getStyleName(final Layout layout, final RowContext context)
	{
		// renderCell calls this only after isApplicable has checked the contract, its definition
		// and its style name.
		return (context.getSnapshot().getSecurityDef().getStyleName());
	}

	@Override
	protected String getCellText(final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		final Contract2 cn = context.getSnapshot();
		final boolean isColorCode = layout.isColorCode();
		final String styledText = extractText(renderer, cn);
		if(styledText == null)
		{
			// With no extracted text, the formatted name is used, trimmed.
			return (cn.getSecType().formatName(cn, isColorCode).trim());
		}
		if(styledText.startsWith("<html>"))
			return (concatHtml(styledText, "</html>"));
		return (styledText);
	}

	@Override
	protected String decorateText(final String cellText, final Layout layout, final RowContext context, final MultiTextRenderer renderer)
	{
		final Contract2 cn = context.getSnapshot();
		final boolean isColorCode = layout.isColorCode();
		final String styledText = extractText(renderer, cn);
		final String curText = renderer.getText();
		if(styledText == null)
		{
			// Display name minus its first cellText.length() characters, e.g. cellText "ABC" and
			// display name "ABC Corp" give " Corp".
			return (cn.getDisplayName(isColorCode).substring(cellText.length()));
		}
		if(styledText.startsWith("<html>"))
			return ("<html>" + curText.substring(styledText.length()));
		return (curText.substring(styledText.length()));
	}

	NameRenderer(final RendererAccess access)
	{
		this();
	}
}
