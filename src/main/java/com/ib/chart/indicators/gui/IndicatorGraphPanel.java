/*
 * Dialog that edits one indicator's graph entry in the chart settings. It stacks a contract and
 * source panel, a price input panel, a parameter panel, an optional handler component and unit
 * rows. Existing graphs are edited on a copy of their stored settings. On OK a further copy is
 * filled from the panels and validated by the handler, and a key taken by another graph is
 * refused. The old entry is then replaced under a key made from graph name and source, and the
 * graph is added or the chart reset. Delete removes the entry and the indicator, then saves.
 */
package com.ib.chart.indicators.gui;

import com.ib.chart.gui.ChartModel;
import com.ib.support.indicator.IndicatorEditor;
import com.ib.support.indicator.IndicatorFilter;
import com.ib.support.indicator.IndicatorHandler;
import com.ib.support.indicator.IndicatorHandlers;
import com.ib.support.indicator.IndicatorParameter;
import com.ib.support.indicator.InputSource;

import solleza.indicator.Indicator;
import solleza.indicator.IndicatorParametersPanel;
import solleza.settings.GraphKind;
import solleza.settings.TimingOption;

import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;
import belvalio.chart.UnitOption;

import jutils.BaseDialog;
import obtator.jutils.MessageDialogs;
import jutils.StringUtils;

import trader.common.HelpLink;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

/** Settings panel to configure a single instance of an 
 * indicator. It applies to one instance of one indicator.
 */
public class IndicatorGraphPanel extends BaseDialog implements IndicatorEditor {
   
    private final ChartModel chartPanel;
	private final TwsChartSettings chartSettings;
	/**
	 * This is null for a new indicator or a null key until onOk fills it from the selected
	 * contract's graph; otherwise it is a copy of the stored settings.
	 */
	private TwsGraphSettings graphSettings;
	private final Indicator indicator;
    private final IndicatorHandler indicatorHandler;
    private final boolean newIndicator;
    private final JPanel contentPanel = new JPanel();
    private final JPanel gridPanel = new JPanel(new GridLayout(0, 2, 5, 0));
    private final JLabel unitLabel = new JLabel(Language.get("Time_Unit"));
    private final JTextField titleField;
    private final JComboBox unitCombo = new JComboBox(UnitOption.all());
    private final IndicatorContractPanel contractPanel;
    private final IndicatorParametersPanel parametersPanel;
    private final IndicatorPriceInputPanel priceInputPanel;
    /**
     * This is GraphKey.NULL when editing a new indicator or when no key was given. onOk compares
     * it with the new key so that saving under the same key is not treated as a clash.
     */
    private final GraphKey graphKey;
    /**
     * This is the stored graph's key name, passed with graphKey to detachGraph; it is null when
     * there is no stored graph.
     */
    private final String originalKeyName;
    private IndicatorFilter filter = IndicatorFilter.ALL;

	public IndicatorGraphPanel(ChartModel chartPanel, Indicator indicator, boolean newIndicator, GraphKey graphKey) {
		super(chartPanel.getChart().getFrame(),false,HelpLink.CHART_INDICATORS);
        this.chartPanel = chartPanel;
        this.indicator = indicator;
        this.newIndicator = newIndicator;
        chartSettings = this.chartPanel.getSettings();
        // The handler must be set before rebuildLayout runs, because rebuildLayout asks it for an
        // extra component.
        indicatorHandler = IndicatorHandlers.forKey(this.indicator.getType().getHandlerKey());
      
	    // For an existing graph, edits go to a copy of the stored settings; onOk later puts that
	    // copy back under the new key.
	    if (!newIndicator) {
	         if (graphKey == null) {
	            this.graphKey = GraphKey.NULL;
	            originalKeyName = null;
	         } else {
	            TwsGraphSettings settings = chartSettings.getGraphs().getGraph(graphKey);
	            graphSettings = settings.copy();
	            this.graphKey = graphKey;
	            originalKeyName = settings.getKeyName();
	         } 
	    }else{
	        this.graphKey = GraphKey.NULL;
	        originalKeyName = null;
	    }
	      
        // newIndicator is passed as each sub-panel's readOnly flag. graphSettings, null for new
        // indicators, supplies their initial selections.
        contractPanel = new IndicatorContractPanel(this.chartPanel, chartSettings, graphSettings, this.newIndicator);
        parametersPanel = new IndicatorParametersPanel(this.indicator, this.newIndicator, this.chartPanel.getChart().getWindowConfig().getPriceFormat());
        priceInputPanel = new IndicatorPriceInputPanel(graphSettings, this.newIndicator);
        // The field shows the graph manager's current time unit and cannot be edited.
        titleField = new JTextField(StringUtils.toText(this.chartPanel.getGraphManager().getTimeUnit()));
        titleField.setEditable(false);
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        rebuildLayout(true);
        setContent(contentPanel);
        // Only existing indicators get the third button; its press is handled by on3dButn.
        if (!this.newIndicator) {
            setThirdButton("Delete");
            setThirdButtonText(Language.get("Delete"));
        }
    	// Indicators with stored settings show their parameters; new ones and those with no key pass null.
    	parametersPanel.showSettings(graphSettings != null ? graphSettings.getIndicatorSettings() : null);
    	if(graphSettings == null){
            // Without stored settings the handler is only attached. An existing graph's saved settings
            // are loaded into this editor.
            indicatorHandler.attach(this);
    	}else {
    		indicatorHandler.load(graphSettings.getIndicatorSettings(), this);
    	}
    	updateTitle();
    	// pack runs after the content and title are set, so the dialog sizes to them before it is
    	// positioned.
    	pack();
    	positionDialog();
	}

	public IndicatorParameter[] getIndicators() {
		return parametersPanel.getParameters();
	}

	public void applyInput(InputSource input) {
		contractPanel.setSourceSelection(input);
	}

	public void setContractEnabled(boolean enabled) {
		contractPanel.setInputsEnabled(enabled);
	}

	public void setPriceInputEnabled(boolean enabled) {
		priceInputPanel.setInputEnabled(enabled);
	}

	/**
	 * Rebuilds the panel content, with or without the time unit row.
	 * 
	 * @param showUnit
	 */
	public void setShowUnit(boolean showUnit) {
		rebuildLayout(showUnit);
	}

	@Override
	public void on3dButn() {
		// Delete removes the graph and drops the indicator's entry from the chart settings before
		// the chart is saved.
		setConfirmed(true);
		removeGraph();
		chartSettings.removeIndicator(indicator.getId());
		refreshChart();
		this.dispose();
	}

	@Override
	public boolean onOk() {
		// A new indicator, or one with no stored settings, first takes its base settings from the
		// chosen contract's graph.
		if(newIndicator || graphSettings == null)
		updateGraphSettings();
		// Validation runs on a copy; when it fails, graphSettings is untouched and onOk returns
		// false.
		TwsGraphSettings newGraphSettings = graphSettings.copy();
		if (!applySettings(newGraphSettings)) {
			return false;
		}
		// Change detection relies on TwsGraphSettings.equals; an unchanged existing indicator only
		// saves its unit below.
		boolean changed = !graphSettings.equals(newGraphSettings);
		if (newIndicator || changed) {
			// The key combines the graph name derived from the new settings with the chosen
			// source, so the same name with TICK instead of DEFAULT gives a different key.
			GraphKey key = TwsGraphSettings.createKey(indicator.getGraphName(newGraphSettings), newGraphSettings.getSource());
			// A clash is reported only when the key belongs to another graph; an edit that keeps
			// its own key passes.
			if (!key.equals(graphKey) && chartSettings.getGraphs().containsKey(key)) {
				MessageDialogs.showError(this, TagConstants.GRAPH_EXISTS);
				return false;
			}
			saveUnit();
			// The old entry and its graph are removed before the new entry is put, so a changed
			// key does not leave the old graph in place.
			if (!newIndicator) {
				removeGraph();
			}
			// The same panel values are applied to graphSettings itself, and that object is what
			// gets stored and added.
			applySettings(graphSettings);
			chartSettings.getGraphs().putGraph(key, graphSettings);
			saveGraph();
			return true;
		}
		// With unchanged settings, saveSettings runs only when the unit changed.
		boolean unitChanged = saveUnit();
		if (unitChanged) {
			refreshChart();
		}
		return true;
	}

	/**
	 * The chosen source is written as both the graph's source and its timing. The settings are
	 * modified even when the handler's validation returns false.
	 */
	private boolean applySettings(TwsGraphSettings newGraphSettings) {
		TimingOption source = contractPanel.getSelectedSource();
		newGraphSettings.setSource(source);
		newGraphSettings.setTiming(source);
		priceInputPanel.applyInputTo(newGraphSettings);
		parametersPanel.applyTo(newGraphSettings.getIndicatorSettings());
		return indicatorHandler.validate(newGraphSettings.getIndicatorSettings(),true);
	}

	/**
	 * Starts from a copy of the graph selected in the contract panel, keeping the current
	 * graphSettings when nothing is selected, then marks it as an enabled indicator graph with the
	 * indicator's style.
	 */
	private void updateGraphSettings() {
		TwsGraphSettings newGraphSettings = contractPanel.getSelectedGraphSettings();
		if (newGraphSettings != null) {
			graphSettings = newGraphSettings.copy();
		}
		graphSettings.setKind(GraphKind.INDICATOR);
		graphSettings.setEnabled(true);
		graphSettings.setChartStyle(indicator.getStyle());
		graphSettings.setIndicator(indicator);
	}

	private void removeGraph() {
		if (graphKey != null) {
		chartSettings.getGraphs().removeGraph(graphKey);
		}
		chartPanel.getGraphManager().detachGraph(graphKey, originalKeyName);
	}

	private void refreshChart() {
		chartPanel.saveSettings();
	}

	/**
	 * needsReset decides between rebuilding the whole chart and adding just this one graph.
	 */
	private void saveGraph() {
		if(chartSettings.needsReset()){
			chartPanel.resetChart();
		}else {
			chartPanel.getGraphManager().addGraphs(new TwsGraphSettings[] { graphSettings });
		}
	}

	private void updateTitle() {
		if(newIndicator){
			setTitle(indicatorHandler.getTitle());
		}else {
			setTitle(graphKey.getName());
		}
	}

	/**
	 * Clears and re-adds every row, so setShowUnit can rebuild it at any time; the row order is
	 * contract, price input, parameters, extra component, time unit, unit combo.
	 */
	private void rebuildLayout(boolean showUnit) {
		contentPanel.removeAll();
		contentPanel.add(contractPanel);
		contentPanel.add(priceInputPanel);
		contentPanel.add(parametersPanel);
		JComponent extraPresentation = indicatorHandler.getExtraComponent();
		if (extraPresentation != null) {
			contentPanel.add(extraPresentation);
		}
		if (showUnit) {
			gridPanel.add(unitLabel);
			gridPanel.add(titleField);
			contentPanel.add(gridPanel);
		}
		addUnitCombo(contentPanel);
	}

	/**
	 * The unit row appears only when the indicator's descriptor has a unit, and it preselects the
	 * unit stored for this indicator's id.
	 */
	private void addUnitCombo(JPanel contentPanel) {
		if(indicator.getDescriptor().hasUnit()){
			unitCombo.setEditable(false);
			unitCombo
					.setSelectedItem(UnitOption.forCode(chartSettings.getUnit(indicator.getId()))
			);
			JPanel p = new JPanel(new GridLayout(1, 2, 5, 0));
			p.add(new TagLabel(TagConstants.UNIT));
			p.add(unitCombo);
			contentPanel.add(p);
		}
	}

	/**
	 * Stores the selected unit code for the indicator id and reports whether it differs from the
	 * old one; for example, stored 1 and chosen 2 give true.
	 */
	private boolean saveUnit() {
		boolean unitChanged = false;
		if (indicator.getDescriptor().hasUnit()) {
			int unit = ((UnitOption) unitCombo.getSelectedItem()).getCode();
			int oldUnit = chartSettings.getUnit(indicator.getId());
			unitChanged = (oldUnit != unit);
			chartSettings.setUnit(indicator.getId(), unit);
		}
		return unitChanged;
	}

	/** Which indicators the dialog offers: derivative contracts get the derivatives filter. */
	public void setFilter(IndicatorFilter filter) {
		this.filter = filter;
	}
}
