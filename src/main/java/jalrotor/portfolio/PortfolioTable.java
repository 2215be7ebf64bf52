/*
 * Shows portfolio rows in a Swing table and turns actions on the selected rows into requests:
 * order tickets, position closes, liquidation flags, alerts, tickers, detail dialogs and DVP
 * transfers. The constructor shares one PortfolioTableModel and PortfolioLayout with the header,
 * the listeners and the column popup. applySettings registers the settings and configuration
 * listeners and restores the saved sort, scrapeSettings writes the model's sort back, and destroy
 * removes the listeners again. Selected view rows become PortfolioRow objects through the model's
 * rowAt. Unless the static CHECKS_DISABLED flag is set, most actions skip negative indexes, null
 * rows and rows whose rank is 0.
 */
package jalrotor.portfolio;

import app.portfolio.ContractParameter;

import jalrotor.AccountTable;
import jalrotor.def.AccountSpec;
import jalrotor.AccountTransferHandler;
import jalrotor.ColumnPopupMenu;
import jalrotor.SummaryFormat;
import jalrotor.BalanceField;
import jalrotor.base.AccountTableUtils;
import jalrotor.base.TableColors;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;

import feature.selector.CompositeTask;
import feature.selector.FeatureCatalog;
import feature.selector.menu.AlertMenu;

import jclient.ClosePosition;
import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.OwnerWindow;
import jclient.PositionCloser;
import jclient.PositionDetailDialog;
import jclient.SecDefCallback;
import jclient.TransferTarget;
import jclient.currency.CurrencyPositionDialog;

import jfa.groups.Group;

import jfix.GroupNames;
import jfix.LiquidationRequest;
import jfix.OrderType;

import pelbetec.HotkeyAction;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;
import pelbetec.selection.SelectionSupplier;
import pelbetec.selection.TableSelectionProvider;

import ji18n.Language;

import jsecdef.SecDefList;
import jsecdef.SecDefResult;
import jsecdef.SecurityDefinition;

import belvalio.IContentProvider;
import belvalio.SortableTableConfiguration;
import belvalio.event.SettingsListener;

import jtable.basic.ColumnConfig;
import jtable.basic.ColumnTableModel;
import jtable.row.BaseRowTable;
import jtable.row.JtsTableLayout;

import veldaren.DragAdapter;

import jutils.StringUtils;

import trader.alert.action.ShowOrNewAlertHotkey;
import trader.portfolio.AccountManager;
import trader.common.tag.TagConstants;
import trader.configuration.ConfigListener;
import trader.order.TradeAction;
import trader.order.proc.ClosePositionProcessor;
import trader.tab.TabIndexStrategy;

/**
 * Besides showing rows, the table is the callback for security-definition requests: onTransfer
 * sends a request with this table as callback, and the answer comes back through process.
 */
public class PortfolioTable extends AccountTable implements TransferTarget, SelectionSource, SelectionSupplier, pelbetec.selection.SelectionProvider2, SecDefCallback {

    /**
     * Base of the settings key; AccountTableUtils.settingsKey adds the summary format and section
     * type, so each kind of table keeps its own settings, and SORTING_SUFFIX gives its separate
     * sort entry.
     */
    private static final String TABLE_KEY = "Account Portfolio Table";
    private static final String SORTING_SUFFIX = "_Sorting";
    /**
     * Caps the preferred viewport height: with 30 rows of height 20 it asks for 17 * 20 = 340
     * pixels, with 5 rows for 100.
     */
    private static final int VISIBLE_ROW_LIMIT = 17;

    private static final Icon ASCENDING_ICON = trader.common.data.table.TableIcons.sortIcon(false, 14);
    private static final Icon DESCENDING_ICON = trader.common.data.table.TableIcons.sortIcon(true, 14);

    /**
     * Public, mutable and shared by every instance; when true, many methods below skip their
     * guards and take other paths, such as canBeTransfered testing only whether the rank is odd.
     */
    public static boolean CHECKS_DISABLED;

    public SummaryFormat type() {
        return m_type;
    }

    public SectionType sectionType() {
        return m_sectionType;
    }

    public PortfolioTableModel portfolioModel() {
        return m_portoflioTableModel;
    }

    /**
     * Returns the same model as portfolioModel; every row lookup in this class goes through it.
     */
    public PortfolioTableModel expandableModel() {
        return m_portoflioTableModel;
    }

    public PortfolioLayout portfolioLayout() {
        return m_layout;
    }

    private AccountManager acctMgr() {
        return control().getAccountManager();
    }

    /**
     * The session the table acts for (the same object the code reaches as AppContext.instance()).
     */
    static AppContext control() {
        return AppContext.instance();
    }

    /**
     * The model that keeps the table's rows and sort order.
     */
    static PortfolioTableModel getController(PortfolioTable table) {
        return table.m_portoflioTableModel;
    }

    /**
     * Holds the content map where the sort configuration is stored under the table's sorting key.
     */
    private final IContentProvider m_contentProvider;
    private final SummaryFormat m_type;
    private final SectionType m_sectionType;
    private final PortfolioLayout m_layout;
    private PortfolioTableModel m_portoflioTableModel;
    /**
     * Both popup menus are built on the first right-click that needs them and reused afterwards.
     */
    private SingleSelectPopupMenu m_singleSelectRightPopupMenu = null;
    private ExtendedPortfolioMenu m_multipleSelectRightPopupMenu = null;
    private final SettingsListener m_settingsListener;
    private final ConfigListener m_configListener;
    /**
     * Collects the listeners that the feature menu builder attaches to the single-select popup;
     * destroy releases them.
     */
    private final CompositeTask m_listenerDestroyer = new CompositeTask();
    private SelectionProvider m_selectionProvider;
    /**
     * The remover returned when the feature listener is added; destroy runs it.
     */
    private final feature.selector.Runnable m_featureListenerRemover;


    /**
     * Hands the model, its column model and the settings key to AccountTable. The model gets the
     * layout through attachLayout before the table registers itself with that layout.
     */
    public PortfolioTable(IContentProvider contentProvider, PortfolioLayout layout, PortfolioTableModel portfolioModel, SummaryFormat type, SectionType sectionType, int[] modelIndexToTreeIndex) {
        super(portfolioModel, portfolioModel.getColumnModel(), contentProvider, AccountTableUtils.settingsKey(TABLE_KEY, type, sectionType), modelIndexToTreeIndex);
        m_contentProvider = contentProvider;
        m_type = type;
        m_sectionType = sectionType;
        m_layout = layout;
        m_portoflioTableModel = portfolioModel;
        m_portoflioTableModel.attachLayout(m_layout);
        adjustUI();
        // Mouse drags go through DragHandler, while AccountTransferHandler supplies the data that
        // is moved.
        addMouseMotionListener(new DragAdapter(new DragHandler(this)));
        this.setTransferHandler(new AccountTransferHandler());
        // The column popup edits the shared layout and is keyed by the section type's id.
        getTableHeader().addMouseListener(new ColumnPopupMenu(this, layout, control().getConfigurationManager(), String.valueOf(m_sectionType.id())));
        getModel().addTableModelListener(new ModelChangeListener(this));
        m_portoflioTableModel.addTableModelListener(new PortfolioModelListener(this));
        m_layout.addTable(this);
        // The model had no columns when the table was made: the table takes the layout's visible ones.
        setColumnModel(m_layout.getColumnModel());
        // Both listeners are only created here; applySettings registers them and destroy removes
        // them.
        m_settingsListener = new SettingsChangeListener(this);
        m_configListener = new ConfigChangeListener(this);
        // Unlike the settings listeners, the feature listener is registered at once, so it is
        // active before applySettings runs.
        m_featureListenerRemover = control().features().addListener(new TableRefreshListener(this));
    }


    @Override
    public void setPreferredSize(Dimension preferredSize) {
        super.setPreferredSize(preferredSize);
    }

    /**
     * Wraps the header's current default renderer so HeaderRenderer can delegate to it; the header
     * here is the PortfolioTableHeader from createTableHeader.
     */
    private void adjustUI() {
        setForeground(TableColors.FOREGROUND);
        setBackground(TableColors.BACKGROUND);
        setShowGrid(false);
        TableCellRenderer headerRenderer = getTableHeader().getDefaultRenderer();
        getTableHeader().setDefaultRenderer(new HeaderRenderer(this, headerRenderer));
    }

    /**
     * Restores the saved sort. On first use the configuration is created as column 1 descending,
     * so the model is sorted that way. A stored column of 0 or less returns before sorting and
     * before the header repaint.
     */
    @Override
    public void applySettings() {
        super.applySettings();
        AppContext.instance().getSettings().getSettingsNotifier().addListener(m_settingsListener);
        AppContext.instance().configuration().addListener(m_configListener);
        SortableTableConfiguration sortingConfiguration = getOrCreateSortingConfiguration();
        if (!CHECKS_DISABLED) {
            if (sortingConfiguration.getSortColumn() <= 0) {
                return;
            }
            m_portoflioTableModel.sort(sortingConfiguration.isAscending(), sortingConfiguration.getSortColumn());
        }
        applySorting();
    }

    /**
     * Created once per table for the account-portfolio context and then reused; with
     * CHECKS_DISABLED set, none is created and null is returned until one exists.
     */
    public SelectionProvider getSelectionProvider() {
        if (!CHECKS_DISABLED) {
            if (m_selectionProvider == null) {
                m_selectionProvider = new TableSelectionProvider(HotkeyAction.getHotkeyHandler(this), Context.ACCOUNT_PORTFOLIO, this);
            }
        }

        return m_selectionProvider;
    }


    /**
     * A missing entry gets a default, descending on column 1, and is put into the content map.
     * scrapeSettings then updates that same object in place, so no second put is needed. With
     * CHECKS_DISABLED set, a missing entry stays null.
     */
    private SortableTableConfiguration getOrCreateSortingConfiguration() {
        String sortingConfigurationKey = AccountTableUtils.settingsKey(TABLE_KEY, m_type, m_sectionType) + SORTING_SUFFIX;

        // The content map holds plain objects, so the entry is cast back to its configuration
        // type.
        SortableTableConfiguration sortingConfiguration = (SortableTableConfiguration) m_contentProvider.getContent().get(sortingConfigurationKey);
        if (!CHECKS_DISABLED) {
            if (sortingConfiguration == null) {
                sortingConfiguration = new SortableTableConfiguration();
                sortingConfiguration.setAscending(false);
                sortingConfiguration.setSortColumn(1);
                m_contentProvider.getContent().put(sortingConfigurationKey, sortingConfiguration);
            }
        }

        return sortingConfiguration;
    }

    /**
     * Copies the model's current direction and sort column into the stored configuration, so the
     * next applySettings restores them.
     */
    @Override
    public void scrapeSettings() {
        super.scrapeSettings();

        SortableTableConfiguration sortingConfiguration = getOrCreateSortingConfiguration();
        sortingConfiguration.setAscending(m_portoflioTableModel.isSortAscending());
        sortingConfiguration.setSortColumn(m_portoflioTableModel.sortColumn());
    }


    /**
     * Header height plus eight rows; a 20-pixel header with 16-pixel rows gives 20 + 8 * 16 = 148.
     */
    public int minHeight() {
        return getTableHeader().getMinimumSize().height + getRowHeight() * 8;
    }

    @Override
    protected jtable.basic.ExtendedTableHeader createTableHeader() {
        return new PortfolioTableHeader(this);
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // When the check on the event fails, returning null shows no tooltip; otherwise the base
        // table supplies the text.
        if (!jalrotor.base.ObfuscationFlags.isTooltipEnabled(event)) {
            return null;
        }

        return super.getToolTipText(event);
    }

    /**
     * getSelectedRow gives -1 when nothing is selected; otherwise the index goes straight to
     * rowAt, which may itself return null.
     */
    private PortfolioRow getSelectedPortfolioRow() {
        int row = getSelectedRow();
        return row != -1 ? expandableModel().rowAt(row) : null;
    }

    /**
     * Does nothing without a selected row; otherwise it builds the currency position dialog over
     * the main frame for the row's owner contract.
     */
    public void onAdjustPositionAndCost() {
        PortfolioRow portfolioRow = getSelectedPortfolioRow();
        if (portfolioRow != null) {
            new CurrencyPositionDialog(control().getMainFrame(), portfolioRow.getOwner());
        }
    }


    @Override
    public void destroy() {
        // Undoes the listener registrations from applySettings, the constructor and the popup menu
        // before the base teardown.
        AppContext.instance().getSettings().getSettingsNotifier().removeListener(m_settingsListener);
        AppContext.instance().configuration().removeListener(m_configListener);
        m_layout.removeTable(this);
        m_featureListenerRemover.run();
        // Drops the listeners the menu builder attached to the single-select popup.
        m_listenerDestroyer.release();
        super.destroy();
    }



    /**
     * Right-click menus are chosen by selection size. Summary-format models get no menu. With at
     * most one row selected, the row under the mouse is selected and used, so right-clicking row 4
     * while row 2 is selected moves the selection to row 4. With three rows selected, the
     * selection is kept.
     */
    @Override
    protected void onPopupTrigger(MouseEvent event) {
        int[] rows = this.getSelectedRows();
        if (!CHECKS_DISABLED) {
            if (m_portoflioTableModel.summaryFormat() == SummaryFormat.SUMMARY) {
                return;
            }

            if (rows.length <= 1) {
                int row = this.rowAtPoint(event.getPoint());
                if (row >= 0) {
                    setRowSelectionInterval(row, row);
                }
                // A click below the last row gives -1 here, so the check further down returns
                // without a menu.
                rows = new int[]{row};
            }
        } else {
            int row = rows.length;
            setRowSelectionInterval(row, row);
            rows = new int[]{row};
        }

        Point p = event.getPoint();
        if (!CHECKS_DISABLED) {
            if (rows.length == 1) {
                int row = rows[0];
                if (row < 0) {
                    return;
                }

                PortfolioRow portfolioRow = expandableModel().rowAt(row);
                if (portfolioRow == null) {
                    return;
                }


                if (m_singleSelectRightPopupMenu == null) {
                    m_singleSelectRightPopupMenu = new SingleSelectPopupMenu(this, getSelectionProvider());
                    // Menu items come from the feature menu builder, and the listeners it adds go
                    // into m_listenerDestroyer so destroy can release them.
                    AppContext.instance().features().getMenuBuilder().buildPopupMenu(m_singleSelectRightPopupMenu, m_listenerDestroyer);
                }

                // The single-select menu is shared, so the clicked row must be set before each
                // show.
                m_singleSelectRightPopupMenu.setRow(portfolioRow);
                m_singleSelectRightPopupMenu.show((Component) event.getSource(), p.x, p.y);
                return;
            }
        } else {
            int row = rows.length;

            PortfolioRow portfolioRow = expandableModel().rowAt(row);
            if (portfolioRow == null) {
                return;
            }

            m_singleSelectRightPopupMenu.show((Component) event.getSource(), p.x, p.y);
        }

        // Several selected rows get a menu only in detail format; the shared multi-select menu is
        // refreshed before each show so it matches the current selection.
        if (m_type == SummaryFormat.DETAIL) {
            if (rows.length > 1) {
                if (!CHECKS_DISABLED) {
                    if (m_multipleSelectRightPopupMenu == null) {
                        m_multipleSelectRightPopupMenu = new ExtendedPortfolioMenu(this, getSelectionProvider(), true);
                    }
                    m_multipleSelectRightPopupMenu.refresh();
                }

                m_multipleSelectRightPopupMenu.show((Component) event.getSource(), p.x, p.y);
                if (!CHECKS_DISABLED) {
                    return;
                }
            }

            ExtendedPortfolioMenu rightClickMenu = new ExtendedPortfolioMenu(this, getSelectionProvider(), false);
            rightClickMenu.show((Component) event.getSource(), p.x, p.y);
        }
    }

    /**
     * Builds a comma-terminated list of the selected rows' ranks, skipping negative indexes, null
     * rows and rank 0. Ranks 12 and 40 give "12,40,". idIndex counts the ranks added, so a request
     * with the current group name goes out only when at least one rank was found.
     */
    public void onSetLastLiquidation(boolean lastLiquidation) {
        int[] rows = getSelectedRows();
        StringBuffer ids = new StringBuffer();
        int idIndex = 0;
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            if (CHECKS_DISABLED) {
                idIndex = row;
                break;
            }
            if (row >= 0) {

                PortfolioRow portfolioRow = expandableModel().rowAt(row);
                if (portfolioRow == null) {
                    continue;
                }

                int positionId = portfolioRow.getRank();
                if (positionId == 0) {
                    continue;
                }
                ids.append(portfolioRow.getRank());
                ids.append(',');
                idIndex++;
            }
        }
        if (idIndex > 0) {
            LiquidationRequest request = new LiquidationRequest(ids.toString(), control().groupName(), lastLiquidation);
            control().sendRequest(request);
        }
    }




    /**
     * Works on the single selected row. A row that passes canBeTransfered starts an asynchronous
     * security-definition request whose result reaches process; any other row gets the DVP
     * message.
     */
    public void onTransfer() {

        int index = getSelectedRow();
        if (index == -1)
            return;

        PortfolioRow pos = expandableModel().rowAt(index);
        if (pos == null) {
            return;
        }

        if (!CHECKS_DISABLED) {
            if (canBeTransfered(pos)) {
                control().secDefService().request(pos.getRank(), "ANYEXCH", "PortTable", this);
                return;
            }
        }

        StringUtils.showMessage(this, Language.get("Can_not_do_DVP"));
    }


    /**
     * Continues the transfer started by onTransfer, using this table's summary format for the
     * balance lookup.
     */
    public void process(SecDefResult result, AppContext context, OwnerWindow window) {
        processTransfer(result.secDefs(), window, m_type);
    }

    /**
     * Uses the first returned definition; an empty list only logs an error. If the contract does
     * not support DVP, a message is shown. Otherwise the format's parameter row for the contract's
     * currency gives the balance, 0 when that row is absent. ContractParameter.toRoundedInt turns
     * it into an int for a BalanceField, which is passed to a task queued on the Swing event
     * thread.
     */
    public static void processTransfer(SecDefList secDefList, OwnerWindow window, SummaryFormat type) {
        Object first = secDefList;
        if (!CHECKS_DISABLED) {
            if (secDefList.size() == 0) {
                StringUtils.logError("Error: no sec defs returned");
                return;
            }
            first = secDefList.get(0);
        }

        SecurityDefinition definition = (SecurityDefinition) first;
        Contract2 contract = AppContext.instance().getContractCache().fromSecDef((jsecdef.SecDef) definition);
        boolean dvpSupported = contract.supportsDvp();
        if (!CHECKS_DISABLED) {
            if (!dvpSupported) {
                StringUtils.showMessage(window, Language.get("DVP_not_supported"));
                return;
            }

            ContractParameter currencyRow = type.parameters().find(contract.getCurrency());
            double balance = (currencyRow == null) ? 0 : currencyRow.amount();
            int balAsInt = ContractParameter.toRoundedInt(balance);

            final BalanceField balanceField = new BalanceField(window, contract, balAsInt);

            SwingUtilities.invokeLater(new PortfolioUpdateTask(balanceField));
        }
    }


    /**
     * Expects a selected row, since the row's item is read without a null check. The source model
     * group comes from the model, and the dialog gets the account or group from the item's account
     * spec.
     */
    public void onMoveSecurityBetweenModels() {
        final PortfolioRow portfolioRow = getSelectedPortfolioRow();

        ContractParameter contractParameter = portfolioRow.getItem();
        AccountSpec accountSpec = contractParameter.accountSpec();

        SummaryModelGroup fromModelGroup = m_portoflioTableModel.modelGroupOf(getSelectedPortfolioRow());

        MoveSecurityDialog dialog = new MoveSecurityDialog(parentJFrame(), accountSpec.getAcctOrGroup(), fromModelGroup);
        dialog.showDialog();
    }


    /**
     * True only for a positive rank, an existing current account and a row code of "USD"; a rank
     * of 5 with code "EUR" gives false. With CHECKS_DISABLED set, any odd rank gives true, so rank
     * 5 passes and rank 4 does not.
     */
    private boolean canBeTransfered(PortfolioRow pos) {
        if (!CHECKS_DISABLED) {
            if (pos.getRank() <= 0) {
                return false;
            }
            if (control().getAccountManager().getCurrentAccount() == null) {
                return false;
            }

            if (pos.getCode().equals("USD")) {
                return true;
            }

            return false;
        } else {
            return (pos.getRank() & 1) != 0;
        }
    }

    /**
     * Opens the detail dialog for the selected row's rank. The group comes from the default-group
     * rules alone, since the account lookup is switched off and built-in defaults are not allowed.
     */
    private void onShowPos() {
        int index = getSelectedRow();
        if (index == -1)
            return;

        PortfolioRow pos = expandableModel().rowAt(index);
        if (!CHECKS_DISABLED) {
            if (pos == null) {
                return;
            }
        }

        int posId = pos.getRank();

        if (posId == 0)
            return;

        PositionDetailDialog dialog = new PositionDetailDialog(control().getMainFrame(), posId, getCurrentlySubscribedGroup(null, false, false), pos.getItem().getAccount());
        dialog.setVisible(true);

    }

    /**
     * With acctInfo, the group comes from the given table or, when that is null, from the
     * session's account info. Without a group, the session's default group is used when built-in
     * defaults are allowed and it is built-in, or when it is neither built-in nor de-entitled. So
     * a built-in default with allowDefaultIfCurEntitled false gives null.
     */
    public static String getCurrentlySubscribedGroup(BaseRowTable table, boolean acctInfo, boolean allowDefaultIfCurEntitled) {
        String groupCode = null;
        if (acctInfo) {
            if (CHECKS_DISABLED) {
                return table.getAccount().group().toString();
            }

            table = (table != null) ? table : control().accountInfo();

            if (table != null && table.getAccount() != null) {
                Group group = table.getAccount().group();
                groupCode = (group != null) ? table.getAccount().group().toString() : null;
            }
        }

        if (CHECKS_DISABLED) {
            return groupCode;
        }

        if (groupCode == null) {
            final String defaultGroup = control().groupName();
            if (allowDefaultIfCurEntitled && GroupNames.isBuiltIn(defaultGroup)) {
                groupCode = defaultGroup;
            } else if (!control().entitlements().isDeentitled(defaultGroup) && !GroupNames.isBuiltIn(defaultGroup)) {
                groupCode = defaultGroup;
            }

        }
        return groupCode;
    }

    /**
     * Switches the model to ordering by security type, then repaints the header so the sort icons
     * follow the new order.
     */
    public void onSortBySecType() {
        m_portoflioTableModel.sortBySecType();
        applySorting();
    }

    public void onSortByCurrentPageOrder() {
        m_portoflioTableModel.sortByCurrentPageOrder();
        applySorting();
    }

    /**
     * Opens one portfolio-trade ticket per valid selected row, with price 0.0, not as a position
     * close and with the row's own account spec. With CHECKS_DISABLED set, the loop stops after
     * the first ticket.
     */
    public void onTrade(boolean isSell) {
        int[] rows = getSelectedRows();

        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];

            if (!CHECKS_DISABLED) {
                if (row < 0) {
                    continue;
                }
            }

            PortfolioRow pos = expandableModel().rowAt(row);
            if (!CHECKS_DISABLED) {
                if (pos == null) {
                    continue;
                }
            }

            int positionId = pos.getRank();

            if (!CHECKS_DISABLED) {
                if (positionId == 0) {
                    continue;
                }
            }

            AccountSpec accountSpec = pos.getItem().accountSpec();
            control().orderEntry().openTicket(parentJFrame(), TradeAction.PORTFOLIO_TRADE, positionId, 0.0, isSell, ClosePosition.NOT_POSITION_CLOSE, accountSpec);
            if (CHECKS_DISABLED) {
                break;
            }
        }
    }


    /**
     * With the Alerts feature enabled, shows or creates an alert for the selection and returns;
     * otherwise it shows the alert menu with a callback into this table. With CHECKS_DISABLED set,
     * both happen.
     */
    public void onAlert() {
        if (control().features().isEnabled(FeatureCatalog.Alerts)) {
            onAlertInt();
            if (!CHECKS_DISABLED) {
                return;
            }
        }
        AlertMenu.show(new AlertCallback(this), FeatureCatalog.Alerts.title());
    }

    /**
     * Only the first selected row counts: with three rows selected, the alert is for the first
     * row's owner contract.
     */
    private void onAlertInt() {
        PortfolioRow[] posRows = getSelectedRowObjects();
        if (!CHECKS_DISABLED) {
            if (posRows.length <= 0)
                return;
        }

        PortfolioRow row = posRows[0];
        if (!CHECKS_DISABLED) {
            if (row == null) {
                return;
            }
        }

        Contract2 contract = row.getOwner();
        if (!CHECKS_DISABLED) {
            if (contract == null) {
                return;
            }
        }

        ShowOrNewAlertHotkey.showOrCreate(contract);
    }

    /**
     * The active page is read once and shared by every row's ClosePositionProcessor. Each row's
     * contract is looked up by rank in the contract cache, invalid ones are skipped, and each row
     * gets its own closePositions call with its own account spec.
     */
    public void onClosePositions() {
        int[] rows = getSelectedRows();

        AccountInfo acctInfo = control().getActivePage();

        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];

            if (!CHECKS_DISABLED) {
                if (row < 0) {
                    continue;
                }
            }

            PortfolioRow pos = expandableModel().rowAt(row);
            if (!CHECKS_DISABLED) {
                if (pos == null) {
                    continue;
                }
            }

            int positionId = pos.getRank();
            if (!CHECKS_DISABLED) {
                if (positionId == 0) {
                    continue;
                }
            }

            Contract2 contract = control().getContractCache().getContract(positionId);
            if (!CHECKS_DISABLED) {
                if (Contract2.isInvalid(contract))
                    continue;
            }

            AccountSpec accountSpec = pos.getItem().accountSpec();
            HotkeyAction.getHotkeyHandler(this).closePositions(accountSpec, new Contract2[]{contract}, false, new ClosePositionProcessor(acctInfo));
            if (CHECKS_DISABLED) {
                break;
            }
        }
    }

    /**
     * Shows a ticker on the active page for each selected row by rank and kind; unlike the other
     * row actions, rank 0 is not skipped here.
     */
    public void onTicker() {
        int[] rows = getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            if (!CHECKS_DISABLED) {
                if (row < 0) {
                    continue;
                }
            }
            PortfolioRow pos = expandableModel().rowAt(row);
            if (!CHECKS_DISABLED) {
                if (pos == null) {
                    continue;
                }
            }
            control().getActivePage().showTicker(pos.getRank(), pos.getKind(), true);
            if (CHECKS_DISABLED) {
                break;
            }
        }
    }

    public void onTickerAll() {
        control().tabs().showTickers(true, TabIndexStrategy.LAST);
    }

    /**
     * Passes every position from the session to the closer; onClosePortionPositions passes no
     * list.
     */
    public void onCloseAllPositions() {
        PositionCloser.close(parentJFrame(), control().allPositions(), TradeAction.CLOSE_POSITIONS);
    }

    public void onClosePortionPositions() {
        PositionCloser.close(parentJFrame(), TradeAction.CLOSE_POSITIONS);
    }

    /**
     * Nearest JFrame holding the table, or null when none encloses it.
     */
    private JFrame parentJFrame() {
        return (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this);
    }

    /**
     * The column refresh is queued on the event thread, so it runs only after the base class has
     * finished applying the new columns.
     */
    @Override
    public void setColumns(ColumnConfig columnConfig) {
        super.setColumns(columnConfig);
        SwingUtilities.invokeLater(new ColumnRefresh(this));
    }


    public void reset() {
        m_layout.reset();
    }


    void onTableModelChanged(TableModelEvent tableModelEvent) {

    }

    /**
     * Only selected rows that map to a PortfolioRow reach the filter.
     */
    public Selection[] getSelections(SelectionProvider selectionProvider) {
        PortfolioRow[] posRows = getSelectedRowObjects();
        return SelectionFilter.filter(posRows, selectionProvider);
    }

    public PortfolioRow[] getSelectedRowObjects() {
        return getSelectedRowObjects(getSelectedRows());
    }

    /**
     * Null rows are dropped, so the result can be shorter than the selection: for rows {0, 5},
     * where 5 has no row, it has length 1. With CHECKS_DISABLED set, the loop stops at once and
     * the array is empty.
     */
    private PortfolioRow[] getSelectedRowObjects(int[] rows) {
        ArrayList<PortfolioRow> list = new ArrayList<PortfolioRow>();
        for (int modelRow : rows) {
            PortfolioRow posRow = expandableModel().rowAt(modelRow);
            if (CHECKS_DISABLED) {
                break;
            }
            if (posRow != null) {
                list.add(posRow);
            }
        }

        return list.toArray(new PortfolioRow[list.size()]);
    }

    /**
     * Width 1 leaves the width to the layout; the height fits at most VISIBLE_ROW_LIMIT rows.
     */
    @Override
    public Dimension getPreferredScrollableViewportSize() {
        int height = Math.min(getRowCount(), VISIBLE_ROW_LIMIT);
        return new Dimension(1, getRowHeight() * height);
    }

    /**
     * Enabled only in detail format for a selected row that has an owner contract. A restricted
     * user whose group is read-only gets false. Cash rows are always adjustable, and other rows
     * ask their item.
     */
    public boolean adjustPositionEnabled() {
        if (!CHECKS_DISABLED) {
            if (m_type != SummaryFormat.DETAIL) {
                return false;
            }
        }

        PortfolioRow posRow = getSelectedPortfolioRow();
        if (!CHECKS_DISABLED) {
            if (posRow == null) {
                return false;
            }
        }
        if (posRow.getOwner() == null) {
            return false;
        }

        AppContext context = AppContext.instance();

        if (CHECKS_DISABLED) {
            return context.isRestrictedUser();
        }

        if (context.isRestrictedUser()) {
            boolean readOnly = context.permissions().isReadOnly(context.groupName());
            if (readOnly) {
                return false;
            }
        }

        if (posRow.getKind() == OrderType.CASH) {
            return true;
        }

        return posRow.getItem().isAdjustable();
    }

    public String getAdjustPositionText() {
        // Primary sections offer position and cost; all other sections offer position only.
        return (m_sectionType == SectionType.PRIMARY) ? TagConstants.ADJUST_POSITION_AND_COST.text() : TagConstants.ADJUST_POSITION.text();
    }

    /**
     * Hands the layout and model to the base class under its general types.
     */
    @Override
    public JtsTableLayout tableLayout() {
        return portfolioLayout();
    }

    @Override
    public ColumnTableModel portfolioTableModel() {
        return portfolioModel();
    }

    /**
     * The model's sort order is shown in the header: the header renderer asks sortIconOf for each
     * column, so a repaint brings the icons up to date.
     */
    public void applySorting() {
        getTableHeader().repaint();
    }

    /**
     * The sort icon of a view column: ascending or descending on the column whose id is the model's
     * sort column (the id PortfolioRowComparator sorts by), none on the others, and none while the
     * rows are ordered by security type or page order.
     */
    static Icon sortIconOf(PortfolioTable table, int viewColumn) {
        // A negative view column, such as one found for a point outside every column, gives no
        // icon.
        if (viewColumn < 0 || table.m_portoflioTableModel == null
                || PortfolioTableModel.getSortMode(table.m_portoflioTableModel) != PortfolioTableModel.SORT_BY_COLUMN) {
            return null;
        }
        // The view column is mapped to its model index to find the layout column; only identifier
        // columns have a key to compare. If the sort column is 7 and view column 2 maps to a
        // column whose key is 7, that column gets the ascending or descending icon.
        Object column = table.m_layout.get(table.convertColumnIndexToModel(viewColumn));
        if (!(column instanceof jcolumn.IdentifierColumn) || ((jcolumn.IdentifierColumn) column).getKey() != table.m_portoflioTableModel.sortColumn()) {
            return null;
        }
        return table.m_portoflioTableModel.isSortAscending() ? ASCENDING_ICON : DESCENDING_ICON;
    }
}
