/*
 * A price column that shows a row's market change in either absolute or percent form, chosen by
 * m_showPercent. That one flag picks the header, tooltip, property key, width, renderer and sort
 * comparator. It can be flipped by close, refresh, setShowPercent, the editor-lifecycle setValue,
 * or bindTable when the table runs a percent-based scan. Separately, setActive sets a flag that
 * stops change-based coloring while keeping the fixed column colors.
 */
package jcolumn;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.record.ChangeMode;

import ji18n.Language;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.TextRenderer;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

import scanner.ScanParams;
import scanner.ScanType;
import scanner.ScannerTableModel;

import trader.common.tag.TagConstants;

public class ChangeColumn extends TickerColumn implements   
   ColorLockableColumn,
   ColumnEditorLifecycle,OverlineDataProvider {

	private boolean m_showPercent; // is a percent sign

	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}

	public void setActive(boolean active) {
		this.m_prohibitDynamicColors = active;
	}

	public boolean isActive2() {
		return this.m_prohibitDynamicColors;
	}

   private boolean m_prohibitDynamicColors = false;

   @Override public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	private ChangeColumn() {
		super(0, 1106, ColumnTypes.PricesType);
	}

	@Override
	public TableCellRenderer getRenderer(ColumnTableModel model) { 
		return m_showPercent ? 
				TextRenderer.INSTANCE : PriceTextRenderer.INSTANCE;
	}

	ChangeColumn(int id, boolean _m_showPercent) {
		// Percent mode uses property key 1107 and width 80; absolute mode uses 1106 and width 70.
		super(id, _m_showPercent ? 1107 : 1106,
				ColumnTypes.PricesType);
		m_showPercent = _m_showPercent;
		m_alignment = SwingConstants.RIGHT;
		setWidth(m_showPercent ? 80 : 70);
	}

	@Override public void init(AppContext app, Layout l, int id) {
		// Re-passes the id given at construction instead of the id argument.
		super.init(app, l, getId());
		m_toolTip = TagConstants.CHANGE_TIP.format(m_showPercent ?
				new String[]{Language.getString("Change_(%)")} : new String[] {Language.getString("Change")});
	}
	
	@Override public String getHeaderText() {
		return m_showPercent ? Language.getString("Change_(%)") : Language.getString("Change");
	}

	@Override public void renderCell(RowContext o, 
			boolean isSelected, Component c) {
		applyColors(c, o.getSnapshot(), o);
	}

	private void applyColors(Component c, Contract2 b, RowContext o) {
		// Fixed colors are applied first, so they remain when there is no snapshot or dynamic
		// colors are prohibited; otherwise the market data overrides them.
		applyForeground(c, m_fg);
		applyBackground(c, m_bg);
		if (b == null)
			return;
		
		if ( m_prohibitDynamicColors )
			return;

		b.getMarketData().applyChangeColors(c, o.getVisualType());
	}

	@Override
	public final Object getValue(RowContext row) {
		// The same change value is formatted according to the mode; a row without a snapshot
		// yields null.
		return row.getSnapshot() == null ? null
				: row.getSnapshot().getMarketData().
						getChange(row.getVisualType()).format(m_showPercent ?
								ChangeMode.PERCENT : ChangeMode.ABSOLUTE);
	}

	private boolean isPercentScan(ColumnTableModel model) {
		// Only a scanner model whose scan definition type is percent based counts; missing params
		// yield false.
		if (!(model instanceof ScannerTableModel))
			return false;
		ScanParams params = ((ScannerTableModel) model).getScanner().getParams();
		ScanType type = params == null ? null : params.getDefinition().getType();
		return type != null && type.isPercentBased();
	}
	
	@Override
	public void onRenderCell(ColumnTableModel model, Object row,
			Component rendererComponent, boolean isSelected, boolean hasFocus) {
		// A price renderer is updated with the row's snapshot before the base rendering runs.
		if (rendererComponent instanceof PriceTextRenderer) 
			((PriceTextRenderer) rendererComponent)
					.updateEC(((RowContext) row).getSnapshot());
		super.onRenderCell(model, row, rendererComponent, isSelected, hasFocus);
		RendererHelper.applyRenderer(((RowContext) row), 
				((RowContext) row).getSnapshot(), rendererComponent);
	}

	private static final ColumnComparator absoluteComparator = new UnrealizedGainSorter();
	private static final ColumnComparator percentComparator = new PercentChangeSorter();
	@Override
	public Comparator getComparator(SortContext context) {
		// Sorting follows the current mode, so switching modes also switches the comparator.
		return m_showPercent ? percentComparator : absoluteComparator;
	}

	/**
	 * close turns percent mode on and refresh turns it off; isActive reports absolute mode.
	 */
	public void close() {
		m_showPercent = true;
	}

	public void refresh() {
		m_showPercent = false;
	}
	
	public boolean isActive() {
		return !m_showPercent;
	}
	public Boolean getShowPercent() { return m_showPercent; }
	public void setShowPercent(Boolean m_showPercent) { this.m_showPercent = m_showPercent; }

	// switches to percent mode when bound to a percent-based scanner
	public void bindTable(ColumnTableModel model) {
		// bindTable only ever switches percent mode on; once on, it is left on.
		if (m_showPercent) return;
		if (isPercentScan(model))
			m_showPercent = true;
	}
	
	public boolean isEditable() { return m_showPercent; } 
	/**
	 * The value is cast to Boolean and unboxed, so a null value throws NullPointerException.
	 */
	public void setValue(Object value) { setShowPercent((Boolean) value); }
	public Object getValue() { return getShowPercent(); }
}
