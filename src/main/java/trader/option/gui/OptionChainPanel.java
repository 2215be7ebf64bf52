/*
 * Assembles the option chain view. A data store built from the context's layout backs a table
 * model, which backs an OptionChainTable in a scroll pane beneath an OptionButtonPanel toolbar,
 * all inside a DisplayControl. When OptionTraderTab.MID is zero, the constructor also creates the
 * traversal handle and the popup menu and sets the title. dispose releases those two before it
 * tears down the table, the model and the store. Static access methods let helper classes in the
 * package reach private members and behaviour.
 */
package trader.option.gui;

import belvalio.NamedDefaultKey;
import feature.ui.DisplayControl;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.popup.TablePopupMenu;

import jcolumn.Layout;

import jtable.row.BaseRowTable;

import jfix.OrderType;

import pelbetec.selection.Context;

import ji18n.Language;

import belvalio.IContentProvider;
import belvalio.OrderDefault;

import jutils.StringUtils;

import trader.action.AppAction;
import trader.common.GroupedBorder;
import trader.common.IconRegistry;
import trader.common.tag.DescriptionTag;
import trader.common.tag.Tags;
import trader.option.OptionContext;
import trader.option.data.OptionDataModel;
import trader.option.data.OptionDataStore;
import trader.option.data.OptionTraderConfig;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.TraverseLevel;

public class OptionChainPanel extends JPanel {
    private final static int VISIBLE_ROWS = 10;
    private final OptionContext option;
    private final OptionDataStore dataStore;
    private final OptionDataModel tableModel;
    private final OptionButtonPanel toolbar;
    private final OptionChainTable chainTable;
    /**
     * Handle and popup are assigned only when OptionTraderTab.MID is zero during construction, and
     * dispose calls release on both.
     */
    private ClosablePanel handle;
    private TablePopupMenu popup;
    private DisplayControl container;

    public OptionButtonPanel getToolbar() {
        return this.toolbar;
    }

    public OptionDataStore getDataStore() {
        return this.dataStore;
    }

    public OptionDataModel getTableModel() {
        return this.tableModel;
    }

    public OptionChainTable getChainTable() {
        return this.chainTable;
    }

    private ClientApp getSession() {
        return this.option.getClient();
    }

    private OptionTraderConfig getConfig() {
        return this.option.getConfig();
    }

    public OptionChainPanel(OptionContext option) {
        this.option = option;
        // The order matters: the model wraps the store, and the table is built from both and from
        // the same layout, so the store must exist first.
        dataStore = new OptionDataStore(option.getLayout());
        tableModel = new OptionDataModel(dataStore, option);
        toolbar = new OptionButtonPanel(option);
        // Built through the protected factory, so an override replaces the table used everywhere
        // in this panel, including by getRows and dispose.
        chainTable = createChainTable(option, tableModel, dataStore, option.getProvider(), option.getLayout());
        chainTable.setPreferredRows(VISIBLE_ROWS);
        JScrollPane scrollPane = new JScrollPane(chainTable);
        JPanel displayPane = new JPanel(new BorderLayout());
        displayPane.add(toolbar, BorderLayout.NORTH);
        displayPane.add(scrollPane, BorderLayout.CENTER);
        setLayout(new BorderLayout());
        container = new DisplayControl(Tags.OPTION_TRADER, true, displayPane);
        add(container, BorderLayout.CENTER);
        // Handle, popup and title are set up only while MID is zero; in that case a non-compact
        // context also hides the container footer.
        if (OptionTraderTab.MID == 0) {
            if (!option.isCompact()) {
                container.getFooter().setVisible(false);
            }
            handle = option.createHandle(toolbar, TraverseLevel.ROOT);
            // The popup carries a config menu item keyed by the chain popup tag and is registered
            // on the scroll pane rather than on the table.
            popup = new ChainPopupHandler(this, chainTable, getConfig().createMenuItem(Tags.FC_OPTION_CHAIN_POPUP.getKey()), Context.OPTION_TRADER);
            popup.register(scrollPane, TraverseLevel.ROOT);
            showTitle(option.getTabInfo().getTitle());
        }
    }

    protected OptionChainTable createChainTable(OptionContext option, OptionDataModel chainModel, OptionDataStore dataStore, IContentProvider provider,
            Layout layout) {
        return new OptionChainTable(option, chainModel, dataStore, provider, layout);
    }

    /**
     * Each call replaces the container's border with a fresh GroupedBorder and its title, then
     * drops the table's overline and refreshes the model rows.
     */
    public void showTitle(String title) {
        updateTitleBorder(title);
        getChainTable().removeOverline();
        getTableModel().refreshRows();
    }

    /**
     * In the option trader context the border carries two actions, rapid config and then preset;
     * in any other context it carries only rapid config.
     */
    private void updateTitleBorder(String title) {
        title = getTitleText(title);
        AppAction[] actions = null;
        if (option.getContext() == Context.OPTION_TRADER) {
            actions = (new AppAction[] { createRapidConfigAction(), createPresetAction() });
        } else {
            actions = (new AppAction[] { createRapidConfigAction() });
        }
        GroupedBorder border = GroupedBorder.create(actions, true, false);
        container.setBorder(border);
        container.setPosition(SwingConstants.LEFT);
        container.setTitle(title);
    }

    private AppAction createPresetAction() {
        DescriptionTag descTag = new DescriptionTag("OptionTrader_Preset_config_tooltip");
        return new PanelToggleAction(this, descTag, IconRegistry.PRESET_ICON);
    }

    /**
     * Runs the config action named by the preset tag's text with the click event. While MID is
     * zero, a missing action makes the call a no-op.
     */
    private void onPresetClicked(ActionEvent e) {
        AppAction action = getConfig().getActionNamed(Tags.PRESET.getText());
        if (OptionTraderTab.MID == 0) {
            if (action == null) {
                return;
            }
        }
        action.actionPerformed(e);
    }

    /**
     * Looks up the order default for the configured default symbol, trying the default order type
     * first and the alternate type second, and applies the match with no contract. It returns true
     * only when a default was applied. Example: the symbol is set but only an ALT_TYPE default
     * exists; the first lookup gives null, the second finds it, and the result is true. A blank
     * symbol returns false.
     */
    private boolean applyDefaultOrder() {
        boolean applied = false;
        String name = getConfig().getDefaultSymbol();
        if (OptionTraderTab.MID == 0) {
            if (StringUtils.isNotBlank(name)) {
                OrderDefault defaultOrder = getSession().getOrderDefaults().findDefault(name, OrderType.DEFAULT_TYPE);
                if (OptionTraderTab.MID == 0) {
                    if (defaultOrder == null) {
                        defaultOrder = getSession().getOrderDefaults().findDefault(name, OrderType.ALT_TYPE);
                    }
                }
                if (OptionTraderTab.MID != 0 || defaultOrder != null) {
                    NamedDefaultKey.apply(NamedDefaultKey.of((Object) defaultOrder), (Contract2) null);
                    applied = true;
                }
            }
        }
        return applied;
    }

    private AppAction createRapidConfigAction() {
        AppAction action = getConfig().createAction(Tags.OPTION_TRADER.getKey());
        action.setName(Language.get("Rapid_Config"));
        action.setIcon(IconRegistry.CONFIG_ICON);
        return action;
    }

    /**
     * While MID is zero, a non-blank title yields the tag text, a spaced dash and the title, so
     * tag text T and title X give "T - X". A blank or null title yields the tag text alone.
     */
    private String getTitleText(String title) {
        String text = "";
        if (OptionTraderTab.MID == 0) {
            if (StringUtils.isNotBlank(title)) {
                text = new StringBuilder(Tags.OPTION_TRADER.getText()).append(" - ").append(title).toString();
                if (OptionTraderTab.MID == 0) {
                    return text;
                }
            }
            title = Tags.OPTION_TRADER.getText();
        }
        text = title;
        return text;
    }

    public void dispose() {
        handle.release();
        popup.release();
        chainTable.removeOverline();
        tableModel.resetLayout();
        dataStore.clear();
        chainTable.destroy();
    }

    public RowContext[] getSelectedRows() {
        return this.chainTable.getSelectedDataRows();
    }

    /** The data rows of the chain table, in table order. */
    public RowContext[] getRows() {
        // Walks every row of the row table and keeps only those it marks as data rows, reading the
        // row context from column 0. With five rows of which two are not data rows, the result
        // holds three contexts.
        BaseRowTable rows = chainTable.dataTableModel();
        List<RowContext> result = new ArrayList<RowContext>();
        for (int i = 0; i < rows.getRowCount(); i++) {
            if (rows.isDataRow(i)) {
                result.add((RowContext) rows.getRowAt(i, 0));
            }
        }
        return result.toArray(new RowContext[0]);
    }

    // Accessors for the helper classes of this panel.
    static OptionChainTable accessChainTable(OptionChainPanel panel) {
        return panel.chainTable;
    }

    static OptionDataModel accessTableModel(OptionChainPanel panel) {
        return panel.tableModel;
    }

    static boolean accessApplyDefaultOrder(OptionChainPanel panel) {
        return panel.applyDefaultOrder();
    }

    static void accessOnPresetClicked(OptionChainPanel panel, ActionEvent event) {
        panel.onPresetClicked(event);
    }
}
