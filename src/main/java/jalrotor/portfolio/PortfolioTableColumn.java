package jalrotor.portfolio;

import jalrotor.AccountColumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jcolumn.IdentifierColumn;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import norrivio.attribs.holder.LimitPriceHolder;

/**
 * Column of the portfolio table, found by its id; a row with a lending tag is drawn and explained
 * through the tag hooks, which default to the plain row's.
 */
public abstract class PortfolioTableColumn extends AccountColumn implements IdentifierColumn {
	private final int id;

	protected PortfolioTableColumn(String titleKey, String toolTipKey, int id, int defaultWidth) {
		super(titleKey, toolTipKey, defaultWidth);
		this.id = id;
	}

	/**
	 * The id a layout finds the column by.
	 */
	public int getId() {
		return id;
	}

	public int getKey() {
		return id;
	}

	protected abstract void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected, boolean hasFocus);

	protected void renderTagCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected, boolean hasFocus) {
		renderCell(model, node, renderer, isSelected, hasFocus);
	}

	public String getToolTip(ColumnTableModel model, Object node, MouseEvent evt) {
		return super.getTooltip(model, node, evt);
	}

	protected String getTagToolTip(ColumnTableModel model, Object node, MouseEvent evt) {
		return getToolTip(model, node, evt);
	}

	/**
	 * Whether a price drawn by renderPrice is highlighted; columns that never highlight say no.
	 */
	protected boolean shouldHighlight(double last, String network) {
		return !StringUtils.isInvalid(last);
	}

	protected void renderText(int alignment, String text, Component renderer) {
		renderValue(alignment, text == null ? "" : text, renderer, false);
	}

	protected void renderAmount(int alignment, double value, String currency, Component renderer) {
		renderText(alignment, StringUtils.isInvalid(value) ? "" : StringUtils.formatAmount(value), renderer);
	}

	protected void renderLimitPrice(Object node, LimitPriceHolder price, Component renderer) {
		renderText(SwingConstants.RIGHT, price == null ? "" : price.toString(), renderer);
	}

	/**
	 * "Header: amount currency"; no tooltip for an unset value.
	 */
	protected String formatToolTip(double value, String currency) {
		if (StringUtils.isInvalid(value)) {
			return null;
		}
		return getHeaderText() + ": " + StringUtils.formatAmount(value) + (currency == null ? "" : " " + currency);
	}
}
