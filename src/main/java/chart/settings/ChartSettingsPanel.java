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
	private final ChartWindowConfig config;
	private final List options = new ArrayList();

	public ChartSettingsPanel( ChartWindowConfig config) {
		this.config = config;
		setLayout( new GridLayout( 0, 1));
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

	private void addOption( String key, Predicate<ChartWindowConfig> getter, BiConsumer<ChartWindowConfig, Boolean> setter) {
		Option option = new Option( new JCheckBox( Language.getText( key)), getter, setter);
		options.add( option);
		add( option.box);
	}

	/**
	 * Shows the config's values in the boxes.
	 */
	public void load() {
		for (int i = 0; i < options.size(); i++) {
			Option option = (Option) options.get( i);
			option.box.setSelected( option.getter.test( config));
		}
	}

	/**
	 * Drops the edits: the boxes show the config's values again.
	 */
	public void reset() {
		load();
	}

	/**
	 * Writes the boxes into the config.
	 */
	public void save() {
		for (int i = 0; i < options.size(); i++) {
			Option option = (Option) options.get( i);
			option.setter.accept( config, Boolean.valueOf( option.box.isSelected()));
		}
		config.setModified( true);
	}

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
