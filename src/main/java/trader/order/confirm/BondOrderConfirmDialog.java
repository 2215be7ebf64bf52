/*
 * Shows the confirmation dialog for bond orders. It adds a chart holder, a municipal bond panel
 * and a warning banner driven by two bond detail flags to the general order confirmation.
 * getInstance caches one dialog per owner window and source order in a static map, and
 * onWindowClosed removes that entry again. buildLayout runs the parent layout once per instance;
 * the parent layout calls back into addExtraPanels to create the muni panel before the title,
 * banner and panel load are set. Each dialog also owns two delayed runners and two plain tasks,
 * driven through onRequestSent, onResponseReceived, startRequestTimer and setTransmitEnabled.
 */
package trader.order.confirm;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;

import jclient.Contract2;
import jclient.Order;

import jsecdef.ChartContainer;

import veldaren.ToolPanel;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.IconRegistry;
import trader.common.tag.DescriptionTag;
import trader.common.tag.Tags;
import trader.configuration.gui.ConfigDialog;
import trader.order.confirm.muni.MuniEditPanel;
import trader.order.confirm.muni.MuniPanel;

import obtator.jutils.thread.DelayedRunner;

import feature.messages.MessageSettings;

public class BondOrderConfirmDialog extends OrderConfirmDialog {

  /**
   * Background of the flag warning banner in buildLayout, used for municipal and non-municipal
   * orders alike; getMuniColor also exposes it in the package.
   */
  private static final Color muniColor = new Color(255, 127, 39);

  /**
   * Only read through getNonMuniColor.
   */
  private static final Color nonMuniColor = new Color(39, 127, 255);

  /**
   * Same text as the non-municipal dialog key that titleKey returns.
   */
  private static final String nonMuniKey = "NON_MUNI_BOND_ORDER_CONFIRM";

  /**
   * Same text as the municipal dialog key that titleKey returns.
   */
  private static final String bondKey = "BOND_ORDER_CONFIRM";

  /**
   * Scheduled by onRequestSent to run a ContentRefreshTask with a delay argument of 5000;
   * cancelled when setTransmitEnabled(true) runs.
   */
  private final DelayedRunner requestTimer;

  /**
   * Posted by startRequestTimer through StringUtils.invokeLater, without going through a delayed
   * runner.
   */
  private final Runnable requestTimerTask;

  /**
   * Scheduled by onResponseReceived with a delay argument of 2000; cancelled together with
   * requestTimer when transmit is enabled.
   */
  private final DelayedRunner responseTimer;

  /**
   * Posted by setTransmitEnabled after both runners are cancelled.
   */
  private final Runnable responseTimerTask;

  /**
   * Null until addExtraPanels runs, so refreshSummary needs the layout built first.
   */
  private ChartContainer chartHolder;

  /**
   * A MuniEditPanel for orders isMuniBond accepts and a plain MuniPanel otherwise; created in
   * addExtraPanels and loaded at the end of buildLayout.
   */
  private MuniPanel muniPanel;

  // One dialog per owner window and order
  private static final HashMap instances = new HashMap();

  /**
   * The key this dialog was stored under, so onWindowClosed removes exactly that map entry.
   */
  private final OrderWindowKey instanceKey;

  /**
   * Set at the end of buildLayout so that a dialog which getInstance hands out again does not
   * build its layout a second time.
   */
  private boolean initialized;

  /**
   * Only read and written through colorConfigOf and setColorConfig.
   */
  private ConfigDialog colorConfig;

  /**
   * Picks the dialog key passed to the parent constructor, so municipal and other bond
   * confirmations get different keys.
   */
  private static String titleKey(Order order) {
    return isMuniBond(order)?"BOND_ORDER_CONFIRM":"NON_MUNI_BOND_ORDER_CONFIRM";
  }

  /**
   * The key is built from the owner and sourceOrder, not from order. A later call with an equal
   * key returns the first dialog even if order differs. With ControlFlags.enabled false, a missing
   * entry is created and stored; with it true, only a cached dialog or null comes back.
   */
  public static synchronized BondOrderConfirmDialog getInstance(JFrame owner, MessageSettings settings, Order order, Order sourceOrder) {
    OrderWindowKey key = new OrderWindowKey(owner, sourceOrder, null);
    BondOrderConfirmDialog dialog = (BondOrderConfirmDialog)instances.get(key);
    BondOrderConfirmDialog result = dialog;
    if(!ControlFlags.enabled) {
      if(result == null) {
        dialog = new BondOrderConfirmDialog(key, owner, settings, order);
        instances.put(key, dialog);
      }

      result = dialog;
    }

    return result;
  }

  /**
   * Same lookup as the JFrame variant, for dialogs owned by another dialog; both variants share
   * the one instances map.
   */
  public static synchronized BondOrderConfirmDialog getInstance(JDialog owner, MessageSettings settings, Order order, Order sourceOrder) {
    OrderWindowKey key = new OrderWindowKey(owner, sourceOrder, null);
    BondOrderConfirmDialog dialog = (BondOrderConfirmDialog)instances.get(key);
    BondOrderConfirmDialog result = dialog;
    if(!ControlFlags.enabled) {
      if(result == null) {
        dialog = new BondOrderConfirmDialog(key, owner, settings, order);
        instances.put(key, dialog);
      }

      result = dialog;
    }

    return result;
  }

  /**
   * Only getInstance calls this; each dialog gets its own two runners and two tasks, all built
   * with a reference back to this dialog.
   */
  private BondOrderConfirmDialog(OrderWindowKey key, JFrame owner, MessageSettings settings, Order order) {
    super(owner, settings, order, titleKey(order));
    this.requestTimer = DelayedRunner.create(5000, new ContentRefreshTask(this));
    this.requestTimerTask = new MenuEntry(this);
    this.responseTimer = DelayedRunner.create(2000, new MenuItemAction(this));
    this.responseTimerTask = new MenuController(this);
    this.instanceKey = key;
  }

  private BondOrderConfirmDialog(OrderWindowKey key, JDialog owner, MessageSettings settings, Order order) {
    super(owner, settings, order, titleKey(order));
    this.requestTimer = DelayedRunner.create(5000, new ContentRefreshTask(this));
    this.requestTimerTask = new MenuEntry(this);
    this.responseTimer = DelayedRunner.create(2000, new MenuItemAction(this));
    this.responseTimerTask = new MenuController(this);
    this.instanceKey = key;
  }

  /**
   * Municipal orders start with the transmit button disabled, while other bond orders keep the
   * parent's tool panel unchanged; setTransmitEnabled turns the button back on.
   */
  @Override
  protected ToolPanel createToolPanel() {
    ToolPanel toolPanel = super.createToolPanel();
    BondOrderConfirmDialog dialog = this;
    if(!ControlFlags.enabled) {
      if(!dialog.isMuniOrder()) {
        return toolPanel;
      }

      dialog = this;
    }

    dialog.getTransmitButton().setEnabled(false);
    return toolPanel;
  }

  private boolean isMuniOrder() {
    return isMuniBond(this.getOrder());
  }

  /**
   * With ControlFlags.enabled false, a contract that is not municipal is never a muni bond. A
   * municipal contract counts only when its destination is not TOMSBONDM: destination TOMSBONDM
   * makes muni true and the method returns false, while any other or null destination returns
   * true. With the flag set, the contract's municipal flag alone decides.
   */
  public static boolean isMuniBond(Order order) {
    boolean enabled = ControlFlags.enabled;
    boolean muni = order.getContract().isMunicipal();
    if(!enabled) {
      if(!muni) {
        return false;
      }

      muni = "TOMSBONDM".equals(order.getDestination());
    }

    if(enabled) {
      return muni;
    }

    return !muni;
  }

  /**
   * Both flag readers walk contract, bond details and flags with no null checks, so they need a
   * bond contract that has details.
   */
  private boolean isFlagD() {
    return this.getOrder().getContract().getBondDetails().getFlags().isFlagD();
  }

  private boolean isFlagE() {
    return this.getOrder().getContract().getBondDetails().getFlags().isFlagE();
  }

  /**
   * Starts the delayed ContentRefreshTask through the request runner.
   */
  public void onRequestSent() {
    this.requestTimer.schedule();
  }

  public void startRequestTimer() {
    StringUtils.invokeLater(this.requestTimerTask);
  }

  public void onResponseReceived() {
    this.responseTimer.schedule();
  }

  /**
   * Disabling only updates the button. Enabling also cancels both runners, so neither scheduled
   * task fires afterwards, and then posts responseTimerTask.
   */
  public void setTransmitEnabled(boolean enabled) {
    this.getTransmitButton().setEnabled(enabled);
    if(!ControlFlags.enabled) {
      if(!enabled) {
        return;
      }

      this.requestTimer.cancel();
      this.responseTimer.cancel();
    }

    StringUtils.invokeLater(this.responseTimerTask);
  }

  /**
   * Called from the parent's buildLayout right after the action panel. The chart holder is always
   * built around the muni panel and always added. The muni panel itself is placed in this column
   * only for municipal orders.
   */
  @Override
  protected void addExtraPanels(JPanel panel, OrderConfirmController controller) {
    this.muniPanel = this.isMuniOrder() ? new MuniEditPanel(this, controller) : new MuniPanel(this, controller, true);
    this.chartHolder = new ChartWindowHolder(this, this.muniPanel, false);
    this.chartHolder.setBorder(SwingUtils.createTitledBorder(Tags.CHART_TITLE.getText()));
    panel.add(this.chartHolder);
    panel.add(SwingUtils.createSpacer());
    if(!ControlFlags.enabled && this.isMuniOrder()) {
      panel.add(this.muniPanel);
      panel.add(SwingUtils.createSpacer());
    }
  }

  public void refreshSummary() {
    this.chartHolder.refresh();
  }

  /**
   * Same steps as the parent's showWindow: size to content, centre, then show.
   */
  @Override
  protected void showWindow() {
    this.pack();
    StringUtils.center(this);
    this.setVisible(true);
  }

  @Override
  protected void onCloseRequested() {
    this.closeDialog();
  }

  /**
   * With ControlFlags.enabled false, the options control is hidden when the dialog is read-only,
   * its context is pending, the order is municipal, or bond flag D or E is set. The checks run in
   * that order and stop at the first hit. Example: a non-municipal bond with only flag E set
   * returns false.
   */
  @Override
  protected boolean canShowOptions() {
    boolean enabled = ControlFlags.enabled;
    boolean hidden = this.isReadOnly();
    if(!enabled) {
      if(hidden) {
        return false;
      }

      hidden = this.getContext().isPending();
    }

    if(!enabled) {
      if(hidden) {
        return false;
      }

      hidden = this.isMuniOrder();
    }

    if(!enabled) {
      if(hidden) {
        return false;
      }

      hidden = this.isFlagD();
    }

    if(!enabled) {
      if(hidden) {
        return false;
      }

      hidden = this.isFlagE();
    }

    if(enabled) {
      return hidden;
    }

    return !hidden;
  }

  /**
   * Runs once per dialog. The parent layout must come first because it calls addExtraPanels, which
   * creates muniPanel; the muniPanel.load call at the end would otherwise hit null.
   */
  @Override
  protected void buildLayout() {
    boolean enabled = ControlFlags.enabled;
    BondOrderConfirmDialog dialog = this;
    if(!enabled) {
      if(!dialog.initialized) {
        super.buildLayout();
        BondOrderConfirmDialog current = this;
        String title;
        if(!enabled) {
          // A dialog with a what-if context gets the confirm titles; one without a context gets
          // the plain titles.
          if(current.getContext() != null) {
            title = this.isMuniOrder() ? Tags.MUNI_CONFIRM_TITLE.getText() : Tags.BOND_CONFIRM_TITLE.getText();
          } else {
            current = this;
            title = current.isMuniOrder() ? Tags.MUNI_TITLE.getText() : Tags.BOND_TITLE.getText();
          }
        } else {
          title = current.isMuniOrder() ? Tags.MUNI_TITLE.getText() : Tags.BOND_TITLE.getText();
        }

        this.setTitle(title);
        // The banner is shown when flag D or flag E is set; with neither flag set, control jumps
        // straight to loading the muni panel.
        boolean hasFlag = this.isFlagD();
        BondOrderConfirmDialog owner;
        banner: {
          noBanner: {
            showBanner: {
              if(!enabled) {
                if(hasFlag) {
                  break showBanner;
                }

                owner = this;
                if(enabled) {
                  break banner;
                }

                hasFlag = owner.isFlagE();
              }

              if(!hasFlag) {
                break noBanner;
              }
            }

            // Banner text depends on which of the two flags are set
            String text = Tags.FLAGS_D_AND_E_TEXT.getText();
            // Text selection: D alone gives FLAG_D_TEXT, E alone gives FLAG_E_TEXT, and D with E
            // keeps the combined text. In the D-and-E case, check is re-read as true and breaks
            // out before the E branch.
            boolean check = this.isFlagD();
            select: {
              if(!enabled) {
                if(check) {
                  check = this.isFlagE();
                  if(!enabled) {
                    if(!check) {
                      text = Tags.FLAG_D_TEXT.getText();
                      if(!enabled) {
                        break select;
                      }
                    }

                    check = this.isFlagD();
                  }
                } else {
                  check = this.isFlagD();
                }
              }

              if(!enabled) {
                if(check) {
                  break select;
                }

                check = this.isFlagE();
              }

              if(check) {
                text = Tags.FLAG_E_TEXT.getText();
              }
            }

            // The banner always uses muniColor, whatever kind of bond the order is, with the
            // display style from the app settings and a warning icon.
            ConfigDialog notice = ConfigDialog.create(text, muniColor, getAppSettings().getDisplaySettings().getStyle(), null);
            notice.setIcon(IconRegistry.WARNING.getIcon());
            this.setBanner(notice);
          }

          owner = this;
        }

        // Loads the muni panel whether or not a banner was added.
        owner.muniPanel.load();
      }

      dialog = this;
    }

    // Set even when the layout was skipped, so later calls do nothing.
    dialog.initialized = true;
  }

  /**
   * The parent call stops the confirm session first. Removing the map entry means the next
   * getInstance for this owner and source order builds a fresh dialog instead of returning this
   * closed one.
   */
  @Override
  protected void onWindowClosed() {
    super.onWindowClosed();
    this.muniPanel.release();
    instances.remove(this.instanceKey);
  }

  /**
   * The muni panel is applied before the parent's onOpened, which runs prepareOrder on the order.
   */
  @Override
  protected void onOpened() {
    this.muniPanel.apply();
    super.onOpened();
  }

  /**
   * Chooses the label tag by whether the muni panel has a selection; other classes reach it
   * through tagOf.
   */
  private DescriptionTag titleTagOf() {
    return this.muniPanel.hasSelection()?Tags.SELECTION_LABEL:Tags.NO_SELECTION_LABEL;
  }

  /**
   * The cast succeeds only when muniPanel is a MuniEditPanel, that is for municipal orders after
   * addExtraPanels has run; the three public methods below share that precondition.
   */
  private MuniEditPanel getMuniModel() {
    return (MuniEditPanel)this.muniPanel;
  }

  public void refreshMuniDetails() {
    this.getMuniModel().refreshDetails();
  }

  /**
   * Returns the contract currently selected in the muni edit panel.
   */
  public Contract2 getMuniPanel() {
    return this.getMuniModel().getSelectedContract();
  }

  public void addSelectionListener(ListSelectionListener listener) {
    this.getMuniModel().addSelectionListener(listener);
  }

  /**
   * These static accessors let other classes in this package read private state and colours; each
   * takes the dialog explicitly.
   */
  static ConfigDialog colorConfigOf(BondOrderConfirmDialog dialog) {
    return dialog.colorConfig;
  }

  static ConfigDialog setColorConfig(BondOrderConfirmDialog dialog, ConfigDialog config) {
    dialog.colorConfig = config;
    return config;
  }

  static Color getNonMuniColor() {
    return nonMuniColor;
  }

  static DescriptionTag tagOf(BondOrderConfirmDialog dialog) {
    return dialog.titleTagOf();
  }

  static Color getMuniColor() {
    return muniColor;
  }

  static DelayedRunner requestTimerOf(BondOrderConfirmDialog dialog) {
    return dialog.requestTimer;
  }

  static Runnable requestTaskOf(BondOrderConfirmDialog dialog) {
    return dialog.requestTimerTask;
  }

  static MuniPanel muniPanelOf(BondOrderConfirmDialog dialog) {
    return dialog.muniPanel;
  }

}
