package jalrotor.portfolio;

import jalrotor.AccountColumn;

import java.awt.Component;
import java.awt.Font;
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

	/**
	 * A price, right-aligned; a price that shouldHighlight accepts is drawn in bold.
	 */
	protected void renderPrice(Object node, double price, Component renderer) {
		renderText(SwingConstants.RIGHT, StringUtils.isInvalid(price) ? "" : StringUtils.formatPrice(price), renderer);
		Font font = renderer.getFont();
		if (font != null) {
			renderer.setFont(font.deriveFont(shouldHighlight(price, null) ? font.getStyle() | Font.BOLD : font.getStyle() & ~Font.BOLD));
		}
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

	/**
	 * The portfolio row a cell shows; the cells of this table hold their row.
	 */
	protected PortfolioRow getRow(Object node) {
		return node instanceof PortfolioRow ? (PortfolioRow) node : null;
	}

	/**
	 * A row with a lending tag is drawn through renderTagCell, any other through renderCell.
	 */
	public void onRenderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected, boolean hasFocus) {
		PortfolioRow row = getRow(node);
		if (row != null && row.hasTag()) {
			renderTagCell(model, node, renderer, isSelected, hasFocus);
		} else {
			renderCell(model, node, renderer, isSelected, hasFocus);
		}
	}

	/**
	 * A row with a lending tag is explained through getTagToolTip, any other through getToolTip.
	 */
	@Override
	public String getTooltip(ColumnTableModel model, Object node, MouseEvent evt) {
		PortfolioRow row = getRow(node);
		return row != null && row.hasTag() ? getTagToolTip(model, node, evt) : getToolTip(model, node, evt);
	}
}
