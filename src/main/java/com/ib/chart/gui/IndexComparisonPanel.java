/*
 * Builds and applies the index selection for one region of the index comparisons page. rebuild
 * fills a two-column grid from the supported indices. Fixed regions show a checkbox and a label
 * for each preset symbol found in that list. The additional region shows at least five selector
 * rows driven by stored index codes. applySelection turns the selected rows into index graph
 * settings, removes graphs whose codes are no longer selected, and adds the new ones to the graph
 * settings map and, outside preview mode, to the chart document. rebuild must run first, because
 * applySelection reads the rows it fills.
 */
package com.ib.chart.gui;

import solleza.ChartDocument;
import solleza.settings.GraphType;
import solleza.settings.GraphTypes;
import solleza.settings.PriceTypes;

import index.IndexDataProcessor.STATUS;
import index.IndexDefinition;
import index.IndexInfo;
import index.IndexManager;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import jclient.AppContext;
import jclient.Contract2;

import chart.settings.ChartWindowConfig;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;
import belvalio.chart.TwsGraphSettingsMap;

import veldaren.GridLayouts;
import veldaren.plaf.BorderStyles;
import veldaren.plaf.SectionBorder;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.NumberUtils;
import jutils.StringUtils;

import jxmlable.ListOfStrings;

/**
 * Selection panel for the indices of one region on the index comparisons page.
 */
public class IndexComparisonPanel extends JPanel {
    /**
     * Each region panel keeps its own rows and selection; rows hold IndexOptionRow entries in the
     * additional region and SelectionCheckBox entries in the fixed regions, both read back as
     * SelectableIndex.
     */
    private final ChartModel controller;
    private final IndexSectionPanel.Region region;
    private final JPanel gridPanel = new JPanel();
    private final ArrayList rows = new ArrayList();
    /**
     * Code cache filled by getSelectedNames; fixed regions fill it once and keep it across
     * rebuilds, while the additional region refills it on every call.
     */
    private final ListOfStrings selectedNames = new ListOfStrings();

    private static AppContext getDataFeed() {
        return AppContext.getInstance();
    }

    private TwsChartSettings getChartSettings() {
        return controller.getSettings();
    }

    private ChartWindowConfig getChartWindowConfig() {
        return controller.getChart().getWindowConfig();
    }

    public IndexComparisonPanel(ChartModel controller, IndexSectionPanel.Region region) {
        this.setLayout(new BorderLayout());
        this.controller = controller;
        this.region = region;

        gridPanel.setLayout(new SpringLayout());

        this.setBorder(new SectionBorder(region.toString(), BorderStyles.SECTION));

        add(gridPanel, BorderLayout.CENTER);
    }

    private boolean isAdditionalRegion() {
        return this.region == IndexSectionPanel.Region.ADDITIONAL;
    }

    /**
     * Preset symbols for each fixed region; ADDITIONAL gets no entry in regionIndices, and its
     * rows come from stored codes instead.
     */
    private static String[] americaIndices = new String[]{"INDU", "SPX", "COMP", "TSX"};
    private static String[] asiaIndices = new String[]{"N225", "HSI", "XJO"};
    private static String[] europeAfricaIndices = new String[]{"UKX", "CAC40", "DAX", "IBEX35", "FTMIB", "OMXS30", "SMI"};
    private static Hashtable regionIndices = new Hashtable();

    static {
        IndexComparisonPanel.regionIndices.put(IndexSectionPanel.Region.AMERICA, IndexComparisonPanel.americaIndices);
        IndexComparisonPanel.regionIndices.put(IndexSectionPanel.Region.ASIA, IndexComparisonPanel.asiaIndices);
        IndexComparisonPanel.regionIndices.put(IndexSectionPanel.Region.EUROPE_AFRICA, IndexComparisonPanel.europeAfricaIndices);
    }

    /**
     * Checks the symbol against the preset lists of all fixed regions, not only this panel's
     * region.
     */
    private static boolean isKnownIndexName(String name) {
        for (Iterator iterate = IndexComparisonPanel.regionIndices.values().iterator(); iterate.hasNext(); ) {
            final String[] values = (String[]) iterate.next();
            for (final String element : values) {
                if (StringUtils.isEqual(name, element)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * An index counts as included if its symbol is a preset symbol, if a current row already has
     * its code, or if the chart holds a non-removable index graph for its code; the checks run in
     * that order and stop at the first match.
     */
    private boolean isIndexIncluded(IndexDefinition index) {
        if (IndexComparisonPanel.isKnownIndexName(index.getContractInfo().getSymbol())) {
            return true;
        }

        for (final Iterator iterate = this.rows.iterator(); iterate.hasNext(); ) {
            final SelectableIndex indexRow = (SelectableIndex) iterate.next();
            if (StringUtils.isEqual(indexRow.getIndex().getCode(), index.getCode())) {
                return true;
            }
        }

        final ArrayList relatedGraphs = this.getChartSettings().getGraphSettingsMap().getGraphsForCode(index.getCode());
        return hasNonRemovableIndexGraph(relatedGraphs);
    }

    /**
     * Linear search by contract id; it returns IndexInfo.NONE instead of null when nothing
     * matches, so the result can go straight to addRow.
     */
    private static IndexDefinition findIndexById(final int id, final ArrayList list) {
        for (final Iterator iterate = list.iterator(); iterate.hasNext(); ) {
            IndexDefinition index = (IndexDefinition) iterate.next();
            if (id == index.getContractInfo().getConid()) {
                return index;
            }
        }

        return IndexInfo.NONE;
    }

    /**
     * True as soon as one entry parses to a number above zero; for example {"0", "-1", "12"} gives
     * true and {"0", "-1"} gives false.
     */
    private static boolean containsPositiveCode(ListOfStrings values) {
        for (int i = 0; i < values.size(); i++) {
            int value = NumberUtils.parseInt((String) values.get(i));
            if (value > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each call adds two grid components, a checkbox and a selector, which makes one row of the
     * two-column layout; the selector is enabled only while the index manager reports SUCCESS.
     */
    private IndexOptionRow addRow(IndexDefinition index) {
        final IndexOptionRow row = new IndexOptionRow((IndexInfo) index, this);

        rows.add(row);
        // A row built from the NONE placeholder cannot be checked, only picked through its
        // selector.
        IndexOptionRow.getCheckBox(row).setEnabled(index != IndexInfo.NONE);
        IndexOptionRow.getSelector(row).setEnabled(IndexManager.getInstance().getStatus() == STATUS.SUCCESS);

        gridPanel.add(IndexOptionRow.getCheckBox(row));
        gridPanel.add(IndexOptionRow.getSelector(row));

        return row;
    }

    /**
     * True when any graph in the list is of type INDEX and is not removable; graphs of other types
     * never count.
     */
    private boolean hasNonRemovableIndexGraph(ArrayList settings) {
        for (Iterator iterate = settings.iterator(); iterate.hasNext(); ) {
            TwsGraphSettings graph = (TwsGraphSettings) iterate.next();
            if ((graph.getGraphType() == GraphTypes.INDEX) ? !graph.isRemovable() : false) {
                return true;
            }
        }

        return false;
    }

    /**
     * Clears and refills the grid; every element of supportedIndices is cast to IndexDefinition
     * and IndexInfo, so the list must hold only such objects.
     */
    public void rebuild(ArrayList supportedIndices) {
        gridPanel.removeAll();
        this.rows.clear();

        if (isAdditionalRegion()) {
            ListOfStrings list = this.getChartSettings().getIndexCodes();

            // fall back to the codes stored in the window configuration
            if (!IndexComparisonPanel.containsPositiveCode(list)) {
                list = this.getChartWindowConfig().getIndexCodes();
            }

            /*
             * Add a row for every stored code; codes that are not positive or
             * match no supported index get an empty row.
             */
            for (final Iterator iterate = list.iterator(); iterate.hasNext(); ) {
                // A parsed code at or below zero gives a NONE row; any other code is looked up by
                // contract id, and that lookup can also return NONE.
                int code = NumberUtils.parseInt((String) iterate.next());

                final IndexDefinition index;
                if (code <= 0) {
                    index = IndexInfo.NONE;
                } else {
                    index = IndexComparisonPanel.findIndexById(code, supportedIndices);
                }

                final IndexOptionRow row = this.addRow(index);
                ArrayList related = this.getChartSettings().getGraphSettingsMap().getGraphsForCode(index.getCode());

                // Only a positive code that already has graphs in the settings map starts checked;
                // for example code 12 with one related graph is checked, and code 0 never is.
                IndexOptionRow.getCheckBox(row).setSelected((code <= 0) ? false : ((related.isEmpty()) ? false : true));
                // Rows backed by a non-removable index graph are locked, checkbox and selector
                // alike.
                IndexOptionRow.getCheckBox(row).setEnabled(IndexOptionRow.getCheckBox(row).isEnabled() && !IndexComparisonPanel.this.hasNonRemovableIndexGraph(related));
                IndexOptionRow.getSelector(row).setEnabled(IndexOptionRow.getSelector(row).isEnabled() && !IndexComparisonPanel.this.hasNonRemovableIndexGraph(related));
            }

            /*
             * fill up the entire grid with empty entries
             */
            while (this.rows.size() < 5) {
                this.addRow(IndexInfo.NONE);
            }

            // rows.size() by two columns matches the two components that each addRow call adds.
            GridLayouts.makeCompactGrid(gridPanel, rows.size(), 2, /* cols */
                    0, 0, /* init x,y */
                    10, 0);/* xPad, yPad */
        } else {
            // Fixed regions keep the preset order; each symbol takes the first supported index
            // with that symbol, and unsupported symbols are skipped.
            final String[] values = (String[]) regionIndices.get(region);
            for (final String value : values) {
                for (final Iterator iterate = supportedIndices.iterator(); iterate.hasNext(); ) {
                    final IndexDefinition index = (IndexDefinition) iterate.next();
                    if (value.equals(index.getContractInfo().getSymbol())) {
                        final SelectionCheckBox selectable = new SelectionCheckBox((IndexInfo) index, false);

                        gridPanel.add(selectable);
                        final JLabel symbolLabel = new JLabel(index.getDisplayName());
                        symbolLabel.addMouseListener(new ToggleSelectionListener(this, selectable));
                        gridPanel.add(symbolLabel);

                        rows.add(selectable);

                        final ArrayList related = this.getChartSettings().getGraphSettingsMap().getGraphsForCode(String.valueOf(index.getCode()));
                        // Checked when any graph exists for the code; disabled when one of those
                        // graphs is a non-removable index graph.
                        selectable.setSelected(!related.isEmpty());
                        selectable.setEnabled(!this.hasNonRemovableIndexGraph(related));

                        break;
                    }
                }
            }

            GridLayouts.makeCompactGrid(gridPanel, rows.size(), 2, /* cols */
                    0, 0, /* init x,y */
                    10, 0);/* xPad, yPad */
        }
    }

    /**
     * Builds a non-main INDEX graph for the row's contract from the chart's graph templates, with
     * the default price type, no volume and the index comparison flag set.
     */
    private TwsGraphSettings buildGraphSettings(SelectableIndex index) {
        final Contract2 contract = IndexComparisonPanel.getDataFeed().getContractFactory().createContract(index.getIndex().getContractInfo());
        final TwsGraphSettings settings = this.getChartSettings().getGraphTemplates().createGraphSettings();

        settings.setMainGraph(false);
        settings.setUnderlying(contract);
        settings.setGraphType(GraphTypes.INDEX);
        settings.setBaseType(GraphTypes.INDEX);
        settings.setPriceType(PriceTypes.DEFAULT);
        settings.setShowVolume(false);
        settings.setIndexComparison(true);

        return settings;
    }

    private ListOfStrings getSelectedNames() {
        if (this.isAdditionalRegion()) {
            this.selectedNames.clear();
        }

        if (this.selectedNames.isEmpty()) {
            for (Iterator iterate = this.rows.iterator(); iterate.hasNext(); ) {
                final SelectableIndex row = (SelectableIndex) iterate.next();
                this.selectedNames.add(row.getIndex().getCode());
            }
        }

        return this.selectedNames;
    }

    /**
     * Returns true when at least one graph is added or at least one code is queued for removal.
     * Only rows that are both selectable and selected produce graphs, and their codes form the set
     * that the current codes are compared against.
     */
    public boolean applySelection() {
        final ArrayList newGraphs = new ArrayList();
        final ListOfStrings newGlobalCodes = new ListOfStrings();
        for (Iterator iterate = this.rows.iterator(); iterate.hasNext(); ) {
            final SelectableIndex row = (SelectableIndex) iterate.next();
            if (row.isSelectable() && row.isSelected()) {
                final TwsGraphSettings graph = this.buildGraphSettings(row);
                newGraphs.add(graph);
                newGlobalCodes.add(graph.getCode());
            }
        }

        final ListOfStrings selectedCodes = this.getSelectedNames();
        final TwsGraphSettingsMap settings = this.getChartSettings().getGraphSettingsMap();
        // The additional region compares against the codes stored in the chart settings, and fixed
        // regions against the cached row codes; either list is passed through the map's
        // getPresentCodes.
        final ListOfStrings currentCodes = settings
                .getPresentCodes(this.isAdditionalRegion() ? this.controller.getSettings().getIndexCodes() : selectedCodes);
        final ArrayList removed = new ArrayList();

        // Example: present codes {A, B} and selected codes {B, C} put A in removed, while C is
        // treated below as a new graph.
        for (int i = 0; i < currentCodes.size(); i++) {
            final String code = (String) currentCodes.get(i);
            if (!newGlobalCodes.contains(code)) {
                removed.add(code);
            }
        }

        if (removed.size() > 0) {
            this.removeGraphSettings(controller.getDocument(), (String[]) removed.toArray(new String[removed.size()]));
        }

        // store the new graphs in the graph settings map, dropping the ones already present
        for (Iterator iterate = newGraphs.iterator(); iterate.hasNext(); ) {
            final TwsGraphSettings newGraph = (TwsGraphSettings) iterate.next();

            // A new graph is dropped when its code was already present or its key is already in
            // the map, so only graphs not yet known reach the map and the document.
            if (!currentCodes.contains(newGraph.getCode())
                    && !this.getChartSettings().getGraphSettingsMap().containsKey(newGraph.getKey())) {
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this.region,
                        new Object[]{"Add", newGraph.getKey()});
                this.getChartSettings().getGraphSettingsMap().putGraph(newGraph.getKey(), newGraph);
            } else {
                DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this.region,
                        new Object[]{"Skip", newGraph.getKey()});
                // Removing through the iterator keeps the loop valid and keeps skipped graphs out
                // of the addGraphs call.
                iterate.remove();
            }
        }

        // add the new graphs to the chart
        if (!this.controller.isPreviewOnly()) {
            this.controller.getDocument().addGraphs((TwsGraphSettings[]) newGraphs.toArray(new TwsGraphSettings[0]));
        }

        // Only the additional region stores its codes, in the chart settings and in the window
        // configuration, which rebuild falls back to; the list holds every row's code, selected or
        // not.
        if (this.isAdditionalRegion()) {
            this.getChartSettings().setIndexCodes(selectedCodes);
            this.getChartWindowConfig().getIndexCodes().clear();
            this.getChartWindowConfig().getIndexCodes().addAll(selectedCodes);
        }

        return (newGraphs.isEmpty()) ? (removed.isEmpty() ? false : true) : true;
    }

    /**
     * The localized text is looked up once, when the class loads.
     */
    private static final String ALREADY_DEFINED_MSG = Language.a("Index_already_defined");

    static String getAlreadyDefinedMessage() {
        return IndexComparisonPanel.ALREADY_DEFINED_MSG;
    }

    /**
     * Codes with no map entry, or whose entry is not removable, are skipped. Otherwise the graph
     * leaves the settings map, and outside preview mode each lookup code of its graph type is
     * removed from the document together with the id key at the same position, so the id key array
     * must be at least as long as the lookup array.
     */
    private void removeGraphSettings(final ChartDocument document, final String[] codes) {
        for (final String globalIndexCode : codes) {
            TwsGraphSettings graph = document.getChartSettings().getGraphSettingsMap().findByCode(globalIndexCode);

            if ((graph == null) || (!graph.isRemovable())) {
                continue;
            }

            GraphType type = graph.getGraphType();
            GraphKey key = graph.getKey();

            final String[] lookupIndexCodes = type.getLookupCodes(graph, globalIndexCode);
            final String[] removedIdKeys = type.getIdKeys(graph, globalIndexCode);

            DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.FINER, this.region, new Object[]{"Remove", key});
            // The map removal happens even in preview mode; only the document update below is
            // skipped.
            document.getChartSettings().getGraphSettingsMap().removeGraph(key);

            if (this.controller.isPreviewOnly()) {
                continue;
            }

            for (int i = 0; i < lookupIndexCodes.length; i++) {
                GraphKey lookupKey = TwsGraphSettings.createKey(lookupIndexCodes[i], type);
                document.removeGraph(lookupKey, removedIdKeys[i]);

            }
        }
    }

    // static access to isIndexIncluded
    static boolean isIndexIncludedFor(IndexComparisonPanel panel, IndexDefinition index) {
        return panel.isIndexIncluded(index);
    }
}
