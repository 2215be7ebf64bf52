/*
 * Offers two combos for an indicator: which chart graph it is computed from, chosen by name, and
 * which timing source it uses. The sources listed come from the data type of the selected graph.
 * The readOnly flag picks one of two modes. When it is false, the stored contract is preselected
 * and the combo locked, and the stored source is selected. When it is true, a contract change
 * refreshes the sources and a default source is chosen. Choosing a source, by hand or through
 * setSourceSelection, sets sourceSelected, and later refreshes then keep that choice.
 */
package com.ib.chart.indicators.gui;

import com.ib.chart.gui.ChartModel;
import com.ib.support.indicator.InputSource;

import solleza.settings.TimingOption;
import solleza.settings.TimingOptions;

import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * Used to select the contract representing the indicator and its timing of
 * underlying data
 */
public class IndicatorContractPanel extends JPanel {
    private final TwsChartSettings chartSettings;
    private final JLabel contractLabel = new JLabel(Language.get("Contract"));
    private final JLabel sourceLabel = new JLabel(Language.get("Source"));
    private final JComboBox contractCombo = new JComboBox();
    private final JComboBox sourceCombo = new JComboBox();
    private final boolean readOnly;
    /**
     * This listener is detached while refreshSources repopulates the combo, so the items added and
     * the default selected there do not reach it.
     */
    private final ActionListener sourceListener = new SourceSelectionListener(this);
    /**
     * Once this is true, refreshSources no longer overrides the source combo with a default.
     */
    private boolean sourceSelected;

    public JComboBox getContractCombo() {
		return contractCombo;
	}
    
    /**
	 * Builds the contract and source selectors.
	 * 
	 * @param chartPanel
	 * @param chartSettings
	 * @param settings
	 * @param readOnly
	 */
	public IndicatorContractPanel(ChartModel chartPanel, TwsChartSettings chartSettings,
			TwsGraphSettings settings, boolean readOnly) {
		super(new GridLayout(0, 2, 5, 0));
		this.chartSettings = chartSettings;
		this.readOnly = readOnly;

		// Each indicator key's name becomes a contract choice, in the order the model returns
		// them.
		for (Iterator<GraphKey> i = chartPanel.getIndicatorKeys().iterator(); i
				.hasNext();) {
			GraphKey key = i.next();
			contractCombo.addItem(key.getName());
		}
		if(!readOnly){
			String initialContract = (settings == null? null : settings.getContractName());
			if (initialContract != null) {
				contractCombo.setSelectedItem(initialContract);
			}
			contractCombo.setEnabled(false);
		} else{
			contractCombo.addActionListener(new ContractSelectionListener(this));	
		}
		if(!readOnly){
			populateSources();
			if (settings != null) {
				sourceCombo.setSelectedItem(settings.getSource()
			);
			}
		}else {
			refreshSources();
		}
		add(contractLabel);
		add(contractCombo);
		add(sourceLabel);
		add(sourceCombo);
	}

	private void populateSources() {
		sourceCombo.removeAllItems();
		// Without chart settings, the source combo stays empty.
		if(chartSettings == null){
			return;
		}
		// The listed sources depend on the data type of the graph whose name is selected in the
		// contract combo.
		List<TimingOption> sources = TimingOptions
				.forType(getSelectedGraphSettings().getDataType());
		for (TimingOption s : sources) {
			sourceCombo.addItem(s);
		}
	}

	public TwsGraphSettings getSelectedGraphSettings() {
		return chartSettings.getGraphs().getGraphByName(getSelectedContract());
	}

	public TimingOption getSelectedSource() {
		return (TimingOption) sourceCombo.getSelectedItem();
	}

	private String getSelectedContract() {
		return (String) contractCombo.getSelectedItem();
	}

	private void markSourceSelected() {
        sourceSelected = true;
	}

	private void refreshSources() {
		sourceCombo.removeActionListener(sourceListener);
		populateSources();
		// only choose a default when the user has not picked a source and there is a choice
		if (!sourceSelected && sourceCombo.getModel().getSize() > 1) {
			// With at least two sources listed and none picked yet, a graph that uses the default
			// source gets DEFAULT and any other gets TICK.
			if (getSelectedGraphSettings().usesDefaultSource()) {
				sourceCombo.setSelectedItem( TimingOptions.DEFAULT);
			} else{
				sourceCombo.setSelectedItem( TimingOptions.TICK);
			}
		}
		sourceCombo.addActionListener(sourceListener);
	}

	public void setSourceSelection(InputSource input) {
		// Any input other than TICK, null included, selects DEFAULT.
		TimingOption s = TimingOptions.DEFAULT;
		if (input == InputSource.TICK) {
			s = TimingOptions.TICK;
		}
		sourceCombo.setSelectedItem(s);
		sourceSelected = true;
	}

	/**
	 * Enables or disables the source selection.
	 * 
	 * @param enabled
	 */
	public void setInputsEnabled(boolean enabled) {
		sourceCombo.setEnabled(enabled);
		sourceLabel.setEnabled(enabled);
	}

	/**
	 * These static entry points let code outside the instance mark a source as chosen or trigger a
	 * source refresh.
	 */
	static void sourceSelected(IndicatorContractPanel panel) {
		panel.markSourceSelected();
	}

	static void contractChanged(IndicatorContractPanel panel) {
		panel.refreshSources();
	}
}
