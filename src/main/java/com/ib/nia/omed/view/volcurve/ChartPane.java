/*
 * Builds one underlying's volatility window: a strike-versus-volatility chart, a combo of the
 * datasets shown, and the menu items the desktop hangs on its frame. Datasets come and go through
 * addUnit and removeUnit, which open or close each dataset and then rebuild every plot slot from
 * the list in order. Plot options come from the plot model kept in the model store for this
 * contract when there is one; refresh reapplies those options and rebuilds the datasets.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.omed.model.PlotModeModel.LegendMode;
import com.ib.nia.omed.model.PlotModel;
import com.ib.nia.omed.model.VolDataset;
import com.ib.nia.omed.model.control.ControlHub;
import com.ib.nia.omed.model.control.ModelStore;
import com.ib.nia.omed.model.control.ViewSettings;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

/**
 * The volatility window of one underlying: a chart with one dataset per option chain shown, a
 * combo of those chains, and the menus of its frame.
 */
public class ChartPane extends JPanel {
    private final String name;
    private final ContractID contractId;
    /**
     * The datasets in plot order: entry i of this list is dataset and renderer index i of the
     * plot.
     */
    private final List units = new ArrayList();
    private final SeriesComboModel comboModel = new SeriesComboModel();
    private final XYPlot plot;
    private final JFreeChart chart;
    private final ChartPanel chartPanel;
    private final JPopupMenu chartPopup;
    private final PlotModel plotModel;
    private final JCheckBoxMenuItem menuItem;
    private final JCheckBoxMenuItem settingsItem = new JCheckBoxMenuItem("Chart settings enabled");
    private final JMenu editMenu = new JMenu("Edit");

    public ChartPane(String name, ContractID contractId) {
        super(new BorderLayout());
        this.name = name;
        this.contractId = contractId;
        // A stored model carries its options over to later windows of the same contract; otherwise
        // a fresh one is used.
        PlotModel stored = ModelStore.instance().getPlotModel(contractId);
        plotModel = stored != null ? stored : new PlotModel();
        plotModel.addListener(new ModelChangeListener(this));

        plot = new XYPlot(null, new NumberAxis("Strike"), new NumberAxis("Volatility"), null);
        chart = new JFreeChart(name, JFreeChart.DEFAULT_TITLE_FONT, plot, true);
        chartPanel = new ChartPanel(chart);
        // The chart panel's own popup is kept here because setSettingsEnabled removes it and must
        // be able to put it back.
        chartPopup = chartPanel.getPopupMenu();
        add(new JComboBox(comboModel), BorderLayout.NORTH);
        add(chartPanel, BorderLayout.CENTER);

        menuItem = new JCheckBoxMenuItem(name);
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Keeps the item checked even when it is clicked while checked, since it selects
                // the window instead of toggling it.
                menuItem.setSelected(true);
                ControlHub.getInstance().getDesktop().selectFrame(ChartPane.this.contractId);
            }
        });
        JMenuItem refreshItem = new JMenuItem("Refresh");
        refreshItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        editMenu.add(refreshItem);
        // Windows start with the chart's zoom and popup off until the settings toggle turns them
        // on.
        setSettingsEnabled(false);
        applyPlotModel();
    }

    public static ContractID contractIdOf(ChartPane pane) {
        return pane.contractId;
    }

    public String getName() {
        return name;
    }

    public PlotModel getPlotModel() {
        return plotModel;
    }

    public void addUnit(VolDataset unit) {
        // A dataset already shown is ignored, so it is never opened twice.
        if (units.contains(unit))
            return;
        units.add(unit);
        comboModel.addElement(unit);
        unit.open();
        rebuildDatasets();
    }

    public void removeUnit(VolDataset unit) {
        // Removing a dataset that is not shown does nothing, so close is called only for datasets
        // this pane opened.
        if (!units.remove(unit))
            return;
        int index = comboModel.indexOfUnit(unit);
        if (index >= 0)
            comboModel.removeElementAt(index);
        unit.close();
        rebuildDatasets();
    }

    public boolean isEmpty() {
        return units.isEmpty();
    }

    private void rebuildDatasets() {
        // Clears every existing slot first, so a removal leaves no stale dataset behind; going
        // from three datasets to two nulls slots 0 to 2 and then refills slots 0 and 1.
        for (int i = 0; i < plot.getDatasetCount(); i++)
            plot.setDataset(i, null);
        for (int i = 0; i < units.size(); i++) {
            // Each dataset gets a fresh renderer drawing lines and shapes, with tooltips formatted
            // by the shared view settings.
            XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, true);
            renderer.setBaseToolTipGenerator(new VolTooltipGenerator(ViewSettings.getInstance()));
            plot.setDataset(i, (VolDataset) units.get(i));
            plot.setRenderer(i, renderer);
        }
    }

    /** Shows the options of the plot model: legend, tooltips and crosshair. */
    private void applyPlotModel() {
        // A chart without a legend has none to hide, hence the check.
        if (chart.getLegend() != null)
            chart.getLegend().setVisible(plotModel.getLegendMode() != LegendMode.NONE);
        // Tooltips are off only when the tooltip mode is NONE; any other mode turns them on.
        chartPanel.setDisplayToolTips(plotModel.getTooltipMode() != LegendMode.NONE);
        plot.setDomainCrosshairVisible(plotModel.isVerticalCrossHair());
    }

    /** The entry of this window in the desktop's window menu. */
    public JCheckBoxMenuItem menu() {
        return menuItem;
    }

    public JMenu editMenu() {
        return editMenu;
    }

    public JCheckBoxMenuItem settingsItem() {
        return settingsItem;
    }

    /** The chart's own zoom and properties popup are offered only while settings are enabled. */
    public void setSettingsEnabled(boolean enabled) {
        chartPanel.setPopupMenu(enabled ? chartPopup : null);
        chartPanel.setDomainZoomable(enabled);
        chartPanel.setRangeZoomable(enabled);
    }

    public void refresh() {
        applyPlotModel();
        rebuildDatasets();
        revalidate();
        repaint();
    }
}
