/*
 * Base for news columns: it resolves each row's news item through its contract, accepts rows whose
 * item is missing or undated, tints cells that hold a dated item from the session palette, opens
 * an item on double-click and sends a mouse press to the enclosing trading tab's selector. The
 * public static sortToggle is shared with every news column and with NewsTimeComparator. At zero,
 * each lookup is guarded and falls back to LogicChangeListener.NULL_ITEM; any other value runs the
 * same calls with the guards skipped.
 */
package jcolumn.news;

import feature.rss.LogicChangeListener;
import feature.rss.NewsItem;
import feature.rss.tabable.NewsTabable;
import feature.rss.tabable.SelectionTabable;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import generictick.GenericTick;
import generictick.GenericTickTypes;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import jclient.ContractData;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.FeatureProvider;
import jcolumn.GenericTickColumn;
import jcolumn.TickerColumn;

import pelbetec.HotkeyAction;

import jtable.basic.ColumnTableModel;
import jtable.jtsrow.JtsRow;

import jutils.Colors;
import jutils.StringUtils;

import trader.tab.TradingTab;

/**
 * Provides functionality common to news columns
 */
public abstract class AbstractNewsColumn extends TickerColumn implements FeatureProvider, GenericTickColumn {
    // when non-zero, the null and sentinel checks below are skipped
    public static int sortToggle;

    public Color getHeaderColor() {
        return Colors.BEIGE;
    }
    
    public Color getGridColor() {
        return Colors.LAVENDER;
    }

    @Override
    public final boolean hasSelectionSupport() {
        return true;
    }
    
    @Override
    public FeatureRule getFeatureRule() {
        return FeatureCatalog.News;
    }

    /**
     * Walks from row to contract to contract data to news item. While sortToggle is zero, a
     * non-DataRow argument or a null at any step yields NULL_ITEM, so callers test for that
     * sentinel rather than for null.
     */
    protected static NewsItem resolveNewsItem(
    		Object o) {
        boolean checked = sortToggle == 0;
        if (checked && !(o instanceof DataRow)) return LogicChangeListener.NULL_ITEM;
        DataRow row = (DataRow)o;
        Contract2 contract = contractOf(row);
        if (checked && contract == null) return LogicChangeListener.NULL_ITEM;
        ContractData contractData = contractOf(row).getContractData();
        if (checked && contractData == null) return LogicChangeListener.NULL_ITEM;
        NewsItem item = contractOf(row).getContractData().getNewsItem();
        return checked && item == null ? LogicChangeListener.NULL_ITEM : item;
    }

    /**
     * A row with no contract resolves to NULL_ITEM and is accepted, while a dated item is
     * rejected. A non-zero sortToggle reverses this, so only dated items are accepted.
     */
    @Override
    public final boolean acceptsRow(JtsRow row) {
        boolean checked = sortToggle == 0;
        NewsItem item = resolveNewsItem(row);
        if (!checked) return item.isDated();
        return item == LogicChangeListener.NULL_ITEM || !item.isDated();
    }

    public AbstractNewsColumn(
    		int a_defaultIndex,
    		int a_languageKey) {
        super(a_defaultIndex, a_languageKey, BuildFlags.NEWS_CATEGORY);
        m_fg = Color.black;
        m_bg = Colors.CREAM;
    }

    /**
     * Items that resolve to NULL_ITEM are ignored while sortToggle is zero; all others go to
     * LogicChangeListener.handleItem.
     */
    @Override
    public final void onDoubleClick(
    		final ColumnTableModel tableModel,
    		Object a_column,
    		MouseEvent event) {
        NewsItem item = resolveNewsItem(a_column);
        if (sortToggle == 0 && item == LogicChangeListener.NULL_ITEM) return;
        LogicChangeListener.handleItem(item);
    }

    @Override
    public void onMousePressed(
    		final ColumnTableModel tableModel,
    		Object a_column,
    		MouseEvent a_mouseEvent) {
        DataRow row = (DataRow)a_column;
        selectTabForItem(contractOf(row), a_mouseEvent.getComponent(), false);
    }

    /**
     * A news tab gets a one-element set holding the contract, and any other trading tab has
     * selectContract called with a_add. A null contract does nothing, and when there is no
     * enclosing tab only a log line is written.
     */
    public static void selectTabForItem(
    		Contract2 a_contract,
    		Component a_component,
    		boolean a_add) {
        boolean checked = sortToggle == 0;
        if (a_contract == null) return;
        
        TradingTab tab = (TradingTab)HotkeyAction.findContainer(
        		TradingTab.class, a_component);
        if (checked && tab instanceof NewsTabable) {
            final Set set = new HashSet();
            set.add(a_contract);
            ((SelectionTabable) tab.getTabable()).selectItems(set);
            return;
        }
        if (!checked || tab != null) {
            tab.getTabable().getSelector().selectContract(a_contract, a_add);
            if (checked) return;
        }
        StringUtils.log("can't find tabable");
    }

    @Override
    public void renderCell(
    		final RowContext row,
    		boolean a_formatValue,
    		Component c) {
        boolean checked = sortToggle == 0;
        // Default colours are applied before any early return, so cells without a dated item show
        // the defaults.
        applyDefaultColors(c);

        NewsItem item = resolveNewsItem(row);
        if (checked && item == LogicChangeListener.NULL_ITEM) return;

        Date date = checked && !item.isDated()
        	? null : item.getDate();
        if (date != null) {
            Color color = getAppContext().getSession()
            		.getPalette()
            		.getDateColors()
            		.colorFor(date);
            c.setBackground(color);
        }
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] {
                GenericTickTypes.NEWS };
    }
}
