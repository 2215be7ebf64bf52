/*
 * Settings page that edits a chart's additional graphs, meaning all graphs except main, study and
 * internal ones, as rows of SeriesRow cells under a column header. New contracts fill a trailing
 * blank row or get a new row. apply validates the filled rows. applyChanges sorts rows by change
 * type and either rebuilds the chart or sends removals, additions, visibility, axis and volume
 * updates to the chart's data manager. The row list, settings and window are shared with
 * collaborating classes through static accessors.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.Contract2;

import ji18n.Language;

import com.ib.chart.gui.ChartPanel4;

import solleza.ChartUtils;
import solleza.settings.SeriesNameResolver;

import cybezo.data.series.DataSeries;

import belvalio.chart.GraphKey;
import belvalio.chart.GraphKeyComparator;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.ToolBarButton;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.tag.TagConstants;
import trader.order.entry.RowPanel;

import obtator.veldaren.GridRowLayout;

/**
 * Settings page listing the secondary series of a chart.
 */
public class SecondarySeriesPanel extends SettingsPanelBase {
    /**
     * Localized once, when the class loads; later language changes do not affect it.
     */
    private static final String bothLabel = Language.getString("Both");

    /**
     * Six header cells plus one filler label, as added in addToolbarButtons.
     */
    private static final int VISIBLE_COLUMNS = 7;

    private final ChartPanel4 chartPane;
    private final TwsChartSettings chartSettings;
    private final TwsGraphSettings graphSettings;
    /**
     * Holds SeriesRow entries in display order; the last one may be a blank row waiting for a
     * contract.
     */
    private final LinkedList rows = new LinkedList();// SeriesRow
    /**
     * Holds both the header cells and every row's cells, so header and rows share one grid.
     */
    private final RowPanel toolbar = new RowPanel(new GridRowLayout(VISIBLE_COLUMNS, true));
    private final JPanel container = new JPanel(new BorderLayout());
    private final Window window;
    private final SimpleAction addGraphAction = new AddGraphAction(this, TagConstants.ADD_GRAPH, IconRegistry.ADD);

    /**
     * Compared by identity (==) with each row's contract; a matching row is read-only and is
     * always treated as an OTHER change.
     */
    private Contract2 primaryContract;

    private TwsGraphSettings getGraphSettings() {
        return graphSettings;
    }

    public SecondarySeriesPanel(Window dialog, ChartPanel4 chartPanel, TwsChartSettings chartSettings) {
        window = dialog;
        chartPane = chartPanel;
        this.chartSettings = chartSettings;
        graphSettings = chartSettings.getMainGraphSettings();
        // The primary contract comes from the main graph and is looked up through the AppContext
        // singleton.
        primaryContract = graphSettings.getContract(fetchClient());

        buildLayout();
    }

    public void applyChanges() {
        // Builds the change map and applies it. Building the map also removes changed rows' graphs
        // from chartSettings.
        applyChangeMap(groupByChangeType());
    }

    @Override
    public void apply() throws TraderException {
        int state = SettingsPanelBase.state;
        for (SeriesRow seriesRow : (LinkedList<SeriesRow>) rows) {
            SeriesRow row = seriesRow;
            if (state == 0) {
                if (!row.isBlank()) {
                    row = seriesRow;
                    row.validate();
                }
            } else {
                row.validate();
            }
            if (state != 0) {
                break;
            }
        }
    }

    @Override
    public void release() {
        // Releases and forgets the rows, but their cells and the header stay in toolbar until
        // reload clears it.
        clearRows();
    }

    @Override
    public void refresh() {
        release();
    }

    public String getTitle() {
        return Language.getString("Secondary_Series");
    }

    public JComponent getComponent() {
        return container;
    }

    @Override
    public void reload() {
        // The toolbar is emptied before the header is re-added, so the header always sits above
        // the rows. The primary contract is re-read because the main graph's contract may have
        // changed.
        toolbar.removeAll();
        clearRows();
        primaryContract = graphSettings.getContract(fetchClient());
        addToolbarButtons();
        loadRows();
        // Packing resizes the window to fit the new row count.
        window.pack();
    }

    /**
     * An empty contract activates the trailing blank row, or adds one. A real contract fills the
     * trailing blank row, or appends a new row.
     */
    public void updateContract(Contract2 changedContract) {
        if (Contract2.isEmpty(changedContract)) {
            refreshLastRow();
            if (SettingsPanelBase.state != 0) {
                addOrUpdateRow(changedContract);
            }
        } else {
            addOrUpdateRow(changedContract);
        }

        window.pack();
    }

    /**
     * Activates only the first row whose key equals graphKey and stops there; with no match,
     * nothing happens.
     */
    public void refreshGraph(GraphKey graphKey) {
        int state = SettingsPanelBase.state;
        for (SeriesRow seriesRow : (LinkedList<SeriesRow>) rows) {
            SeriesRow row = seriesRow;
            check:
            {
                if (state == 0) {
                    if (!StringUtils.isEqual(row.getKey(), graphKey)) {
                        break check;
                    }
                    row = seriesRow;
                }
                row.activate();
                if (state == 0) {
                    return;
                }
            }
            if (state != 0) {
                break;
            }
        }
    }

    /**
     * Makes the row holding the new primary contract read-only and reopens read-only rows holding
     * any other contract. For example, switching from contract A to B locks B's row and makes A's
     * row editable again. Matching is by identity, so an equal but distinct Contract2 object is
     * not locked.
     */
    public void setPrimaryContract(Contract2 contract) {
        int state = SettingsPanelBase.state;
        primaryContract = contract;

        for (SeriesRow seriesRow : (LinkedList<SeriesRow>) rows) {
            if (state != 0) {
                return;
            }
            SeriesRow row = seriesRow;
            block:
            {
                if (state == 0) {
                    if (row.getContract() == primaryContract) {
                        seriesRow.setEditable(false);
                        if (state == 0) {
                            break block;
                        }
                    }
                    row = seriesRow;
                }
                if (state == 0) {
                    if (row.isReadOnly()) {
                        row = seriesRow;
                        row.makeEditable();
                    }
                } else {
                    row.makeEditable();
                }
            }
            if (state != 0) {
                break;
            }
        }
        DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
                new Object[]{"Primary contract updated", Contract2.describe(primaryContract)});
    }

    /**
     * Applies the grouped changes. An empty map does nothing. A pending reload or any OTHER change
     * triggers one full rebuild. Otherwise, unless the chart pane is busy, changes go out in this
     * order: removals, additions, visibility, axes and volume. A missing change type yields a null
     * list and is skipped.
     */
    private void applyChangeMap(Map changeMap) {
        int state = SettingsPanelBase.state;
        boolean condition = changeMap.isEmpty();
        partial:
        {
            SecondarySeriesPanel panel;
            block:
            {
                if (state == 0) {
                    if (condition) {
                        return;
                    }
                    panel = this;
                    if (state != 0) {
                        break block;
                    }
                    // A reload already queued on the chart settings forces the full rebuild even
                    // when no row is OTHER.
                    condition = panel.chartSettings.isReloadPending();
                }
                if (!condition && changeMap.get(AdditionalContracts.ChangeType.OTHER) == null) {
                    break partial;
                }
                panel = this;
            }
            // a full rebuild covers every other change
            panel.chartPane.rebuild(true);
            if (state == 0) {
                return;
            }
        }

        Object value = chartPane;
        if (state == 0) {
            // While the pane is busy, the incremental updates are dropped entirely and are not
            // queued.
            if (((ChartPanel4) value).isBusy()) {
                return;
            }
            value = changeMap.get(AdditionalContracts.ChangeType.REMOVE);
        }
        List removedRows = (List) value;
        List addedRows = removedRows;
        if (state == 0) {
            if (addedRows != null) {
                removal:
                for (SeriesRow row : (List<SeriesRow>) removedRows) {
                    TwsGraphSettings settings = row.getSettings();
                    SeriesNameResolver resolver = settings.getNameResolver();
                    // Ids come from the settings key and names from the row key's id; names is
                    // indexed in step with ids, so it must hold at least as many entries. The
                    // FINER log reads ids[0], so each removed row must resolve at least one id.
                    String[] ids = resolver.getSeriesIds(settings, ChartUtils.settingsKey(settings));
                    String[] names = resolver.getSeriesNames(settings, row.getKey().getId());
                    DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, this,
                            new Object[]{"Removing graphs", Integer.valueOf(ids.length)});
                    DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
                            new Object[]{"Removing graphs", ids[0], row.getKey().getId()});
                    if (state == 0) {
                        int index = 0;
                        while (index < ids.length) {
                            // Each id is turned back into a GraphKey through the same resolver,
                            // and that graph is removed together with the name at the same index.
                            GraphKey key = TwsGraphSettings.toGraphKey(ids[index], resolver);
                            chartPane.getDataManager().removeGraph(key, names[index]);
                            index++;
                            if (state != 0) {
                                continue removal;
                            }
                            if (state != 0) {
                                break;
                            }
                        }
                        if (state != 0) {
                            break;
                        }
                        continue;
                    }
                    return;
                }
            }
            addedRows = (List) changeMap.get(AdditionalContracts.ChangeType.ADD);
        }

        List pending = addedRows;
        List collected;
        visibility:
        {
            if (state == 0) {
                if (pending != null) {
                    if (state == 0) {
                        if (!pending.isEmpty()) {
                            // All added rows' settings go to the data manager in a single
                            // addGraphs call, in row order.
                            collected = new ArrayList<>();
                            for (SeriesRow row : (List<SeriesRow>) addedRows) {
                                collected.add(row.getSettings());
                                if (state != 0) {
                                    break visibility;
                                }
                                if (state != 0) {
                                    break;
                                }
                            }
                            chartPane.getDataManager().addGraphs((TwsGraphSettings[]) collected.toArray(new TwsGraphSettings[0]));
                        }
                        pending = (List) changeMap.get(AdditionalContracts.ChangeType.VISIBILITY);
                    }
                } else {
                    pending = (List) changeMap.get(AdditionalContracts.ChangeType.VISIBILITY);
                }
            }
            collected = pending;
        }

        List visibleRows = collected;
        if (state == 0) {
            Object next;
            axis:
            {
                if (visibleRows != null) {
                    for (SeriesRow row : (List<SeriesRow>) collected) {
                        TwsGraphSettings settings = row.getSettings();
                        // Names and ids both come from the settings id and are walked by the same
                        // index, so each series is matched with the series settings of the same
                        // position.
                        String[] names = settings.getNameResolver().getSeriesNames(settings, settings.getId());
                        String[] ids = settings.getNameResolver().getSeriesIds(settings, settings.getId());
                        if (state == 0) {
                            int index = 0;
                            while (index < names.length) {
                                DataSeries series = chartPane.getDataManager().getSeriesRegistry().findSeries(ids[index]);
                                if (state == 0) {
                                    next = series;
                                    if (state != 0) {
                                        break axis;
                                    }
                                    if (next != null) {
                                        // A series is shown exactly when its settings are not
                                        // hidden. Ids with no registered series are skipped.
                                        boolean visible = settings.getSeriesSettings(names[index]).isHidden();
                                        if (state == 0) {
                                            visible = !visible;
                                        }
                                        series.getView().setVisible(visible);
                                    }
                                    index++;
                                }
                                if (state != 0) {
                                    break;
                                }
                            }
                            if (state != 0) {
                                break;
                            }
                            continue;
                        }
                        return;
                    }
                }
                next = changeMap.get(AdditionalContracts.ChangeType.AXIS_OR_SCALE);
            }
            visibleRows = (List) next;
        }

        List axisRows = visibleRows;
        if (state == 0) {
            if (axisRows != null) {
                if (state == 0) {
                    // One updateAxes call covers all axis and scale changes, however many rows
                    // there are.
                    if (!axisRows.isEmpty()) {
                        chartPane.getDataManager().updateAxes();
                    }
                    axisRows = (List) changeMap.get(AdditionalContracts.ChangeType.VOLUME);
                }
            } else {
                axisRows = (List) changeMap.get(AdditionalContracts.ChangeType.VOLUME);
            }
        }

        List volumeRows = axisRows;
        if (state == 0) {
            if (volumeRows == null) {
                return;
            }
        }
        if (state == 0) {
            if (volumeRows.isEmpty()) {
                return;
            }
        }

        // Each volume row sends its graph id and current volume mode separately.
        for (SeriesRow row : (List<SeriesRow>) volumeRows) {
            TwsGraphSettings settings = row.getSettings();
            chartPane.getDataManager().setVolume(settings.getId(), settings.getVolumeMode());

            if (state != 0) {
                break;
            }
        }
    }

    /**
     * Runs in two passes over rows. The first removes the graph of every changed row from
     * chartSettings and logs the keys left. The second skips blank rows, classes the
     * primary-contract row as OTHER and any other row by its own change type, drops NONE, and
     * appends each row to a per-type list created on first use. Row order is kept within each
     * list.
     */
    private Map groupByChangeType() {
        int state = SettingsPanelBase.state;
        Map changeMap = new HashMap<>();
        Iterator iterator = rows.iterator();
        boolean condition = false;
        int step;
        while (true) {
            if (iterator.hasNext()) {
                SeriesRow row = (SeriesRow) iterator.next();
                condition = row.isChanged();
                if (state != 0) {
                    step = 1;
                    break;
                }
                if (condition) {
                    chartSettings.getGraphs().removeGraph(row.getKey());
                }
                if (state == 0) {
                    continue;
                }
            }
            DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this,
                    new Object[]{"Removed existing contracts", chartSettings.getGraphs().keySet()});
            iterator = rows.iterator();
            step = 0;
            break;
        }

        // When step is 0, the loop only reads hasNext into condition and sets step to 1. When step
        // is 1, it handles one row if condition is true, or returns the map once the iterator is
        // exhausted.
        while (true) {
            if (step != 0) {
                if (condition) {
                    SeriesRow seriesRow = (SeriesRow) iterator.next();
                    SeriesRow row = seriesRow;

                    if (state == 0) {
                        if (row.isBlank()) {
                            step = 0;
                            continue;
                        }
                        row = seriesRow;
                    }

                    AdditionalContracts.ChangeType type;
                    if (state == 0) {
                        // Forcing OTHER here means any change to the primary-contract row leads
                        // applyChangeMap to a full rebuild.
                        if (row.getContract() == primaryContract) {
                            type = AdditionalContracts.ChangeType.OTHER;
                        } else {
                            row = seriesRow;
                            type = row.getChangeType();
                        }
                    } else {
                        type = row.getChangeType();
                    }
                    AdditionalContracts.ChangeType changeType = type;

                    DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINE, seriesRow.getKey(), new Object[]{changeType});

                    Object value = changeType;
                    skip:
                    {
                        if (state == 0) {
                            if (value == AdditionalContracts.ChangeType.NONE) {
                                break skip;
                            }
                            value = changeMap.get(changeType);
                        }
                        List list = (List) value;
                        List target = list;
                        if (state == 0) {
                            if (target == null) {
                                list = new ArrayList<>();
                                changeMap.put(changeType, list);
                            }
                            target = list;
                        }
                        target.add(seriesRow);
                    }
                    if (state == 0) {
                        step = 0;
                        continue;
                    }
                }
                return changeMap;
            }
            condition = iterator.hasNext();
            step = 1;
        }
    }

    private void buildLayout() {
        // The toolbar sits in the north slot. Below it, the add-graph button sits in a vertical
        // box with a spacer above and glue below, so the button stays at the top as the window
        // grows.
        container.setBorder(emptyBorder);

        addToolbarButtons();
        loadRows();
        container.add(toolbar, BorderLayout.NORTH);

        JPanel toolPanel = SwingUtils.wrapInPanel((Component) new ToolBarButton(addGraphAction, Language.getString("Add_New_Graph")));

        JPanel buttonPanel = SwingUtils.createBoxPanel(BoxLayout.PAGE_AXIS,
                new Component[]{SwingUtils.createSpacer(), toolPanel, Box.createVerticalGlue()});

        container.add(buttonPanel, BorderLayout.CENTER);
    }

    private void addToolbarButtons() {
        // The header order fixes the column order that every SeriesRow must fill.
        toolbar.add(TagConstants.CONTRACT.createHeader());
        toolbar.add(TagConstants.DESCRIPTION.createHeader());

        toolbar.add(TagConstants.VISIBLE.createHeader());
        toolbar.add(TagConstants.AXIS.createHeader());
        toolbar.add(TagConstants.SCALE.createHeader());
        toolbar.add(TagConstants.VOLUME.createHeader());

        // Index 5 gets weight 1, so that column takes any extra width.
        toolbar.getGridLayout().setColumnWeight(5, 1);
        // The filler makes up the seventh cell, completing the header row before any row cells
        // follow.
        toolbar.add(new JLabel()); // empty filler cell
    }

    /**
     * Add all existing graphs.
     */
    private void loadRows() {
        // Keys are sorted with a comparator built over the same graph map, so rows appear in that
        // order. Main, study and internal graphs are skipped; each other graph becomes a SeriesRow
        // whose cells are appended to toolbar.
        int state = SettingsPanelBase.state;

        List keyList = new ArrayList<>();
        keyList.addAll(chartSettings.getGraphs().keySet());
        Collections.sort(keyList, new GraphKeyComparator(chartSettings.getGraphs()));
        for (GraphKey graphKey : (List<GraphKey>) keyList) {
            TwsGraphSettings graph = chartSettings.getGraphs().getGraph(graphKey);
            boolean skip = graph.isMain();
            check:
            {
                if (state == 0) {
                    if (skip) {
                        break check;
                    }
                    skip = graph.isStudy();
                }
                if (state == 0) {
                    if (skip) {
                        break check;
                    }
                    skip = graph.isInternal();
                }
                if (!skip) {
                    SeriesRow row = new SeriesRow(this, graphKey, graph, true);
                    rows.addLast(row);
                    row.addTo(toolbar);
                }
            }
            if (state != 0) {
                break;
            }
        }
    }

    /**
     * Keeps exactly one usable trailing blank row. With no rows, or a filled last row, a blank row
     * is appended; a blank last row is just activated.
     */
    private void refreshLastRow() {
        int state = SettingsPanelBase.state;
        Object value = rows;
        if (state == 0) {
            if (((LinkedList) value).isEmpty()) {
                addOrUpdateRow((Contract2) null);
                if (state == 0) {
                    return;
                }
            }
            value = rows.getLast();
        }
        SeriesRow lastRow = (SeriesRow) value;
        SeriesRow row = lastRow;
        if (state == 0) {
            if (!row.isBlank()) {
                addOrUpdateRow((Contract2) null);
                return;
            }
            row = lastRow;
        }
        row.activate();
        if (state == 0) {
            return;
        }
        addOrUpdateRow((Contract2) null);
    }

    /**
     * @param contract may be null
     */
    private void addOrUpdateRow(Contract2 contract) {
        // A non-null contract is put into the trailing blank row when there is one. In every other
        // case, a null contract, no rows, or a filled last row, a new row is appended with fresh
        // non-main settings. For example, with rows [X, blank] and contract C, the blank row takes
        // C; with rows [X] a new row with C is appended.
        int state = SettingsPanelBase.state;
        update:
        {
            if (contract != null) {
                boolean condition = rows.isEmpty();
                SeriesRow lastRow;
                lastBlock:
                {
                    if (state == 0) {
                        if (condition) {
                            break update;
                        }
                        lastRow = (SeriesRow) rows.getLast();
                        if (state != 0) {
                            break lastBlock;
                        }
                        condition = lastRow.isBlank();
                    }
                    if (!condition) {
                        break update;
                    }
                    // reuse the trailing blank row for the new contract
                    SeriesRow.assignContract((SeriesRow) rows.getLast(), contract);
                    lastRow = (SeriesRow) rows.getLast();
                }
                lastRow.activate();
                if (state == 0) {
                    return;
                }
            }
        }
        // A null contract here yields a blank row for later entry.
        TwsGraphSettings settings = new TwsGraphSettings(false);
        SeriesRow newRow = new SeriesRow(this, settings, contract);
        rows.addLast(newRow);
        newRow.addTo(toolbar);

        newRow.activate();
    }

    private void clearRows() {
        int state = SettingsPanelBase.state;
        // Each row is released before the list is emptied, so no row is dropped without release.
        for (SeriesRow rowPanel : (LinkedList<SeriesRow>) rows) {
            rowPanel.release();

            if (state != 0) {
                return;
            }

            if (state != 0) {
                break;
            }
        }

        rows.clear();
    }

    private static AppContext fetchClient() {
        return AppContext.getInstance();
    }

    static AppContext client() {
        return fetchClient();
    }

    /**
     * Package-level accessors for collaborating classes; rowsOf returns the live list, so changes
     * through it are seen by this panel.
     */
    static Contract2 primaryContractOf(SecondarySeriesPanel panel) {
        return panel.primaryContract;
    }

    static TwsGraphSettings graphSettingsOf(SecondarySeriesPanel panel) {
        return panel.getGraphSettings();
    }

    static TwsChartSettings chartSettingsOf(SecondarySeriesPanel panel) {
        return panel.chartSettings;
    }

    static String getBothLabel() {
        return bothLabel;
    }

    static Window windowOf(SecondarySeriesPanel panel) {
        return panel.window;
    }

    static LinkedList rowsOf(SecondarySeriesPanel panel) {
        return panel.rows;
    }
}
