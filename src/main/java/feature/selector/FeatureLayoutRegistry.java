/*
 * Keeps six RuleSets that decide which feature-dependent columns show. The primary set applies to
 * every general Layout registered through addLayout, and one set each applies to the ticker,
 * order, portfolio, news and fundamentals layouts. The constructor registers this object with the
 * FeatureHandler, so featureChanged re-applies the sets to the tracked layouts whenever a feature
 * changes. registerRules fills the sets and installs the primary set on the shared ticker and
 * order column lists. Most methods read FeatureCatalog.featureFlag, which changes their loops and
 * guards.
 */
package feature.selector;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;

import jcolumn.Column;
import jtable.layout.ColumnLayout;
import jcolumn.ColumnMeta;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.OrderColumns;
import jcolumn.TickerColumns;
import jcolumn.TradingLayoutType;

import jtable.row.JtsTableLayout;

import obtator.jutils.AppFlags;

/**
 * This class handles the filtering of feature-dependent content
 * in columns assigned to tables.
 * 
 * A list of column restrictions is maintained such that each
 * layout can be easily filtered when it is added to the
 * system.
 */
public class FeatureLayoutRegistry implements FeatureListener {
	
	private final RuleSet primaryRules = new RuleSet();
	private final RuleSet secondaryRules = new RuleSet();
	private final RuleSet tertiaryRules = new RuleSet();
	private final RuleSet quaternaryRules = new RuleSet();
	private final RuleSet fifthRules = new RuleSet();
	private final RuleSet sixthRules = new RuleSet();
	
	/**
	 * Synchronized list; the iterating methods first copy it with toArray and loop over that
	 * snapshot.
	 */
	private final List layouts = Collections.synchronizedList(new ArrayList());
	private final FeatureHandler owner;
	private JtsTableLayout tickerLayout;
	private JtsTableLayout orderLayout;
	private JtsTableLayout portfolioLayout;
	private JtsTableLayout newsLayout;
	private JtsTableLayout fundamentalsLayout;
	
	/**
	 * Calls refreshFundamentals when the fundamentals setting changes; registerRules installs it
	 * on the settings notifier.
	 */
	private final PropertyChangeListener propertyListener = new FundamentalsListener(this);
	
	public FeatureLayoutRegistry(FeatureHandler handler) {
		this.owner = handler;
		
		// From this point, feature changes from the handler reach featureChanged.
		owner.addListener(this);
		AppContext.getInstance().subscribe("Configuration", new ConfigListener(this));
	}
	
	public void registerRules() {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		// Each call registers propertyListener with the settings notifier again.
		AppContext.getInstance().getSettings().getSettingsNotifier().addListener(propertyListener);
		
		// Rules are keyed by column id, and several ids can share one feature, e.g. 530 to 534 all
		// depend on DeepData; one id such as 7 can appear in several sets.
		this.primaryRules.addRule(12, FeatureCatalog.AskExchangeColumn);
		this.primaryRules.addRule(11, FeatureCatalog.BidExchangeColumn);
		this.primaryRules.addRule(10, FeatureCatalog.OptionModelColumn);
		this.primaryRules.addRule(13, FeatureCatalog.VolatilityTrading);
		this.primaryRules.addRule(396, FeatureCatalog.VolatilityTrading);
		this.primaryRules.addRule(3160, FeatureCatalog.TradingByDollarAmount);
		this.primaryRules.addRule(3170, FeatureCatalog.TradingByDollarAmount);
		this.primaryRules.addRule(530, FeatureCatalog.DeepData);
		this.primaryRules.addRule(531, FeatureCatalog.DeepData);
		this.primaryRules.addRule(532, FeatureCatalog.DeepData);
		this.primaryRules.addRule(534, FeatureCatalog.DeepData);
		this.primaryRules.addRule(533, FeatureCatalog.DeepData);
		this.primaryRules.addRule(75, FeatureCatalog.Presets);
		
		this.primaryRules.addRule(3110, FeatureCatalog.GoodUntil);
		this.primaryRules.addRule(3120, FeatureCatalog.GoodUntil);
		this.primaryRules.addRule(3100, FeatureCatalog.GoodAfter);
		this.primaryRules.addRule(3460, FeatureCatalog.OcaOrders);
		this.primaryRules.addRule(3350, FeatureCatalog.VolatilityTrading);
		this.primaryRules.addRule(3260, FeatureCatalog.Relative);
		this.primaryRules.addRule(3240, FeatureCatalog.StopPriceColumn);
		this.primaryRules.addRule(3265, FeatureCatalog.LimitPriceOffset);
		
		this.secondaryRules.addRule(9, FeatureCatalog.PlColumnsOnAccountWindow);
		this.secondaryRules.addRule(10, FeatureCatalog.PlColumnsOnAccountWindow);
		this.secondaryRules.addRule(7, FeatureCatalog.PlColumnsOnAccountWindow);
		this.quaternaryRules.addRule(7, FeatureCatalog.PlColumnsOnAccountWindow);
		this.quaternaryRules.addRule(6, FeatureCatalog.PlColumnsOnAccountWindow);
		this.fifthRules.addRule(7, FeatureCatalog.PlColumnsOnAccountWindow);
		this.fifthRules.addRule(6, FeatureCatalog.PlColumnsOnAccountWindow);
		
		// The shared ticker and order column lists get the primary set, not the ticker or order
		// sets.
		TickerColumns.ALL.setRules(primaryRules);
		OrderColumns.ALL.setRules(primaryRules);
		
		// When AppFlags.enabled is true, featureFlag is set to the opposite of the value read at
		// entry.
		if (AppFlags.enabled) {
			FeatureCatalog.featureFlag = !n_flag;
		}
	}
	
	private boolean isRegistered(Layout layout) {
		return layouts.contains(layout);
	}
	
	public void addLayout(Layout layout) {
		// The rapid-entry panel is hidden on every call while RapidOrderEntry is off, even for a
		// layout that is already registered.
		if (!owner.isEnabled(FeatureCatalog.RapidOrderEntry)) {
			if (layout.hasRapidEntry()) {
				layout.getRapidEntry().hide();
			}
		}
		
		if (isRegistered(layout)) {
			// Layouts that were already added are ignored.
			return;
		}
		
		// Registering a volatility, scanner or scale-trader layout, matched by name, enables its
		// feature before the rules are applied.
		if (layout.getName().equals(TradingLayoutType.VOLATILITY_LAYOUT.getName())) {
			owner.enable(FeatureCatalog.VolatilityTrading);
		}
		else if (layout.getName().equals(TradingLayoutType.SCANNER_LAYOUT_NEW.getName())) {
			owner.enable(FeatureCatalog.MarketScanner);
		}
		
		if (layout.getName().equals(TradingLayoutType.SCALE_TRADER_LAYOUT.getName())) {
			owner.enable(FeatureCatalog.ScaleTrader);
		}
		
		layouts.add(layout);
		// The primary rules are applied once at registration; later changes arrive through
		// featureChanged.
		primaryRules.applyTo(owner, layout);
	}
	
	/**
	 * Returns a new Columns holding the columns the primary set does not disable, and leaves the
	 * input unchanged; with featureFlag set, only the first column is examined and nothing is
	 * added, so the result is empty.
	 */
	public Columns filterColumns(Columns columns) {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		Columns kept = new Columns();
		Iterator iter = columns.iterator();
		while (iter.hasNext()) {
			Column col = (Column) iter.next();
			boolean disabled = primaryRules.isDisabled(owner, col.getId());
			if (!n_flag && !disabled) {
				kept.add(col);
			}
			if (n_flag) break;
		}
		
		return kept;
	}
	
	/**
	 * Removes, through the iterator, each column the primary set disables; with featureFlag set,
	 * only the first column is checked.
	 */
	public void removeHiddenColumns(Columns columns) {
		Iterator iter = columns.iterator();
		
		while (iter.hasNext()) {
			Column col = (Column) iter.next();
			boolean matches = this.primaryRules.isDisabled(owner, col.getId());
			if (matches) iter.remove();
			if (FeatureCatalog.featureFlag) break;
		}
	}
	
	/**
	 * The layout leaves the snapshot that featureChanged, refreshAll and refreshFundamentals walk.
	 */
	public void removeLayout(Layout layout) {
		layouts.remove(layout);
	}
	
	/**
	 * Sets the ticker layout and applies the ticker rules to it.
	 * @param layout
	 */
	public void setTickerLayout(JtsTableLayout layout) {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		// With the flag clear, passing the current layout again returns at once; otherwise the
		// field is replaced and the ticker set applied. With the flag set, the field is kept and
		// the set is applied to the stored layout, which may be null.
		if (!n_flag) {
			if (this.tickerLayout == layout) return;
			this.tickerLayout = layout;
		}
		
		this.secondaryRules.applyTo(owner, this.tickerLayout);
	}
	
	/**
	 * Sets the order layout and applies the order rules to it.
	 * @param layout
	 */
	public void setOrderLayout(JtsTableLayout layout) {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		if (!n_flag) {
			if (this.orderLayout == layout) return;
			this.orderLayout = layout;
		}
		
		this.tertiaryRules.applyTo(owner, this.orderLayout);
	}
	
	/**
	 * Sets the portfolio layout and applies the portfolio rules to it.
	 * @param layout
	 */
	public void setPortfolioLayout(JtsTableLayout layout) {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		if (!n_flag) {
			if (this.portfolioLayout == layout) return;
			this.portfolioLayout = layout;
		}
		
		this.quaternaryRules.applyTo(owner, this.portfolioLayout);
	}
	
	/**
	 * Sets the news layout and applies the news rules to it.
	 * @param layout
	 */
	public void setNewsLayout(JtsTableLayout layout) {
		// This flag is negated, so the guard still runs only when featureFlag is clear, the same
		// as in the other setters.
		boolean n_flag = !FeatureCatalog.featureFlag;
		
		if (n_flag) {
			if (this.newsLayout == layout) return;
			this.newsLayout = layout;
		}
		
		this.fifthRules.applyTo(owner, this.newsLayout);
	}
	
	public void setFundamentalsLayout(JtsTableLayout layout) {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		if (!n_flag) {
			if (this.fundamentalsLayout == layout) return;
			this.fundamentalsLayout = layout;
		}
		
		this.sixthRules.applyTo(owner, this.fundamentalsLayout);
	}
	
	/**
	 * Returns a view filtered by the ticker rules.
	 * 
	 * @return FeatureView
	 */
	public FeatureView newTickerView() {
		return new FeatureView(this, null, secondaryRules);
	}
	
	public FeatureView newOrderView() {
		// Built from tertiaryRules, the same set as the order layout.
		return new FeatureView(this, null, tertiaryRules);
	}
	
	public FeatureView newFundamentalsView() {
		return new FeatureView(this, null, sixthRules);
	}
	
	public void featureChanged(FeatureChangeEvent e) {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		// Reset events cause no updates.
		if (e.getEventType() == FeatureChangeEvent.EVENT_RESET) return;
		
		// With featureFlag set, only the first registered layout gets the primary update; each
		// named layout that is set is always updated.
		Layout[] cur = (Layout[]) layouts.toArray(new Layout[layouts.size()]);
		int count = cur.length;
		
		for (int i = 0; i < count; i++) {
			Layout layout = cur[i];
			this.primaryRules.update(layout, e);
			if (n_flag) break;
		}
		if (tickerLayout != null) {
			this.secondaryRules.update(tickerLayout, e);
		}
		if (orderLayout != null) {
			this.tertiaryRules.update(orderLayout, e);
		}
		if (portfolioLayout != null) {
			this.quaternaryRules.update(portfolioLayout, e);
		}
		if (fundamentalsLayout != null) {
			this.sixthRules.update(fundamentalsLayout, e);
		}
	}
	
	/**
	 * Requests fundamentals for each registered layout with a new LayoutListener, or only for the
	 * first one when featureFlag is set; an empty registry sends no requests.
	 */
	public void refreshFundamentals() {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		Layout[] cur = (Layout[]) layouts.toArray(new Layout[layouts.size()]);
		int count = cur.length;
		
		for (int i = 0; i < count; i++) {
			Layout layout = cur[i];
			AppContext.getInstance().getServices().getFundamentals().request(layout,
					new LayoutListener(this));
			if (n_flag) break;
		}
	}
	
	/**
	 * With featureFlag set, the column's own enabled state decides alone; otherwise the column
	 * must be enabled and not disabled by the primary set, e.g. enabled but ruled off gives false.
	 */
	public boolean isDisplayable(Column col) {
		boolean n_flag = FeatureCatalog.featureFlag;
		boolean b = col.isEnabled();
		
		if (n_flag) return b;
		if (!b) return false;
		b = this.primaryRules.isDisabled(owner, col.getId());
		return !b;
	}
	
	/**
	 * A column that is sortable on its own stays sortable; otherwise, with featureFlag clear, the
	 * primary set can still allow sorting by id.
	 */
	public boolean isSortable(Column column) {
		boolean n_flag = FeatureCatalog.featureFlag;
		boolean b = column.isSortable();
		
		if (!n_flag && !b) {
			b = primaryRules.allowsSort(owner, column.getId());
		}
		
		return b;
	}
	
	/**
	 * Registered layouts refresh both visible and hidden columns (only the first with featureFlag
	 * set); the named layouts refresh only their visible columns.
	 */
	public void refreshAll() {
		boolean n_flag = FeatureCatalog.featureFlag;
		
		Layout[] cur = (Layout[]) layouts.toArray(new Layout[layouts.size()]);
		int count = cur.length;
		
		for (int i = 0; i < count; i++) {
			Layout layout = cur[i];
			this.primaryRules.refresh(owner, layout.getColumns());
			this.primaryRules.refresh(owner, layout.getHiddenColumns());
			if (n_flag) break;
		}
		if (this.tickerLayout != null) {
			this.secondaryRules.refresh(owner, this.tickerLayout.getColumns());
		}
		if (this.orderLayout != null) {
			this.tertiaryRules.refresh(owner, this.orderLayout.getColumns());
		}
		if (this.portfolioLayout != null) {
			this.quaternaryRules.refresh(owner, this.portfolioLayout.getColumns());
		}
		if (this.fundamentalsLayout != null) {
			this.sixthRules.refresh(owner, this.fundamentalsLayout.getColumns());
		}
	}
	
	/**
	 * Looks only in the primary set.
	 */
	public FeatureRule findFeature(ColumnMeta column) {
		return primaryRules.ruleFor(column);
	}
	
	static FeatureHandler ownerOf(FeatureLayoutRegistry registry) {
		return registry.owner;
	}
	
}
