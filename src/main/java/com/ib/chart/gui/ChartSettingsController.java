package com.ib.chart.gui;

import com.ib.chart.data.ZoomableChartModel;

import solleza.settings.BarSize;
import solleza.settings.ChartMode;
import solleza.settings.DisplaySettings;
import solleza.settings.PeriodUnit;
import solleza.settings.SettingsMerger;
import solleza.settings.TimePeriod;

import jclient.AppContext;
import jclient.Contract2;

import jfix.OrderType;

import chart.settings.ChartWindowConfig;

import belvalio.chart.TwsGraphSettings;

import jutils.RangeLimit;

/**
 * Mediates between the chart view, the zoomable data model and the window config; every settings
 * or period change is written to the window config and the graph settings before the view is told.
 */
public class ChartSettingsController implements ChartController {

    private final ChartModel view;
    private final ChartWindowConfig windowConfig;
    private final ZoomableChartModel chartData;
    private final AppContext appContext = AppContext.getInstance();

    public ChartSettingsController( ZoomableChartModel chartData, ChartModel chart, ChartWindowConfig windowConfig) {
        this.chartData = chartData;
        view = chart;
        this.windowConfig = windowConfig;
    }

    @Override
    public Contract2 getCurrentContract() {
        return chartData.getChartSettings().getContract(appContext);
    }
    
    /**
     * Check if the chart has settings
     * @return true if the chart has settings, false otherwise
     */
    @Override
    public boolean hasChartSettings() {
    	// Settings must exist and hold preferences for the current context.
        return chartData.getChartSettings().getGraphSettings() != null 
            && chartData.getChartSettings().getGraphSettings().getPreferences(appContext) != null;
    }
    
    /**
     * The contract can be changed unless the chart shows a portfolio
     * or has its own settings.
     * @return true if the contract can be changed.
     */
    @Override
    public boolean canChangeContract() {
        // A portfolio chart never allows a contract change, whatever its settings say.
        boolean isPortfolio = chartData.getChartSettings().isComposite();
        if (isPortfolio) return false;
        if (!hasChartSettings()){
            return true;
        }
        return false;
    }

    /**
     * Replace one contract with another
     */
    @Override
    public void replaceContract(Contract2 oldContract, Contract2 newContract) {
    	// Replacing the current contract switches the chart to the new one.
        if ( oldContract == getCurrentContract()){
            setContract( newContract);
            return;
        }
        // A new contract whose order type is EXCLUDED is not swapped in and the view is not
        // reloaded.
        if (!OrderType.EXCLUDED.equals(newContract.getOrderType())) {
            chartData.getChartSettings().replaceContract( oldContract, newContract);
            view.reload();
        }
    }

    @Override
    public void setContract( Contract2 newContract) {
        Contract2 oldContract = chartData.getChartSettings().getContract(appContext);
        // Setting an equal contract does nothing, so no reset, reload or refresh happens.
        if (newContract.equals( oldContract)) return;

        //replace the "raw" contract
        chartData.getChartSettings().resetContract();
        // The reset must come first so the new contract replaces the old one rather than adding to
        // it.
        chartData.getChartSettings().setContract( newContract, appContext);

        // The data model decides whether its data can be kept for the new contract.
        boolean isViewingNewContract = chartData.reusesData(oldContract, newContract);
        // When the data can be reused the view only preloads; otherwise it reloads all data for
        // the new contract.
        if ( isViewingNewContract) {
            view.preload();
        }
        else {
            view.reload();
        }
        view.onContractChanged();
        view.onRefresh();
    }

    @Override
    public void onPeriodSettingsChanged(TimePeriod period, DisplaySettings settings) {
        // Both are computed before the test and combined with the non-short-circuit "|", so the
        // period is applied even when the settings already changed.
        boolean settingsUpdated = applySettings( settings);
        boolean periodUpdated = applyTimePeriod( period);
        if ( settingsUpdated | periodUpdated){
            view.onParameterChanged();
        }
    }
    
    @Override
    public void onSettingsChanged(DisplaySettings newSettings){
        // The view is told of a change even when update reports nothing changed.
        applySettings( newSettings);
        view.onParameterChanged();
    }
    
    /**
     * Change the time period and merge its settings into the current ones.
     */
    public void setTimePeriod( TimePeriod period) {
    	// Restricted periods other than the exempt one are ignored.
        if ( TimePeriod.isRestricted( period) && period != TimePeriod.EXEMPT) return;
        
        // Primary and fallback settings of the period are merged over the persisted settings; with
        // no graph settings the window defaults are the base.
        DisplaySettings primarySettings = period.getPrimarySettings();
        DisplaySettings fallbackSettings = period.getFallbackSettings();
        TwsGraphSettings twsGraphSettings = chartData.getChartSettings().getGraphSettings();
        DisplaySettings persistedSettings = twsGraphSettings == null? windowConfig.getDefaultDisplaySettings() : twsGraphSettings.getDisplaySettings();
        DisplaySettings newSettings = SettingsMerger.merge( persistedSettings, primarySettings, fallbackSettings);
        applySettings( newSettings);

        // The period is applied after the merged settings, so notifyPeriodChanged sees the new
        // settings already in place.
        applyTimePeriod( period);
        view.onParameterChanged();
    }
    
    private boolean applyTimePeriod( TimePeriod period){
        boolean updated = false;
        windowConfig.setTimePeriod( period);
        boolean periodChanged = chartData.getChartSettings().setTimePeriod( period);
        if ( periodChanged){
            // Zoom limits belong to the old period, so they are cleared before the model is
            // invalidated.
            chartData.getChartSettings().setRangeStart((RangeLimit)null);
            chartData.getChartSettings().setRangeEnd((RangeLimit)null);
            chartData.getChartSettings().invalidate();
            notifyPeriodChanged(period);
            updated = true;
        }
        return updated;
    }

    public boolean containsContract( Contract2 contract) {
        return chartData.getChartSettings().getContracts().contains( contract);
    }

    private boolean applySettings( DisplaySettings newSettings){
        boolean updated = false;
        windowConfig.setDisplaySettings( newSettings);
        // Without graph settings nothing changes in the model; the window config is updated even if
        // nothing changed in the model.
        TwsGraphSettings graph = chartData.getChartSettings().getGraphSettings();
        boolean settingsChanged = graph != null && graph.update( newSettings);
        if ( settingsChanged){
            updated = true;
            chartData.getChartSettings().invalidate();
        }
        return updated;
    }
    
    /** The bar size goes to the graph first, then the period is applied as setTimePeriod does. */
    public void apply( TimePeriod period, BarSize barSize) {
        TwsGraphSettings graph = chartData.getChartSettings().getGraphSettings();
        if ( graph != null && barSize != null && !barSize.equals( graph.getBarSize())) {
            graph.setBarSize( barSize);
            chartData.getChartSettings().invalidate();
        }
        setTimePeriod( period);
    }

    @Override
    public void setBarSizeSeconds( long seconds) {
        chartData.setBarSize( seconds);
    }

    private void notifyPeriodChanged(TimePeriod period){
        boolean isHistoryWindowVisible = chartData.getChartSettings().isHistoryWindowVisible();
        if (!isHistoryWindowVisible) return;
        
        // A period of at least one day closes the history window and returns the chart to the
        // default mode; shorter periods leave it open.
        int periodLength = period.count( PeriodUnit.DAY);
        if (periodLength > 0){
            chartData.getChartSettings().setHistoryWindowVisible(false);
        	view.setMode( ChartMode.DEFAULT, null, false);
        }
    }
}
