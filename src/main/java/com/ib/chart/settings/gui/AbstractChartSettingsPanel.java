package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartPanel4;

import solleza.settings.BarSize;
import solleza.settings.BarSizes;
import solleza.settings.DataType;
import solleza.settings.PeriodOption;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;
import solleza.settings.WhatToShowChoices;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import jclient.ChartContext;
import jclient.Contract2;
import jclient.scontract;

import jfix.OrderType;

import ji18n.Language;

import chart.settings.ChartWindowConfig;

import belvalio.chart.ChartContractData;
import belvalio.chart.ListOfChartContractData;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.ComboField;

import jutils.UiUtils;

import trader.common.InputException;
import trader.common.SettingsException;
import trader.common.ValidationException;

/**
 * Base of the chart settings panel: the symbol, duration, bar size and What to Show choices, the
 * graphs panel and the options panel. Subclasses fill the panels through the create and add hooks
 * and follow the symbol and data changes.
 */
public abstract class AbstractChartSettingsPanel extends JPanel implements IndexComparisonsPage {
    /** The duration choices: a span back from the last bar, or a span with a fixed end */
    private static final PeriodOption LAST = new PeriodOption("Last", true);
    private static final PeriodOption FIXED_END = new PeriodOption("Fixed_end", false);

    private final ChartSettingsDialog dialog;
    private final ChartWindow chartWindow;
    private final ChartPanel4 chartController;
    private final TwsChartSettings chartSettings;
    private final ChartContext settingsModel = new ChartContext();

    private final SymbolField symbolField = new SymbolField();
    private final ChoiceBox durationBox = new ChoiceBox();
    private final ChoiceBox whatToShowBox = new ChoiceBox();
    private final BarSizeBox barSizeBox = new BarSizeBox();
    private final JPanel graphsPanel = new JPanel();
    private final JPanel optionsPanel = new JPanel();
    private ContractSettingsPanel contractPanel;
    private TimePeriod period;

    public AbstractChartSettingsPanel(ChartSettingsDialog owner, ChartWindow chartWindow, ChartPanel4 chartController, TwsChartSettings chartSettings) {
        super(new BorderLayout(5, 5));
        this.dialog = owner;
        this.chartWindow = chartWindow;
        this.chartController = chartController;
        this.chartSettings = chartSettings;
    }

    /** Builds the panel; the subclass calls it once its own fields are set */
    protected void createControls() {
        setBorder(SettingsPanelBase.emptyBorder);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(Language.getText("Symbol")));
        top.add(this.symbolField);
        top.add(new JLabel(Language.getText("Duration")));
        top.add(this.durationBox);
        top.add(new JLabel(Language.getText("Bar_size")));
        top.add(this.barSizeBox);
        top.add(new JLabel(Language.getText("What_to_show")));
        top.add(this.whatToShowBox);
        add(top, BorderLayout.NORTH);

        this.graphsPanel.setLayout(new BoxLayout(this.graphsPanel, BoxLayout.Y_AXIS));
        createPanels();
        add(this.graphsPanel, BorderLayout.CENTER);

        JPanel south = new JPanel(new BorderLayout());
        JPanel timePanel = createTimePanel();
        if (timePanel != null) {
            south.add(timePanel, BorderLayout.NORTH);
        }
        this.optionsPanel.setLayout(new BoxLayout(this.optionsPanel, BoxLayout.Y_AXIS));
        ComponentPanel bottomPanel = new ComponentPanel(new GridLayout(0, 2));
        addCheckBoxes(bottomPanel);
        this.optionsPanel.add(bottomPanel);
        south.add(this.optionsPanel, BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);
        addExtraControls();

        // Replacing the items fires events with no selection; those are not choices.
        this.whatToShowBox.addActionListener(e -> {
            if (this.whatToShowBox.getSelectedValue() != null) {
                onWhatToShowBoxSelection();
            }
        });
        this.durationBox.addActionListener(e -> {
            if (this.durationBox.getSelectedValue() != null) {
                updateWhatToShow((WhatToShow) this.whatToShowBox.getSelectedValue());
            }
        });
        this.symbolField.addActionListener(e -> onSymbolChanged(this.symbolField.getContract()));
    }

    /** Shows the stored settings in the controls */
    protected void loadSettings() {
        TwsChartSettings settings = getChartSettings();
        this.symbolField.setText(settings.getTitle());
        WhatToShow[] choices = WhatToShowChoices.getChoices();
        TwsGraphSettings chart = getChart();
        // the chart's own data type; the defaults' choice only where there is no chart
        WhatToShow whatToShow = chart != null ? (chart.getDataType() == DataType.MIDPOINT ? WhatToShowChoices.SECONDARY : WhatToShowChoices.PRIMARY)
                : getChartDefaults() != null ? getChartDefaults().getWhatToShow() : WhatToShowChoices.PRIMARY;
        this.whatToShowBox.setItems(choices, indexOf(choices, whatToShow));
        this.durationBox.setItems(new Object[] {LAST, FIXED_END}, settings.isDynamicOrStatic() ? 0 : 1);
        Object[] sizes = BarSizes.getAll().toArray();
        this.barSizeBox.setItems(sizes, chart == null ? -1 : indexOf(sizes, chart.getBarSize()));
        setTimePeriod(settings.getTimePeriod());
    }

    /** Writes the controls to the settings */
    public void applySettings() {
        TwsChartSettings settings = getChartSettings();
        if (this.period != null) {
            settings.setTimePeriod(this.period);
        }
        PeriodOption duration = (PeriodOption) this.durationBox.getSelectedValue();
        if (duration != null) {
            settings.setDynamicOrStatic(duration.isLast());
        }
        String title = this.symbolField.getTitle();
        if (title.length() > 0) {
            settings.setTitle(title);
        }
        TwsGraphSettings chart = getChart();
        if (chart != null && this.barSizeBox.getBarSize() != null) {
            chart.setBarSize(this.barSizeBox.getBarSize());
        }
        if (getChartDefaults() != null && this.whatToShowBox.getSelectedValue() != null) {
            getChartDefaults().setWhatToShow((WhatToShow) this.whatToShowBox.getSelectedValue());
        }
        if (chart != null && this.whatToShowBox.getSelectedValue() != null) {
            chart.setDataType(this.whatToShowBox.getSelectedValue() == WhatToShowChoices.SECONDARY ? DataType.MIDPOINT : DataType.TRADES);
        }
        setModified(true);
    }

    /** Adds the edited settings as a new chart */
    protected void addSubchart() throws InputException {
        applySettings();
        showWindow();
    }

    /** Shows the chart the settings were applied to; the subclass knows the window */
    protected void showWindow() {
    }

    protected void addCheckBoxes(ComponentPanel bottomPanel) {
    }

    protected void createPanels() {
    }

    protected void addExtraControls() {
    }

    /** The panel below the choices for the time settings; none unless a subclass gives one */
    protected JPanel createTimePanel() {
        return null;
    }

    protected boolean isNewSubchart() {
        return false;
    }

    /** Drops the contract panel when the dialog closes */
    public void onClose() {
        if (this.contractPanel != null) {
            this.contractPanel.dispose();
        }
        setContractPanel(null);
    }

    /** Back to the default period */
    public void onReset() {
        setTimePeriod(getChartSettings().getDefaultTimePeriod());
        fireSettingsChanged();
    }

    /** The contract list changed: the graphs panel is laid out again */
    public void updateContracts() {
        revalidatePanel();
    }

    protected void onSymbolChanged(scontract ze) {
        this.symbolField.setContract(ze);
        getChartSettings().setTitle(this.symbolField.getTitle());
        fireSettingsChanged();
    }

    protected void onSymbolSelected(scontract ze) {
        this.symbolField.setContract(ze);
        updateWhatToShow((WhatToShow) this.whatToShowBox.getSelectedValue());
    }

    protected void setTimePeriod(TimePeriod period) {
        this.period = period;
    }

    protected void onWhatToShowBoxSelection() {
        fireSettingsChanged();
    }

    /** A shown chart is not hidden */
    protected void setDisplayed(boolean displayed) {
        getChartSettings().setHiddenFlag(!displayed);
    }

    /** Quote-only data has no trades, so it shows the second choice */
    protected void onDataChanged(OrderType orderType) {
        setDisplayed(true);
        updateWhatToShow(orderType == OrderType.QUOTE_ONLY ? WhatToShowChoices.SECONDARY : (WhatToShow) this.whatToShowBox.getSelectedValue());
    }

    /** Selects the old value again when it is still offered, the first choice otherwise */
    protected void updateWhatToShow(WhatToShow oldValue) {
        WhatToShow[] choices = WhatToShowChoices.getChoices();
        int index = indexOf(choices, oldValue);
        this.whatToShowBox.setSelectedValue(index < 0 ? WhatToShowChoices.PRIMARY : oldValue);
    }

    /** Adds the contract to the edited graph's contracts; false when it is there already */
    protected boolean addContract(Contract2 contract) {
        TwsGraphSettings chart = getChart();
        if (contract == null || chart == null) {
            return false;
        }
        ListOfChartContractData contracts = chart.getCompositeData().getContracts();
        for (Iterator it = contracts.iterator(); it.hasNext();) {
            if (contract.equals(((ChartContractData) it.next()).getContract())) {
                return false;
            }
        }
        ChartContractData data = new ChartContractData();
        data.setContract(contract);
        contracts.add(data);
        return true;
    }

    public TwsChartSettings getChartSettings() {
        return this.chartSettings;
    }

    /** The edited graph: the primary graph of the settings */
    public TwsGraphSettings getChart() {
        return this.chartSettings.getPrimaryGraph();
    }

    /** The graph of the chart the settings came from */
    public TwsGraphSettings getSourceChart() {
        return this.chartController != null ? this.chartController.getSettings().getPrimaryGraph() : getChart();
    }

    public ChartWindowConfig getChartDefaults() {
        return this.chartWindow != null ? this.chartWindow.getWindowConfig() : null;
    }

    public ChartContext getSettingsModel() {
        return this.settingsModel;
    }

    public JPanel getGraphsPanel() {
        return this.graphsPanel;
    }

    public JPanel getOptionsPanel() {
        return this.optionsPanel;
    }

    public SymbolField getSymbolField() {
        return this.symbolField;
    }

    public ChoiceBox getWhatToShowBox() {
        return this.whatToShowBox;
    }

    public ChoiceBox getDurationBox() {
        return this.durationBox;
    }

    public BarSizeBox getBarSizeBox() {
        return this.barSizeBox;
    }

    public TimePeriod getPeriod() {
        return this.period;
    }

    /** Shows the given contract panel in the graphs panel, in place of the one shown before */
    public void setContractPanel(ContractSettingsPanel panel) {
        if (this.contractPanel != null) {
            this.graphsPanel.remove(this.contractPanel);
        }
        this.contractPanel = panel;
        if (panel != null) {
            this.graphsPanel.add(panel);
        }
    }

    /** The editor of a contract table cell being edited, null when none is */
    public TableCellEditor getActiveEditor() {
        JTable table = this.contractPanel == null ? null : findTable(this.contractPanel);
        return table != null && table.isEditing() ? table.getCellEditor() : null;
    }

    public void stopEditing() {
        TableCellEditor editor = getActiveEditor();
        if (editor != null) {
            editor.stopCellEditing();
        }
    }

    public void fireSettingsChanged() {
        firePropertyChange("settings", false, true);
    }

    public void setModified(boolean modified) {
        getChartSettings().setModified(modified);
    }

    public void rebuildLayout() {
        this.graphsPanel.revalidate();
    }

    public void refreshContracts() {
        updateContracts();
    }

    public void revalidatePanel() {
        revalidate();
        repaint();
    }

    @Override
    public String getTitle() {
        return Language.getText("Chart_Settings");
    }

    @Override
    public JComponent getComponent() {
        return this;
    }

    /** The contract panel checks and takes its entries; a refusal names what is wrong */
    @Override
    public void validateInput() throws ValidationException {
        if (this.contractPanel == null) {
            return;
        }
        try {
            this.contractPanel.apply();
        } catch (SettingsException e) {
            throw new ValidationException(e.getText(), this.contractPanel);
        }
    }

    @Override
    public void apply() {
        if (!isNewSubchart()) {
            applySettings();
            return;
        }
        try {
            addSubchart();
        } catch (InputException e) {
            UiUtils.showMessage(this, e.getMessage());
        }
    }

    /**
     * A new bar size, what to show or period of an open chart needs a new query: the dialog
     * refreshes its panes before it tells the chart of the change, so they are taken now and the
     * chart is told to ask again.
     */
    @Override
    public void refreshPanels() {
        revalidatePanel();
        TwsGraphSettings chart = getChart();
        if (this.chartController == null || chart == null || isNewSubchart()) {
            return;
        }
        BarSize size = this.barSizeBox.getBarSize();
        Object what = this.whatToShowBox.getSelectedValue();
        DataType type = what == null ? null : what == WhatToShowChoices.SECONDARY ? DataType.MIDPOINT : DataType.TRADES;
        if ((size != null && !size.equals(chart.getBarSize())) || (type != null && type != chart.getDataType())
                || (this.period != null && !this.period.equals(getChartSettings().getTimePeriod()))) {
            if (size != null) {
                chart.setBarSize(size);
            }
            if (type != null) {
                chart.setDataType(type);
            }
            if (this.period != null) {
                getChartSettings().setTimePeriod(this.period);
            }
            this.chartController.setRefreshOnChange(true);
        }
    }

    @Override
    public void onIndexDataUpdated() {
        updateContracts();
    }

    @Override
    public void cancel() {
        onClose();
    }

    private static int indexOf(Object[] items, Object item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }

    private static JTable findTable(Container container) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (child instanceof JTable) {
                return (JTable) child;
            }
            if (child instanceof Container) {
                JTable table = findTable((Container) child);
                if (table != null) {
                    return table;
                }
            }
        }
        return null;
    }

    /** A choice box whose items are replaced with one of them selected (-1 for none) */
    public static class ChoiceBox extends ComboField {
        public void setItems(Object[] items, int selected) {
            removeAllItems();
            for (int i = 0; i < items.length; i++) {
                addItem(items[i]);
            }
            setSelectedIndex(selected < items.length ? selected : -1);
        }
    }

    /** The bar size choice */
    public static class BarSizeBox extends ChoiceBox {
        public BarSize getBarSize() {
            return (BarSize) getSelectedValue();
        }
    }

    /** The symbol entry: the typed text, and the contract it was resolved to */
    public static class SymbolField extends JTextField {
        private scontract contract;

        public SymbolField() {
            super(12);
        }

        public scontract getContract() {
            return this.contract;
        }

        public void setContract(scontract contract) {
            this.contract = contract;
        }

        /** The chart title the symbol gives */
        public String getTitle() {
            return getText().trim();
        }
    }
}
