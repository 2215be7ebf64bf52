/*
 * Shows option statistics in a DataTable inside a DisplayControl whose border carries config and
 * reset actions. The constructor adds a listener to the option view tab's table data model, and
 * release removes that same instance before destroying the table. setRows mirrors a contract array
 * into the stats model and shows the panel only when a row has an option underlying. addRow
 * registers a contract with the module and appends a row, then restarts a 100 ms size update.
 */
package trader.option.gui;

import feature.ui.DisplayControl;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelListener;

import jclient.Contract2;

import pelbetec.selection.Context;

import belvalio.IContentProvider;

import jtable.layout.RenderState;

import veldaren.TableStyle;

import jutils.DelayedTask;

import trader.action.AppAction;
import trader.common.data.table.DataTable;
import trader.common.data.table.DataTableLayoutBase;
import trader.common.data.table.RowTableModel;
import trader.common.IconRegistry;
import trader.common.GroupedBorder;
import trader.common.tag.DescriptionTag;
import trader.common.tag.Tags;
import trader.option.OptionModule;
import trader.option.data.OptionTraderConfig;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.TraverseLevel;

public class OptionStatsPanel extends JPanel {
    private OptionTraderConfig config;
    private RowTableModel statsModel;
    private DataTableLayoutBase rowModel;
    private DataTable statsTable;
    /**
     * True only while refreshVisibility runs; helpers read it through isUpdating.
     */
    private boolean updating = false;
    private final ClosablePanel handle;
    private DisplayControl container;
    private DelayedTask sizeUpdater;
    /**
     * Set by setRows when no row has an option underlying. refreshVisibility keeps the panel
     * hidden while this is true, even if the config is enabled.
     */
    private boolean hidden = false;
    private TableModelListener listener;
    private OptionModule optionContext;


    public OptionStatsPanel(IContentProvider provider, OptionTraderConfig config, OptionModule optionContext) {
        super(new BorderLayout());
        this.config = config;
        this.optionContext = optionContext;
        statsModel = new ChainRowRefresher(this, config.getStatsLayout(), optionContext, RenderState.STATS);
        rowModel = new ChainTableRefresher(this, config.getStatsLayout(), RenderState.STATS);
        listener = new RowCountListener(this);
        // The listener watches the view tab's main table model, not the stats model; it is kept in
        // a field because release must remove the same instance.
        optionContext.getViewTab().getTableView().getDataModel().addTableModelListener(listener);
        statsModel.setSelectable(true);
        statsTable = new DataTable(provider, config.getStatsLayout(), "Option Stats Table", statsModel, rowModel, TableStyle.DEFAULT);
        statsTable.addColumnConfigurePopup(config.createMenuItem(Tags.STATS.getKey()), Context.OPTION_TRADER);
        // Sized for one preferred row, which matches the single placeholder row seeded at the end
        // of the constructor.
        statsTable.setPreferredRows(1);
        JScrollPane scrollPane = new JScrollPane(statsTable);

        handle = config.createHandle(this, Tags.STATS.getKey(), TraverseLevel.PANEL);

        AppAction configAction = config.createAction(Tags.STATS.getKey());
        configAction.setName(Tags.STATS.getKey());
        configAction.setIcon(IconRegistry.CONFIG_ICON);
        AppAction resetAction = new TableResetAction(this, Tags.RESET, IconRegistry.RESET_ICON);
        AppAction[] actions = { configAction, resetAction };

        container = new DisplayControl(new DescriptionTag("Statistics"), "Display_option_statistics", scrollPane);

        GroupedBorder border = GroupedBorder.create(actions, true, false);
        border.setOffset(new Point(0, -3));
        container.setBorder(border);
        container.setPosition(SwingConstants.LEFT);
        container.setListener(new ModelSyncListener(this));
        add(container, BorderLayout.CENTER);
        // Seeds one row with no contract, so the table has a row before setRows or addRow supply
        // contracts.
        statsModel.insertRowAt(new OptionChainRow(statsModel, (Contract2) null), -1);
        sizeUpdater = new DelayedTask("SizeUpdate", 100L, new ReadyListener(this));
    }

    public DataTable getTable() {
        return statsTable;
    }

    /**
     * Refreshes the title from config. While MID is zero, the panel becomes visible only if the
     * config is enabled and setRows has not marked it hidden; an enabled config after a setRows
     * call that found no option underlying leaves it hidden.
     */
    public void refreshVisibility() {
        updating = true;
        container.updateTitle(config.getTitle());
        boolean visible = false;
        if (OptionTraderTab.MID == 0) {
            if (config.isEnabled() && !hidden) {
                visible = true;
            }
        }
        setVisible(visible);
        updating = false;
    }

    public void release() {
        optionContext.getViewTab().getTableView().getDataModel().removeTableModelListener(listener);
        rowModel.release();
        statsModel.resetLayout();
        statsTable.destroy();
        handle.release();
        setTransferHandler(null);
        statsTable.setTransferHandler(null);
    }

    public void setRows(Contract2[] rows) {
        // The panel is shown only when at least one row has an option underlying.
        boolean show = false;
        // A row counts only if it is not NONE, its row index is not -1, and its underlying is
        // non-null and an option. The loop stops at the first such row.
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == Contract2.NONE) {
                continue;
            }
            if (rows[i].getRowIndex() == -1) {
                continue;
            }
            Contract2 underlying = rows[i].getUnderlying();
            if (underlying == null) {
                continue;
            }
            underlying = rows[i].getUnderlying();
            if (underlying.isOption()) {
                show = true;
                break;
            }
        }
        // hidden records the absence of option underlyings apart from the config flag, so
        // refreshVisibility can apply both later. An empty array leaves show false and returns
        // before the model is touched.
        setVisible(show && config.isEnabled());
        hidden = !show;
        if (!show) {
            return;
        }
        // The model is trimmed from the front and padded at the end until it holds exactly one row
        // per contract, and then contracts are reassigned by index. With 3 rows and 5 contracts, 2
        // rows are added; with 4 rows and 2 contracts, the first 2 are removed. Existing rows are
        // reused, not replaced.
        while (rows.length < statsModel.getRowCount()) {
            statsModel.removeRowAt(0);
        }
        while (statsModel.getRowCount() < rows.length) {
            OptionChainRow row = new OptionChainRow(statsModel, (Contract2) null);
            statsModel.addRow(row);
        }
        for (int i = 0; i < rows.length; i++) {
            OptionChainRow row = (OptionChainRow) statsModel.getRow(i);
            row.setContract(rows[i]);
        }
    }

    /**
     * While MID is zero, a contract that addContract rejects gets no row and skips the size
     * update; otherwise a row is appended and the size update is restarted with 100 ms.
     */
    public void addRow(Contract2 snapshot) {
        boolean added = optionContext.getContracts().addContract(snapshot);
        if (OptionTraderTab.MID == 0) {
            if (!added) {
                return;
            }
            OptionChainRow row = new OptionChainRow(statsModel, snapshot);
            statsModel.addRow(row);
        }
        sizeUpdater.restart(true, 100L);
    }

    // Accessors for the helper classes of this panel.
    static RowTableModel getStatsModel(OptionStatsPanel panel) {
        return panel.statsModel;
    }

    static OptionTraderConfig getConfig(OptionStatsPanel panel) {
        return panel.config;
    }

    static boolean isUpdating(OptionStatsPanel panel) {
        return panel.updating;
    }

    static DisplayControl getContainer(OptionStatsPanel panel) {
        return panel.container;
    }
}
