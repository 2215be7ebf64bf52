/*
 * Shows boolean options of a ChartWindowConfig as a single column of check boxes. Each box is tied
 * to one option by a getter predicate and a setter consumer. The display flag picks one of two
 * fixed sets of options. load copies the config's values into the boxes, and save writes every box
 * back through its setter. A new JCheckBox starts unchecked, so call load before the panel is
 * shown.
 */
package chart.settings;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import ji18n.Language;

/**
 * The chart window options of a chart config, one check box each. The boxes change the config
 * only on save.
 */
public class ChartSettingsPanel extends JComponent {
	/**
	 * The config is held by reference, so save changes the caller's object directly. Nothing
	 * reaches it until save is called.
	 */
	private final ChartWindowConfig config;
	/**
	 * Holds Option entries in the order they were added. load and save walk the list in that
	 * order, and the raw list needs a cast on each get.
	 */
	private final List options = new ArrayList();

	public ChartSettingsPanel( ChartWindowConfig config) {
		this( config, false);
	}

	/**
	 * With display set, the boxes are the window's display options (the parts shown and the
	 * price lines) instead of its behaviour options.
	 */
	public ChartSettingsPanel( ChartWindowConfig config, boolean display) {
		this.config = config;
		// Zero rows with one column gives one row per added box, stacked vertically.
		setLayout( new GridLayout( 0, 1));
		if (display) {
			addOption( "Show_toolbar", ChartWindowConfig::isShowToolbar, ChartWindowConfig::setShowToolbar);
			addOption( "Show_button_panel", ChartWindowConfig::isShowButtonPanel, ChartWindowConfig::setShowButtonPanel);
			addOption( "Show_status_bar", ChartWindowConfig::isShowStatusBar, ChartWindowConfig::setShowStatusBar);
			addOption( "Show_time_zone", ChartWindowConfig::isShowTimeZone, ChartWindowConfig::setShowTimeZone);
			addOption( "Menu_bar_visible", ChartWindowConfig::isMenuBarVisible, ChartWindowConfig::setMenuBarVisible);
			addOption( "Title_bar_visible", ChartWindowConfig::isTitleBarVisible, ChartWindowConfig::setTitleBarVisible);
			addOption( "Legend_visible", ChartWindowConfig::isLegendVisible, ChartWindowConfig::setLegendVisible);
			addOption( "Scroll_bar_visible", ChartWindowConfig::isScrollBarVisible, ChartWindowConfig::setScrollBarVisible);
			addOption( "Axis_label_visible", ChartWindowConfig::isAxisLabelVisible, ChartWindowConfig::setAxisLabelVisible);
			addOption( "Hot_buttons_visible", ChartWindowConfig::isHotButtonsVisible, ChartWindowConfig::setHotButtonsVisible);
			addOption( "Open_line_visible", ChartWindowConfig::isOpenLineVisible, ChartWindowConfig::setOpenLineVisible);
			addOption( "Close_line_visible", ChartWindowConfig::isCloseLineVisible, ChartWindowConfig::setCloseLineVisible);
			addOption( "Bid_line_visible", ChartWindowConfig::isBidLineVisible, ChartWindowConfig::setBidLineVisible);
			addOption( "Ask_line_visible", ChartWindowConfig::isAskLineVisible, ChartWindowConfig::setAskLineVisible);
			addOption( "Last_line_visible", ChartWindowConfig::isLastLineVisible, ChartWindowConfig::setLastLineVisible);
			// Returning here keeps the behaviour options below out of the display panel.
			return;
		}
		addOption( "Use_saved_config", ChartWindowConfig::isUseSavedConfig, ChartWindowConfig::setUseSavedConfig);
		addOption( "Single_chart_in_new_window", ChartWindowConfig::isSingleChartInNewWindow, ChartWindowConfig::setSingleChartInNewWindow);
		addOption( "Link_enabled", ChartWindowConfig::isLinkEnabled, ChartWindowConfig::setLinkEnabled);
		addOption( "Show_executions", ChartWindowConfig::isShowExecutions, ChartWindowConfig::setShowExecutions);
		addOption( "Save_trendlines", ChartWindowConfig::isSaveTrendlines, ChartWindowConfig::setSaveTrendlines);
		addOption( "Extend_trend_lines", ChartWindowConfig::isExtendTrendLines, ChartWindowConfig::setExtendTrendLines);
		addOption( "Close_chart_on_quote_close", ChartWindowConfig::isCloseChartOnQuoteClose, ChartWindowConfig::setCloseChartOnQuoteClose);
		addOption( "Show_events", ChartWindowConfig::isShowEvents, ChartWindowConfig::setShowEvents);
		addOption( "Show_news", ChartWindowConfig::isShowNews, ChartWindowConfig::setShowNews);
		addOption( "Tooltip_enabled", ChartWindowConfig::isTooltipEnabled, ChartWindowConfig::setTooltipEnabled);
	}

	/**
	 * The key is the Language text key for the box label. The box goes into the list and onto the
	 * panel together, so list order matches the on-screen order.
	 */
	private void addOption( String key, Predicate<ChartWindowConfig> getter, BiConsumer<ChartWindowConfig, Boolean> setter) {
		Option option = new Option( new JCheckBox( Language.getText( key)), getter, setter);
		options.add( option);
		add( option.box);
	}

	/**
	 * Shows the config's values in the boxes.
	 */
	public void load() {
		// Selects each box from its getter. For example, a new config has isShowToolbar true and
		// isOpenLineVisible false, so those boxes come out checked and unchecked.
		for (int i = 0; i < options.size(); i++) {
			Option option = (Option) options.get( i);
			option.box.setSelected( option.getter.test( config));
		}
	}

	/**
	 * Drops the edits: the boxes show the config's values again.
	 */
	public void reset() {
		// Boxes reach the config only through save, so reloading from the config drops any unsaved
		// clicks.
		load();
	}

	/**
	 * Writes the boxes into the config.
	 */
	public void save() {
		for (int i = 0; i < options.size(); i++) {
			Option option = (Option) options.get( i);
			// Every setter runs, even for boxes that were not changed. In ChartWindowConfig those
			// setters record change kinds, so saving the display panel always flags layout and
			// style changes.
			option.setter.accept( config, Boolean.valueOf( option.box.isSelected()));
		}
		config.setModified( true);
	}

	/**
	 * Pairs one box with the getter and setter of its config option.
	 */
	private static class Option {
		final JCheckBox box;
		final Predicate<ChartWindowConfig> getter;
		final BiConsumer<ChartWindowConfig, Boolean> setter;

		Option( JCheckBox box, Predicate<ChartWindowConfig> getter, BiConsumer<ChartWindowConfig, Boolean> setter) {
			this.box = box;
			this.getter = getter;
			this.setter = setter;
		}
	}
}
