/*
 * A combo box model of time periods. The list holds an optional EMPTY entry, then OTHER, then each
 * of the chart window's recently used periods that falls between the minimum and maximum of the
 * current limits. Selecting a period checks it against those limits, may record it as recently
 * used, fires a contents change and passes the period and limits to each registered SeriesHolder.
 * resetSelection loads the choice from the window config or the chart settings, and saveSelection
 * writes it back to them.
 */
package com.ib.chart.settings.gui;

import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodLimits;
import solleza.settings.TimePeriodUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.event.ChangeListener;

import chart.settings.ChartWindowConfig;
import chart.settings.RecentlyUsedTimePeriods;

import belvalio.chart.TwsChartSettings;

public class TimePeriodComboModel extends AbstractListModel implements ComboBoxModel
{
	/**
	 * Passed to getMaxTimePeriod, so it chooses which maximum the limits report.
	 */
	private final boolean config;
	private final boolean useDefault;
	private final boolean useLastUsed;
	private final boolean includeEmptyOption;
	
	private final ChartWindowConfig chartWindowConfig;
	private final ChartSettingsProvider settingsSource;
	private final List periods = new ArrayList();
	/**
	 * Set to null while notifications must be suppressed; notifyListeners returns early in that
	 * case.
	 */
	private Set listeners = new HashSet();

	private TimePeriodLimits settings;
	private TimePeriod selectedPeriod;
	private TimePeriod minPeriod;
	private TimePeriod maxPeriod;
	private final ChangeListener settingsListener = new Position(this);

	public TimePeriodComboModel(boolean config, boolean useDefault, boolean useLastUsed,
			TimePeriodLimits minMaxSettings, 
			ChartSettingsProvider settingsSource, 
			ChartWindowConfig chartWindowConfig)
	{
		this(config, useDefault, useLastUsed, minMaxSettings, settingsSource, chartWindowConfig, false);
	}
	
	public TimePeriodComboModel(boolean config, boolean useDefault, boolean useLastUsed, 
			TimePeriodLimits minMaxSettings, 
			ChartSettingsProvider settingsSource, 
			ChartWindowConfig chartWindowConfig, 
			boolean includeEmptyOption)
	{
		this.chartWindowConfig = chartWindowConfig;
		this.includeEmptyOption = includeEmptyOption;
		this.config = config;
		this.useDefault = useDefault;
		this.useLastUsed =  useLastUsed;
		this.settingsSource = settingsSource;

		// The initial selection is made without adding it to the recently used periods.
		updateSettings(minMaxSettings, false);

		getRecentlyUsed().addChangeListener(settingsListener);
	}

	public TimePeriod getSelectedPeriod()
	{
		return selectedPeriod;
	}

	public void setSelectedItem(Object anItem)
	{
		if (anItem instanceof TimePeriod)
		{
			selectPeriod((TimePeriod) anItem);
		}
		else if (anItem instanceof String)
		{
			selectByName((String) anItem);
		}
	}

	public TimePeriod getPeriodAt(int index)
	{
		return (TimePeriod) periods.get(index);
	}

	public Object getElementAt(int index)
	{
		return getPeriodAt(index);
	}

	public Object getSelectedItem()
	{
		return getSelectedPeriod();
	}

	public int getSize()
	{
		return periods.size();
	}

	public void resetSelection()
	{
		TimePeriod period;
		// With useDefault, the period stored in the window config is used; otherwise the chart
		// settings supply the last used or the default period, according to useLastUsed.
		if (useDefault)
			period = chartWindowConfig.getTimePeriod();
		else
			period = defaultPeriod();
		rebuildItems();
		setPeriod(period, false);
	}

	private TimePeriod defaultPeriod()
	{
		TwsChartSettings gs = settingsSource.getChartSettings();
		return useLastUsed ? gs.getLastUsedTimePeriod() : gs.getDefaultTimePeriod();
	}

	public void saveSelection()
	{
		TimePeriod period = getSelectedPeriod();
		if (period == null)
			return;
		// UNDEFINED, which stands for an OTHER selection, is never written to the config.
		if (period == TimePeriod.UNDEFINED)
			return;

		chartWindowConfig.setTimePeriod(period);
		TwsChartSettings gs = settingsSource.getChartSettings();
		// The chart settings are saved only when updateLastUsedTimePeriod reports a change, and
		// they are fetched again before saving.
		if (!gs.updateLastUsedTimePeriod(period))
			return;
		gs = settingsSource.getChartSettings();
		gs.save();
	}

	public void addListener(SeriesHolder l)
	{
		listeners.add(l);
	}

	public void removeListener(SeriesHolder l)
	{
		listeners.remove(l);
	}

	/** The bar size model follows this model's period. */
	public void setBarSizeModel(SeriesHolder model)
	{
		addListener(model);
	}

	/** A data type is the period limits of its data. */
	public void setDataType(solleza.settings.DataType type)
	{
		setSettings(type);
	}

	/** Goes back to the stored period. */
	public void reload()
	{
		resetSelection();
	}

	public void setSettings(TimePeriodLimits settings)
	{
		updateSettings(settings, true);
	}

	private void updateSettings(TimePeriodLimits newSettings, boolean reconfig)
	{
		if (newSettings == null)
			return;
		// The check is by identity, so passing the same limits object again rebuilds nothing and
		// keeps the selection.
		if (this.settings == newSettings)
			return;

		settings = newSettings;
		minPeriod = settings.getMinTimePeriod();
		maxPeriod = settings.getMaxTimePeriod(config);

		// The previous selection is kept when it is still listed after the rebuild under the new
		// limits.
		TimePeriod selectedPeriod = getSelectedPeriod();
		rebuildItems();
		if (selectedPeriod != null)
		{
			if (periods.contains(selectedPeriod))
			{
				setPeriod(selectedPeriod, reconfig);
				return;
			}
		}

		if (getSize() <= 0)
			return;

		// Otherwise the first real period is chosen, skipping OTHER at index 0: for example,
		// [OTHER, 1 D, 1 W] selects 1 D, while [OTHER] alone selects OTHER. With the empty option,
		// index 0 holds EMPTY, so EMPTY is selected.
		int position = 0;
		if (getPeriodAt(0) == TimePeriod.OTHER)
			position = getSize() > 1 ? 1 : 0;

		setPeriod(getPeriodAt(position), reconfig);
	}

	public void selectByName(String periodName)
	{
		TimePeriod period = TimePeriod.parse(periodName);
		selectPeriod(period);
	}

	public void selectPeriod(TimePeriod period)
	{
		setPeriod(period, true);
	}

	/** Selects the period; a quiet selection notifies no listener. */
	public void select(TimePeriod period, boolean quiet)
	{
		Set listenersBefore = this.listeners;
		this.listeners = quiet ? null : listenersBefore;
		selectPeriod(period);
		this.listeners = listenersBefore;
	}

	private void setPeriod(TimePeriod period, boolean addToRecents)
	{
		// OTHER is never stored as the selection: the selection becomes UNDEFINED, and no contents
		// event or SeriesHolder notification is sent.
		if (period == TimePeriod.OTHER)
		{
			selectedPeriod = TimePeriod.UNDEFINED;
			return;
		}
		// A null or out-of-range period is ignored and leaves the selection unchanged.
		if (period == null || !isInRange(period))
			return;
		if (period == TimePeriod.EMPTY)
			rebuildItems();
		else if (!period.equals(getSelectedPeriod()))
		{
			// A changed period is added to the recents only when addToRecents is set, and the list
			// is rebuilt only when add reports that the recents changed.
			if (addToRecents && getRecentlyUsed().add(period))
			{
				rebuildItems();
			}
		}

		selectedPeriod = period;
		// The -1, -1 range reports a change of selection rather than of specific rows, as
		// DefaultComboBoxModel does.
		fireContentsChanged(this, -1, -1);
		notifyListeners();
	}

	public void refresh()
	{
		// A transient selection other than EMPTY falls back to UNDEFINED; the recently used
		// periods are reset in both branches before the list is rebuilt.
		if (TimePeriodUtils.isTransient(selectedPeriod))
		{
			if (selectedPeriod != TimePeriod.EMPTY)
				selectedPeriod = TimePeriod.UNDEFINED;
			getRecentlyUsed().reset();
		}
		else
			getRecentlyUsed().reset();
		rebuildItems();
	}

	public void dispose()
	{
		listeners.clear();
		getRecentlyUsed().removeChangeListener(settingsListener);
	}

	private void notifyListeners()
	{
		// the listener set is detached while the items are rebuilt
		if (listeners == null)
			return;

		// Copying to an array lets a listener add or remove listeners during the loop without
		// disturbing the iteration.
		SeriesHolder[] array = (SeriesHolder[]) listeners.toArray(new SeriesHolder[0]);
		TimePeriod period = getSelectedPeriod();
		for (int i = 0; i < array.length; i++)
		{
			array[i].periodChanged(period, settings);
		}
	}

	private void rebuildItems()
	{
		Set listenersBefore = this.listeners;
		this.listeners = null;
		{
			periods.clear();

			if (includeEmptyOption)
				periods.add(TimePeriod.EMPTY);
			periods.add(TimePeriod.OTHER);

			// Recent periods outside the limits are left out of the list but remain in the
			// recently used periods.
			for (Iterator i = getRecentlyUsed().iterator(); i.hasNext();)
			{
				TimePeriod period = (TimePeriod) i.next();
				if (isInRange(period))
					periods.add(period);
			}
		}
		this.listeners = listenersBefore;
	}

	private boolean isInRange(TimePeriod period)
	{
		// EMPTY always passes; any other period must compare at or above minPeriod and at or below
		// maxPeriod.
		if (period == TimePeriod.EMPTY)
			return true;
		int result = period.compare(minPeriod);
		if (result < 0)
			return false;
		result = period.compare(maxPeriod);
		if (result > 0)
			return false;
		return true;
	}

	private RecentlyUsedTimePeriods getRecentlyUsed()
	{
		return chartWindowConfig.getRecentlyUsedTimePeriods();
	}

	/**
	 * The recently used periods changed: the items are built again from them.
	 */
	static void recentsChanged(TimePeriodComboModel model)
	{
		// Only the list changes here: the selection stays as it was, even when it is no longer
		// listed.
		model.rebuildItems();
		model.fireContentsChanged(model, -1, -1);
	}
}
