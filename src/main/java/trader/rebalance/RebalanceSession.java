/*
 * Holds the state of one rebalance window: the frame reference and lazily built rebalance data.
 * The constructor creates a RebalanceFrame for this session without keeping it, so window stays
 * null until setWindow is called. Several services are reached through the frame or the
 * application context on each call instead of being cached. getRebalanceData fills new data from
 * the summary values of the account's model accounts, and requests summaries for an account that
 * has not loaded; otherwise it uses default values. close deactivates the window and unregisters
 * this client from summary selection.
 */
package trader.rebalance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrotor.def.AccountSpec;
import jalrotor.summary.SummaryClient;
import jalrotor.summary.SummarySelection;

import jclient.AppContext;

import jfix.MetricsPanel;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;

import belvalio.RebalanceContent;

import jutils.StringUtils;

import trader.portfolio.AccountSettings;
import trader.portfolio.ValueMap;
import trader.common.hotkey.BaseHotkeys;
import trader.common.log.TradeLogController;
import trader.common.order.OrderService;
import trader.rebalance.data.RebalanceConfig;
import trader.rebalance.data.RebalanceData;
import trader.rebalance.portfolio.PortfolioService;

public class RebalanceSession implements SummaryClient {
    /**
     * Summary tags requested for a model account whose values are not yet found.
     */
    public static final List summaryTags;
    private RebalanceFrame window;
    private RebalanceData rebalanceData;
    /**
     * Shared static switch read by the rebalance classes; their main paths run when it is zero.
     */
    public static int guard;

    static {
        summaryTags = new ArrayList();
        summaryTags.add("NetLiquidation");
        summaryTags.add("BuyingPower");
        summaryTags.add("Account");
    }

    public AppContext getApp() {
        return AppContext.getInstance();
    }

    public RebalanceFrame getWindow() {
        return this.window;
    }

    public RebalanceConfig getConfig() {
        return this.getApp().getSettings().getTraderSettings().getRebalanceConfig();
    }

    public SelectionProvider getDataSource() {
        // The window is null before setWindow or after detachWindow, so these frame-backed getters
        // throw NullPointerException at those times.
        return this.getWindow().getSelectionProvider();
    }

    public HotkeyMgr getHotkeyMgr() {
        return this.getConfig().getHotkeyMgr();
    }

    public BaseHotkeys getHotkeys() {
        return this.window.getHotkeys();
    }

    public OrderService getOrderService() {
        return this.getWindow().getOrderService();
    }

    public PortfolioService getPortfolioService() {
        return this.getWindow().getPortfolioService();
    }

    public TradeLogController getLogger() {
        return this.getWindow().getTradeLog();
    }

    public RebalanceWindowFactory getAccountManager() {
        return this.getApp().getAccounts().getManager();
    }

    public RebalanceContent getContent() {
        return (RebalanceContent) this.window.getContent();
    }

    public String getAccountName() {
        return this.getApp().getAccountName();
    }

    /**
     * isFaAccount and isManagedAccount each read the app's current account name on every call.
     */
    public boolean isFaAccount() {
        return MetricsPanel.isFaAccount(this.getAccountName());
    }

    public boolean isManagedAccount() {
        return this.getApp().getAccountModels().isManaged(this.getAccountName());
    }

    /**
     * True when the account is an FA account or, failing that, a managed account; with the guard
     * at zero, an FA account goes straight to true.
     */
    public boolean isAccessible() {
        int guard = RebalanceSession.guard;

        boolean accessible = this.isFaAccount();

        if (guard == 0) {
            if (!accessible) {
                accessible = this.isManagedAccount();

                if (guard != 0) {
                    return accessible;
                }

                if (!accessible) {
                    return false;
                }
            }

            accessible = true;
        }

        return accessible;
    }

    public void setWindow(RebalanceFrame window) {
        this.window = window;
    }

    public RebalanceSession() {
        new RebalanceFrame(this);
    }

    public void close() {
        this.window.setActive(false);
        // Summary selection is unregistered only when the app has summaries enabled and the guard
        // is zero; the window is deactivated in every case.
        boolean summaryEnabled = this.getApp().isSummaryEnabled();
        if (guard == 0 && summaryEnabled) {
            SummarySelection.instance.unregister(this);
        }
    }

    public void refresh() {
        this.window.refreshContent();
    }

    public void restart() {
        this.window.restartContent();
    }

    /**
     * Built once and cached; later calls return the same object without reloading values.
     */
    public RebalanceData getRebalanceData() {
        int guard = RebalanceSession.guard;
        RebalanceData data = this.rebalanceData;

        if (guard == 0) {
            done: {
                if (data == null) {
                    this.rebalanceData = new RebalanceData();
                    // Model accounts are used when the name is exactly All, is a model default, or
                    // is a managed account, checked in that order; otherwise the default values at
                    // the end are applied.
                    boolean isAll = StringUtils.areEqual(this.getAccountName(), "All");
                    boolean isModelDefault = AccountSettings.isModelDefault(this.getAccountName());
                    boolean isManaged = this.isManagedAccount();
                    boolean perAccount = isAll;

                    useDefaults: {
                        checked: {
                            if (guard == 0) {
                                if (perAccount) {
                                    break checked;
                                }

                                perAccount = isModelDefault;
                            }

                            if (guard == 0) {
                                if (perAccount) {
                                    break checked;
                                }

                                perAccount = isManaged;
                            }

                            if (!perAccount) {
                                break useDefaults;
                            }
                        }

                        // Apply each model account's values; on the first one not yet loaded, request its summary and stop.
                        Iterator iterator = AccountSettings.getModelAccounts(this.getAccountName()).iterator();

                        while (true) {
                            nextStep: {
                                if (iterator.hasNext()) {
                                    String accountName = (String) iterator.next();
                                    // A null lookup sends the loop to the summary request below.
                                    ValueMap values = this.getApp().getSummaryManager().getAccountValues().findByName(accountName);
                                    if (guard != 0) {
                                        break done;
                                    }

                                    applied: {
                                        if (guard == 0) {
                                            if (values != null) {
                                                // Each found account's rows are applied to the same
                                                // data object, so values build up across model
                                                // accounts.
                                                this.rebalanceData.applyRows(values.toArray2());
                                                if (guard == 0) {
                                                    break applied;
                                                }
                                            }

                                            // Requests the model account's tags. The loop stops
                                            // here, so with model accounts A, B, C where B is
                                            // unloaded, only A is applied.
                                            SummarySelection.instance.addAccountTags(new AccountSpec(accountName, null), summaryTags, this);
                                        }

                                        if (guard == 0) {
                                            break nextStep;
                                        }
                                    }

                                    if (guard == 0) {
                                        continue;
                                    }
                                }
                            }

                            if (guard != 0) {
                                break;
                            }

                            // With the guard at zero, leaving through done skips the defaults, so
                            // data built from model accounts gets no default rows.
                            break done;
                        }
                    }

                    // Reached when no model-account condition holds; the summary manager's default
                    // values fill the new data.
                    this.rebalanceData.applyRows(this.getApp().getSummaryManager().getAccountValues().getDefaults().toArray2());
                }
            }

            // After a first build that requested summaries, the returned data holds only the
            // accounts applied before the request, and later calls do not try again because the
            // field is already set.
            data = this.rebalanceData;
        }

        return data;
    }

    /**
     * Clears only the reference; the frame itself is not closed here.
     */
    public void detachWindow() {
        this.window = null;
    }
}
