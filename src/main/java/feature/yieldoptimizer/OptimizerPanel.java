/*
 * Hosts the yield optimizer. It builds the fed rates, read-only, company, loan shares and activity
 * panels, wraps each one in a tagged panel attached to the config tab, and stacks them vertically.
 * It also acts as tab provider, action target and source, selection provider, and account summary
 * listener. Before the panels exist, addPanels may subscribe to NetLiquidation summary rows;
 * onRowsChanged then checks each pending account against THRESHOLD and unsubscribes once one
 * account is over it or none remain. Fed rates changes pass through refreshPanels into the shared
 * settings, and orders are prepared through an order creator bound to the config's account.
 */
package feature.yieldoptimizer;

import feature.selector.FeatureCatalog;
import feature.ui.TaggedPanel;
import feature.yieldoptimizer.details.DetailsPanel;
import feature.yieldoptimizer.tables.MaximizerSBLTable;
import feature.yieldoptimizer.tables.SblRowHandler;

import jalrotor.AccountListener;
import jalrotor.AccountRow;
import jalrotor.AccountData;
import jalrotor.AccountSummary;
import jalrotor.AccountUpdate;
import jalrotor.SummaryFormat;
import jalrotor.def.AccountSpec;
import jalrotor.summary.SummaryClient;
import jalrotor.summary.SummarySelection;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.OrderCreator;
import jclient.Contract2;

import talrenex.OrderStatus;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import pelbetec.selection.TableSelectionProvider;

import belvalio.IContentProvider;

import jutils.NumberParser;
import jutils.StringUtils;

import trader.common.activity.ActivityInfo;
import trader.common.activity.ActivityView;
import trader.common.hotkey.Hotkey;
import trader.common.order.OrderPlacer;
import trader.common.tag.TagConstants;
import trader.order.FundamentalsView;
import trader.action.ActionException;
import trader.action.ActionSet;
import trader.action.ActionSource;
import trader.action.ActionTarget;
import trader.tab.TabItem;
import trader.tab.TabProvider;

import obtator.jutils.AppFlags;

public class OptimizerPanel extends JPanel implements TabProvider, ActionTarget, SelectionProvider2, ActionSource, SummaryClient, AccountListener
{
   private static final int HELP_INDEX = 0;

   private static final int ACCOUNT_INDEX = 1;

   private static final int SUMMARY_INDEX = 2;

   /**
    * The comparison is strictly greater than: a value of 100000.01 is over the limit, while
    * 100000.0 is not.
    */
   private static final double THRESHOLD = 100000.0;

   private static final String NET_LIQUIDATION_TAG = "NetLiquidation";

   /**
    * The only tag requested from account summaries; onRowsChanged matches rows on the same key.
    */
   private static final java.util.ArrayList ACCOUNT_LIST = new ArrayList();
   static
   {
      ACCOUNT_LIST.add(NET_LIQUIDATION_TAG);
   }

   private final OrderCreator orderCreator;

   private final FedRatesPanel fedRatesPanel;

   private final ReadOnlyPanel readOnlyPanel;

   private final CompanyPanel companyPanel;

   private final LoanSharesPanel loanSharesPanel;

   private final JPanel emptyPanel;

   private final ActivityView activityView;

   private final DetailsPanel detailsPanel;

   private TaggedPanel fedRatesItem;

   private TaggedPanel readOnlyItem;

   private TaggedPanel companyItem;

   private TaggedPanel loanSharesItem;

   private TaggedPanel emptyItem;

   private TaggedPanel activityItem;

   private final OptimizerTab config;

   private final OrderCreatorTab contentHandler;

   private final OptimizerConfig optimizerConfig;

   private final OrderPlacer orderPlacer;

   private final OrderStatus orderStatus;

   private final ActivityInfo activityInfo;

   /**
    * Static, so it is shared by all optimizer panels. Once one panel finds an account over the
    * limit, every instance ignores later summary rows outside DEBUG_MODE.
    */
   private static boolean limitReached = false;

   /**
    * Static. It is set the first time addPanels takes the loan shares path with fundamentals
    * available, so later panels do not subscribe again.
    */
   private static boolean fundamentalsChecked = false;

   /**
    * Static list of account names that are still waiting for a NetLiquidation row. addPanels fills
    * it and onRowsChanged empties it.
    */
   private static ArrayList pendingAccounts;

   private ActivityDetails activityDetails;

   private boolean subscribed;

   private boolean accountSubscribed;

   private TableSelectionProvider selectionProvider;

   /**
    * 0 means no details are shown yet, 1 means details are shown for a loaded table, and 2 means
    * details are shown for a table still loading; removeDetails resets it to 0.
    */
   private int detailsState = 0;

   /**
    * A single instance that is reused. getSettings and refreshPanels both overwrite its fed rates
    * flag from the panel before it is read.
    */
   private final YieldOptimizerSettings settings = new YieldOptimizerSettings();

   public static boolean DEBUG_MODE = false;

   public FedRatesPanel getFedRatesPanel()
   {
      return fedRatesPanel;
   }

   public ReadOnlyPanel getReadOnlyPanel()
   {
      return readOnlyPanel;
   }

   public CompanyPanel getCompanyPanel()
   {
      return companyPanel;
   }

   public LoanSharesPanel getLoanSharesPanel()
   {
      return loanSharesPanel;
   }

   public OptimizerTab getConfigPanel()
   {
      return config;
   }

   public OrderCreatorTab getOrderCreatorTab()
   {
      return contentHandler;
   }

   public OptimizerConfig getOptimizerConfig()
   {
      return optimizerConfig;
   }

   /** The settings the optimizer's yield rows read: the fed rates selection of its panel (refreshPanels follows it). */
   public YieldOptimizerSettings getSettings()
   {
      settings.setFedRatesSelected(fedRatesPanel.isFedRatesSelected());
      return settings;
   }

   public long getAccountId()
   {
      return config.getAccountId();
   }

   private AppContext getApi()
   {
      return AppContext.getInstance();
   }

   public OptimizerPanel(OptimizerTab config)
   {
      super();

      boolean debugMode = DEBUG_MODE;

      this.config = config;

      // Runs before the panels are created, so it works only on account data and feature flags,
      // not on any panel.
      addPanels();

      getApi().getFeatureSelector().enable(FeatureCatalog.YieldOptimizer);

      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

      // container for widget configuration data
      optimizerConfig = this.config.getConfig();

      // orders and their status use the assigned account
      orderPlacer = new OrderPlacer(new long[]
      {
            getAccountId()
      });
      orderStatus = new OrderStatus(new long[]
      {
            getAccountId()
      });
      activityInfo = new ActivityInfo(new ActivityListener(this));

      // create panels
      fedRatesPanel = new FedRatesPanel(this);
      readOnlyPanel = new ReadOnlyPanel(this);
      companyPanel = new CompanyPanel(this);
      loanSharesPanel = new LoanSharesPanel(this);
      emptyPanel = new JPanel();
      activityView = activityInfo.createView(this.config, this.config.getConfig().getDisplayPolicy());
      detailsPanel = new DetailsPanel();

      // create tabs
      fedRatesItem = new TaggedPanel(TagConstants.FED_RATES_TAG, fedRatesPanel);
      readOnlyItem = new OptimizerItem(TagConstants.READ_ONLY_TITLE.getText(), TagConstants.READ_ONLY_TITLE.getText(), TagConstants.READ_ONLY_HELP.getTooltip(), readOnlyPanel);
      companyItem = new OptimizerItem(TagConstants.COMPANY_TITLE.getText(), TagConstants.COMPANY_TITLE.getText(), TagConstants.COMPANY_HELP.getTooltip(), companyPanel);
      loanSharesItem = new OptimizerItem(TagConstants.LOAN_SHARES_TITLE.getText(), TagConstants.LOAN_SHARES_TITLE.getText(), TagConstants.LOAN_SHARES_HELP.getTooltip(), loanSharesPanel);
      emptyItem = new OptimizerItem(TagConstants.EMPTY_TITLE.getText(), TagConstants.EMPTY_TITLE.getText(), TagConstants.EMPTY_HELP.getTooltip(), emptyPanel);
      activityItem = new TaggedPanel(TagConstants.ACTIVITY_TAG, activityView);

      // attach tabs
      fedRatesItem.attach(this.config);
      readOnlyItem.attach(this.config);
      companyItem.attach(this.config);
      loanSharesItem.attach(this.config);
      emptyItem.attach(this.config);
      activityItem.attach(this.config);

      // add tabs
      addTabs();

      // table selection for hotkeys
      setupHotkeys();

      orderCreator = new OrderCreator(FundamentalsView.DEFAULT_ENTRY);
      orderCreator.getSettings().setDefault(FundamentalsView.DEFAULT_ENTRY.getDefault());

      // bind account context
      orderCreator.getSettings().setAccountId(getAccountId());

      // Created after the panels and the order creator, and receives this panel.
      contentHandler = new OrderCreatorTab(this);
      contentHandler.setup();

      if (debugMode)
      {
         AppFlags.ENABLED = !AppFlags.ENABLED;
      }
   }

   private void addTabs()
   {
      add(fedRatesItem);
      add(companyItem);
      add(readOnlyItem);
      add(loanSharesItem);
      add(activityItem);
   }

   /**
    * Decides whether to watch account net liquidation. Outside DEBUG_MODE it stops early for
    * non-FA accounts or when Stock Loan & Borrow is enabled. With loan shares enabled and
    * fundamentals available, it subscribes once to NetLiquidation rows for every account in the
    * account list. Otherwise it compares the overall net liquidation with THRESHOLD directly.
    */
   private void addPanels()
   {
      boolean debugMode = DEBUG_MODE;
      getApi().getFeatureSelector().setEnabled(FeatureCatalog.CombosSpreads, true);
      getApi().getFeatureSelector().enable(FeatureCatalog.CombosSpreads);
      boolean isFa = getApi().isFaAccount();
      if (debugMode)
      {
         if (isFa)
            setVisibleState(false);
         return;
      }
      // only FA accounts are checked
      if (!isFa)
         return;
      // nothing to do when the Stock Loan & Borrow feature is enabled
      if (getApi().getFeatureSelector().isEnabled(FeatureCatalog.StockLoanBorrow))
         return;
      if (getApi().isLoanSharesEnabled())
      {
         // check fundamentals subscription
         if (fundamentalsChecked || !getApi().isFundamentalsAvailable())
            return;
         fundamentalsChecked = true;
         // place accounts names into list checked for high net liquidations
         pendingAccounts = new java.util.ArrayList();
         for (Iterator i = getApi().getAccountList().getItems().iterator(); i.hasNext();)
         {
            String item = (String) i.next();
            pendingAccounts.add(item);
         }
         // register to summary data
         getApi().getAccountData().addListener(this);
         SummarySelection.instance.addAccountTags(AccountSpec.ALL, ACCOUNT_LIST, this);
         accountSubscribed = true;
         return;
      }
      // Without loan shares the check happens immediately: for example, 150000 > 100000, so
      // setVisibleState(false) is called.
      if (getApi().getAccountData().getNetLiquidation() > THRESHOLD)
         setVisibleState(false);
   }

   private void setVisibleState(boolean visible)
   {
      // Outside DEBUG_MODE, a true argument also removes this panel's summary registration. In
      // every case a RefreshTask for this panel is passed to StringUtils.invokeLater.
      if ((!DEBUG_MODE) && visible)
      {
         SummarySelection.instance.unregister(this);
      }
      StringUtils.invokeLater(new RefreshTask(this));
   }

   private void updateDetails(MaximizerSBLTable table, SblRowHandler handler)
   {
      boolean debugMode = DEBUG_MODE;
      if (debugMode)
      {
         activityDetails.isActive();
         return;
      }

      // Returns early while an existing ActivityDetails is still active.
      if ((activityDetails != null) && activityDetails.isActive())
         return;

      // Creates a new ActivityDetails only when the table's loaded state differs from the state
      // recorded in detailsState, then returns. When the state is unchanged, it updates
      // detailsPanel from the handler instead. For example, a first call with a loaded table
      // creates details and sets detailsState to 1, and a second loaded call updates detailsPanel.
      boolean loaded = table.model().isLoaded();
      if (loaded)
      {
         if (detailsState != 1)
         {
            activityDetails = new ActivityDetails(this, null);
            activityDetails.update(loaded, handler, table);
            detailsState = 1;
            return;
         }
      }
      else if (detailsState != 2)
      {
         activityDetails = new ActivityDetails(this, null);
         activityDetails.update(loaded, handler, table);
         detailsState = 2;
         return;
      }
      detailsPanel.update(handler.getDetails().getId());
      detailsPanel.update(handler, table, true);
   }

   private void setupHotkeys()
   {
      // Links the config's selection table to the read-only and company tables and to the activity
      // action's selection provider, under the YIELD_OPTIMIZER context.
      selectionProvider = new TableSelectionProvider(config.getSelectionTable(), Context.YIELD_OPTIMIZER);
      selectionProvider.addListener(readOnlyPanel.getTable());
      selectionProvider.addListener(companyPanel.getTable());
      selectionProvider.addListener(activityInfo.getAction().getSelectionProvider());
   }

   public void prepareOrder(Contract2 contract, char side, int quantity)
   {
      prepareOrder(orderCreator, contract, side, quantity);
   }

   public void prepareOrder(OrderCreator creator, Contract2 contract, char side, int quantity)
   {
      // A null contract does nothing. Otherwise the method focuses the config view, sets the side
      // and quantity on the creator, and hands a TargetMoveListener for the contract to
      // StringUtils.invokeAndWait.
      if (contract != null)
      {
         getConfigPanel().getView().requestFocus();
         creator.setCode(side);
         creator.setQuantity(quantity);
         StringUtils.invokeAndWait(new TargetMoveListener(this, contract, creator));
      }
   }

   public void refreshPanels()
   {
      // The fed rates choice is copied into settings before the tables are told their data
      // changed.
      settings.setFedRatesSelected(fedRatesPanel.isFedRatesSelected());
      readOnlyPanel.fireDataChanged();
      companyPanel.fireDataChanged();
   }

   public TabItem getTabItem()
   {
      return config;
   }

   public List getTabs()
   {
      // No children
      return null;
   }

   public Hotkey getHotkey()
   {
      return config.getHotkey();
   }

   public void setPinkState(boolean isPinked)
   {
      // Applies the pink state to both table panels and sets activity info active with the same
      // flag.
      readOnlyPanel.getTable().goPink(isPinked);
      companyPanel.getTable().goPink(isPinked);
      activityInfo.setActive(isPinked);
   }

   public void updateFont(Font font)
   {
      // No change
   }

   public ActionTarget getActionTarget()
   {
      return this;
   }

   public ActionSet getActionSet()
   {
      return activityInfo.getAction();
   }

   public void activate() throws ActionException
   {
      companyPanel.getTable().refresh();
   }

   /**
    * Writes the fed rates selection into config. Outside DEBUG_MODE it then drops the account
    * subscription if one is held and releases the selection provider, content handler, loan shares
    * scanner, both table panels and the activity view. The details panel is destroyed in every
    * case.
    */
   void init()
   {
      loadContent(config);
      if (!DEBUG_MODE)
      {
         if (accountSubscribed)
            unsubscribeAccount();
         selectionProvider.release();
         contentHandler.destroy();
         fedRatesPanel.refresh();
         loanSharesPanel.unsubscribe();
         readOnlyPanel.destroy();
         companyPanel.destroy();
         activityView.release();
      }
      detailsPanel.destroy();
   }

   public void loadContent(IContentProvider config)
   {
      // Writes the fed rates panel's selection into the given content by calling saveContent.
      fedRatesPanel.saveContent(config);
   }

   public void updateTab(boolean isActive)
   {
      // Passes the tab's active flag to both table panels; ResizablePopup.refreshData decides what
      // each value does.
      readOnlyPanel.refreshData(isActive);
      companyPanel.refreshData(isActive);
   }

   private void unsubscribeAccount()
   {
      // Undoes the subscription made in addPanels and clears accountSubscribed, so init does not
      // unsubscribe a second time.
      SummarySelection.instance.unregister(this);
      getApi().getAccountData().removeListener(this);
      accountSubscribed = false;
   }

   public void updateDetailsFor(SblRowHandler handler, MaximizerSBLTable table)
   {
      // Details are updated only while the handler reports that it is showing.
      if (handler.isShowing())
      {
         updateDetails(table, handler);
      }
   }

   public void removeDetails()
   {
      // Outside DEBUG_MODE the method acts only when subscribed is set. It clears that flag,
      // resets detailsState so the next updateDetails creates a new ActivityDetails, and removes
      // detailsPanel from the company panel. validate then lays out the panel again.
      if (!DEBUG_MODE)
      {
         if (!subscribed)
            return;
         subscribed = false;
         detailsState = 0;
         companyPanel.remove(detailsPanel);
         invalidate();
      }
      validate();
   }

   public void onAccountChanged(AccountData data)
   {
   }

   public void onRowChanged(AccountRow row, boolean isNew)
   {
   }

   public void onSummaryUpdated(AccountSummary summary, SummaryFormat format)
   {
   }

   public void onSummaryChanged(AccountSummary summary)
   {
   }

   // check if net liquidation for any account is over the limit
   public void onRowsChanged(AccountRow[] rows)
   {
      boolean debugMode = DEBUG_MODE;
      if (debugMode)
      {
         int first = limitReached ? 1 : 0;
         if ((first < rows.length) && !pendingAccounts.contains(NET_LIQUIDATION_TAG))
            unsubscribeAccount();
         return;
      }
      // Once any panel has found an account over the limit, rows are ignored.
      if (limitReached)
         return;
      // Each NetLiquidation row for an account still pending removes that account from the list
      // and has its value parsed. For example, with pending accounts [A, B] and a row A = 50000, A
      // is removed and listening continues for B.
      for (int i = 0; i < rows.length; i++)
      {
         if (NET_LIQUIDATION_TAG.equals(rows[i].getKey()))
         {
            String currentAccount = rows[i].getSpec().getAcctOrGroup();
            if (pendingAccounts.contains(currentAccount))
            {
               pendingAccounts.remove(currentAccount);
               double netLiquidation = NumberParser.parseDoubleOrMax(rows[i].getValue());
               // A value of Double.MAX_VALUE is treated as no reading and never counts as over the
               // limit.
               if (netLiquidation != Double.MAX_VALUE)
               {
                  if (netLiquidation > THRESHOLD)
                  {
                     limitReached = true;
                     setVisibleState(true);
                     unsubscribeAccount();
                     return;
                  }
               }
            }
            // Checked for every NetLiquidation row, including rows for accounts not in the list,
            // so the subscription ends as soon as the list is empty.
            if (pendingAccounts.size() == 0)
            {
               unsubscribeAccount();
               return;
            }
         }
      }
   }

   public SelectionProvider getSelectionProvider()
   {
      return selectionProvider;
   }

   public void onMessage(AccountUpdate update)
   {
   }

   public void onSpecChanged(AccountSpec spec)
   {
   }

   public void onRowRemoved(AccountRow row, boolean isNew)
   {
   }
}
