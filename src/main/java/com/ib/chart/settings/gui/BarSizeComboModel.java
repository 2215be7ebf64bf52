/*
 * Combo model of bar sizes whose items are BarSizes.range(minSize, maxSize), the range allowed by
 * a time period and an optional data limit. selectForPeriod is the main path: it recomputes the
 * range, rebuilds the items, may add the default size as an extra item, and picks a selection.
 * Only then does it push the selected size to every registered FilterTable through
 * notifyListeners. The syncEnabled flag mutes those pushes while items and selection are changing.
 * commitSelection writes the chosen size to the window settings and then to the graph settings.
 */
package com.ib.chart.settings.gui;

import solleza.settings.BarSize;
import solleza.settings.BarSizes;
import solleza.settings.DataSettings;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriods;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import chart.settings.ChartWindowConfig;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

public class BarSizeComboModel extends Instrument2 implements SizeChangeListener
{
	/**
	 * Shared by all instances and filled by the static block below; maps a period to the size that
	 * selectForPeriod picks when forceOriginal is set.
	 */
	private static final HashMap originalSizeMap = new HashMap();
	
	private final SettingsSource settingsSource;
		
	private final Set listeners = new HashSet();
	
	private final boolean allowOriginal;
	private final boolean customMode;	
	private final boolean forceOriginal;
	
	/**
	 * Bounds of the offered sizes, starting at one second and weekly until updateSizeRange narrows
	 * them.
	 */
	private BarSize minSize = BarSizes.ONE_SECOND;
	private BarSize maxSize = BarSizes.WEEKLY;
	
	private final ChartSettingsProvider chartModel;
	/**
	 * False while selectForPeriod or select change items or the selection, so notifyListeners
	 * returns without pushing intermediate sizes.
	 */
	private boolean syncEnabled = true;

	public BarSizeComboModel(boolean allowOriginal, boolean customChart, ChartSettingsProvider source, SettingsSource settings, ChartWindowConfig cfg) 
	{
		this(allowOriginal, customChart, false, source, settings, cfg);
	}
	
	public BarSizeComboModel(boolean allowOriginal, boolean customChart, boolean useOriginal, ChartSettingsProvider source, SettingsSource settings, ChartWindowConfig cfg) 
	{
		super(cfg);

		this.forceOriginal = useOriginal;
		this.allowOriginal = allowOriginal;
		settingsSource = settings;
		this.chartModel = source;
		customMode = customChart;

		// With forced original sizes, the range comes from the chart's default period before the
		// first rebuild; otherwise the initial one-second to weekly bounds are used.
		if (forceOriginal)
		{
			updateSizeRange(source.getChartSettings().getDefaultTimePeriod(), settingsSource.getSettings().getDataSettings());
		}
		
		rebuildItems();
	}

	public void applyPeriod(solleza.settings.TimePeriod p, DataSettings ds) {
		selectForPeriod(p, ds);
	}

	/** A new period of the period combo: the sizes are offered for it, within the graph's data limit. */
	public void periodChanged(TimePeriod p, solleza.settings.TimePeriodLimits limits) {
		belvalio.chart.TwsGraphSettings graph = settingsSource.getSettings();
		applyPeriod(p, graph == null ? new DataSettings() : graph.getDataSettings());
	}
	
	@Override
	public void notifyListeners()
	{
		if (!syncEnabled) return;
		
		// Listeners are copied into an array first, so a FilterTable can add or remove listeners
		// inside setBarSize without disturbing the loop.
		FilterTable[] snapshot = (FilterTable[]) listeners.toArray(new FilterTable[0]); //copy		
		
		for (int i=0; i<snapshot.length; i++)
		{
			snapshot[i].setBarSize(selectedBarSize());
		}
	}
	
	public void addSizeListener(FilterTable listener)
	{
		listeners.add(listener);
	}
	
	public void addListener(FilterTable listener)
	{
		listeners.add(listener);
	}

	public void removeListener(FilterTable listener)
	{
		listeners.remove(listener);
	}
	
	public BarSize selectedBarSize()
	{
		// super is required because getSelectedItem is overridden to call this method, and calling
		// it directly would recurse forever.
		return (BarSize) super.getSelectedItem();
	}
	
	public void refreshSelection()
	{		
		BarSize curr = 
			(allowOriginal ? getWindowSettings().getStoredBarSize() : (settingsSource.getSettings() == null ? getWindowSettings().getStoredBarSize() : defaultSize()));
		// A custom chart that allows any bar size keeps the size as it is; every other case clamps
		// it into minSize..maxSize.
		curr = (customMode && chartModel.getChartSettings().allowsAnyBarSize() ? curr : BarSizes.clamp(curr, minSize, maxSize) );
		
		setSelectedItem( curr );
	}

	public void commitSelection() 
	{
		BarSize s = selectedBarSize();
		getWindowSettings().storeBarSize(s);
		// Chart settings are refreshed only when applyBarSize returns true.
		if (settingsSource.getSettings().applyBarSize(s))
		{
			chartModel.getChartSettings().refresh();
		}
	}
	
	public void updateSizeRange(final TimePeriod pe, final DataSettings ds)
	{
		minSize = pe.getMinBarSize();
		maxSize = pe.getMaxBarSize();
		
		// A data limit overrides the period's bounds: the limit becomes the minimum, and the
		// maximum is BarSizes.forDuration of the limit's duration plus one.
		BarSize lim = (ds.getBarSizeLimit() == null ? null : BarSizes.parse( ds.getBarSizeLimit() ) );
		if (lim != null)
		{
			minSize = lim;

			long duration = lim.getDuration() + 1;

			maxSize = BarSizes.forDuration(duration);
		}		
	}

	public void selectForPeriod(final TimePeriod pe, final DataSettings ds)
	{
		BarSize old = selectedBarSize();

		// On a custom chart showing a non-default period with an original size selected, the
		// selection is kept and nothing is rebuilt or notified.
		if (customMode && !forceOriginal && isNonDefaultPeriod(pe) && (old != null && old.isOriginal()) )
		{
			DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, this, new Object[]{"Providing original bar size selection"});
			return;
		}

		// An undefined period leaves the range, items and selection unchanged.
		if (pe == TimePeriod.UNDEFINED) return;

		syncEnabled = false;

		updateSizeRange(pe, ds);

		rebuildItems();

		// If the default size had to be added as an extra item, it becomes the selection;
		// otherwise the previous selection is clamped into the new range.
		BarSize curr = (addExtraBarSize(pe) ? defaultSize() : BarSizes.clamp(old, minSize, maxSize));
		
		if (forceOriginal)
		{
			//replace with the original size configured for the period
			BarSize size = (BarSize) originalSizeMap.get(pe);
			// Periods missing from the map keep the size chosen above.
			curr = (size == null ? curr : size);
		}

		setSelectedItem(curr);
		// Listeners are re-enabled before the single notification, so they see only the final
		// selection.
		syncEnabled = true;
		notifyListeners();
	}

	private void rebuildItems()
	{
		removeAllElements();
		// Items are replaced completely, so an extra default size added earlier by addExtraBarSize
		// does not survive a rebuild.
		for (Object size : BarSizes.range(minSize, maxSize)) addElement(size);
	}

	private boolean addExtraBarSize(final TimePeriod p)
	{
		// Returns true only when it actually appended the default size. Without a settings source,
		// outside a non-default period of a custom chart, or when the size is already listed,
		// nothing is changed.
		if (settingsSource != null)
		{
			BarSize def = defaultSize();
			
			if (customMode && isNonDefaultPeriod(p))
			{
				if (getIndexOf(def) == -1)
				{
					DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINER, this, new Object[]{"Adding extra bar size", def});
					addElement(def);
					return true;
				}
			}
		}
		
		return false;
	}
	
	private BarSize defaultSize()
	{
		if (customMode) return settingsSource.getSettings().getCustomBarSize();
		else return settingsSource.getSettings().getDefaultBarSize();
	}
	
	private boolean isNonDefaultPeriod(final TimePeriod p)
	{
		// True only when p is the chart's current period and is not its default period.
		return p == chartModel.getChartSettings().getTimePeriod() && p != chartModel.getChartSettings().getDefaultTimePeriod();
	}

	public BarSize getSelectedBarSize()
	{
		return selectedBarSize();
	}

	public void commit()
	{
		commitSelection();
	}

	public void resetSelection()
	{
		refreshSelection();
	}

	@Override
	public Object getSelectedItem()
	{
		// Always yields a BarSize cast of the selected item, so callers of the Swing interface and
		// of selectedBarSize see the same value.
		return selectedBarSize();
	}

	static
	{
		// Fixed period-to-size pairs for the forceOriginal path; any period not listed falls back
		// to the computed selection.
		originalSizeMap.put(TimePeriods.FOUR_HOURS, BarSizes.ONE_MINUTE);
		originalSizeMap.put(TimePeriods.ONE_DAY, BarSizes.TWO_MINUTES);
		originalSizeMap.put(TimePeriods.TWO_DAYS, BarSizes.FIVE_MINUTES);
		originalSizeMap.put(TimePeriods.ONE_WEEK, BarSizes.FIFTEEN_MINUTES);
		originalSizeMap.put(TimePeriods.TWO_WEEKS, BarSizes.FIFTEEN_MINUTES);
		originalSizeMap.put(TimePeriods.ONE_MONTH, BarSizes.HOURLY);
		originalSizeMap.put(TimePeriods.SIX_MONTHS, BarSizes.DAILY);
		originalSizeMap.put(TimePeriods.ONE_YEAR, BarSizes.DAILY);
		originalSizeMap.put(TimePeriods.THIRTY_MINUTES, BarSizes.ONE_SECOND);
	}

	/** Shows the how to show option a period row chose, without telling the listeners. */
	public void select(solleza.settings.HowToShowOption option)
	{
		syncEnabled = false;
		setSelectedItem(solleza.settings.HowToShowTypes.fromId(option.getHowToShow()));
		syncEnabled = true;
	}
}
