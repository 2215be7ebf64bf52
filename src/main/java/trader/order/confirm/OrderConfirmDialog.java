/*
 * Builds and runs the general order confirmation dialog, handing bond orders to
 * BondOrderConfirmDialog. show may wait on a what-if request; showInternal then finds the owner
 * window, calls create and runConfirm, and reports OK or cancel to the listener. runConfirm
 * creates the OrderConfirmController session that every panel binds to. It uses the price details
 * and the confirm policy to decide whether a window is needed, and only then builds the layout and
 * starts the session. updateButtons switches between normal and override transmit, and closing the
 * window stops the session.
 */
package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Order;
import jclient.TradingRow;

import jfix.OrderType;
import jfix.WhatIfResponse;

import ji18n.Language;

import veldaren.PopupOwner;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.data.table.TableStyle;
import trader.common.hotkey.HotkeyRegistry;
import trader.common.quote.QuotePanel;
import trader.order.proc.OrderProcessor;

import obtator.jutils.AppFlags;

import feature.messages.MessageSettings;
import feature.selector.menu.DialogListener;

public class OrderConfirmDialog extends BaseOrderDialog implements CheckPanelHandler {

  /**
   * Shared by every dialog's quote panel; its settings are set once, when the class loads.
   */
  private static final TransmitOrderConfirmDialog.OrderConfirmConfig config = new TransmitOrderConfirmDialog.OrderConfirmConfig();

  private static final String generalConfirmKey = "GENERAL_ORDER_CONFIRM";

  /**
   * Same value as the minimum width written directly in getPreferredSize.
   */
  private final int preferredWidth = 525;

  private QuotePanel quotePanel;

  private SummaryPanel summaryPanel;

  private IconSource extraPanel;

  /**
   * Placed in the column when the session has market prices, and in its own row when it has inline
   * market prices; see buildLayout.
   */
  private MarketPricesPanel checkPanel;

  /**
   * Holds the panels added through addPanel; updateButtons shows it only while it has overrides.
   */
  private OrderCheckPanel actionPanel;

  private CommissionPanel leftPanel;

  private PricePanel rightPanel;

  /**
   * Created in runConfirm and stopped in onWindowClosed; every panel binds to it in buildLayout,
   * so runConfirm must run first.
   */
  private OrderConfirmController session;

  /**
   * Sits right after the action panel and is shown or hidden together with it by updateButtons.
   */
  private Component spacer = SwingUtils.createSpacer();

  static {
    config.setSettings(getAppSettings());
  }

  /**
   * Only non-null BOND orders go to the bond dialog, which may hand back a cached instance; every
   * other order gets a new general dialog. An owner that is not a JFrame is cast to JDialog, so
   * any other Window type throws ClassCastException.
   */
  public static OrderConfirmDialog create(Window owner, MessageSettings settings, Order order, Order sourceOrder) {
    return owner instanceof JFrame? (order != null && OrderType.BOND == order.getType()? BondOrderConfirmDialog.getInstance((JFrame) owner, settings, order, sourceOrder): new OrderConfirmDialog((JFrame)owner, settings, order)): (order != null && OrderType.BOND == order.getType()? BondOrderConfirmDialog.getInstance((JDialog) owner, settings, order, sourceOrder): new OrderConfirmDialog((JDialog)owner, settings, order));
  }

  /**
   * Uses the order itself as the source order, which is what keys the bond dialog cache.
   */
  public static OrderConfirmDialog create(Window owner, MessageSettings settings, Order order) {
    return create(owner, settings, order, order);
  }

  /**
   * Orders that need no what-if go straight to showInternal. Otherwise the what-if request is sent
   * with a WhatIfRequestTask, and the dialog is shown here only if request returns true. On false,
   * this method returns without showing anything or calling the listener.
   */
  public static void show(Component parent, Order order, Order sourceOrder, WhatIfResponse response, DialogListener listener) {
    boolean proceed = order.requiresWhatIf();
    if(!ControlFlags.enabled) {
      if(!proceed) {
        showInternal(parent, order, sourceOrder, response, listener);
        return;
      }

      proceed = AppContext.getInstance().getServices().getWhatIfService().request(order, new WhatIfRequestTask(parent, order, sourceOrder, response, listener));
    }

    if(!proceed) {
      return;
    }

    showInternal(parent, order, sourceOrder, response, listener);
  }

  public static void show(Component parent, Order order, DialogListener listener) {
    show(parent, order, order, null, listener);
  }

  public static void show(Component parent, Order order, Order sourceOrder, DialogListener listener) {
    show(parent, order, sourceOrder, null, listener);
  }

  /**
   * Without a parent, the main window owns the dialog, and settings are passed as null. Status 0
   * from runConfirm calls onOK and any other value calls onCancel; with ControlFlags.enabled
   * false, exactly one of the two is called.
   */
  private static void showInternal(Component parent, Order order, Order sourceOrder, WhatIfResponse response, DialogListener listener) {
    boolean enabled = ControlFlags.enabled;
    Window owner;
    if(!enabled) {
      if(parent == null) {
        owner = AppContext.getMainWindow();
      } else {
        owner = SwingUtilities.getWindowAncestor(parent);
      }
    } else {
      owner = SwingUtilities.getWindowAncestor(parent);
    }

    int status = create(owner, null, order, sourceOrder).runConfirm();
    if(!enabled) {
      if(status != 0) {
        listener.onCancel();
        return;
      }

      listener.onOK();
    }

    if(!enabled) {
      return;
    }

    listener.onCancel();
  }

  /**
   * The plain constructors use GENERAL_ORDER_CONFIRM as the dialog key; the keyed ones let a
   * subclass pass its own.
   */
  OrderConfirmDialog(JFrame owner, MessageSettings settings, Order order) {
    super(owner, settings, order, null, "GENERAL_ORDER_CONFIRM");
    initDialog();
  }

  OrderConfirmDialog(JFrame owner, MessageSettings settings, Order order, String key) {
    super(owner, settings, order, null, key);
    initDialog();
  }

  OrderConfirmDialog(JDialog owner, MessageSettings settings, Order order) {
    super(owner, settings, order, null, "GENERAL_ORDER_CONFIRM");
    initDialog();
  }

  OrderConfirmDialog(JDialog owner, MessageSettings settings, Order order, String key) {
    super(owner, settings, order, null, key);
    initDialog();
  }

  /**
   * Stops the session before the parent handles the close; the session exists only once runConfirm
   * has run.
   */
  @Override
  protected void onWindowClosed() {
    this.closeSession();
    super.onWindowClosed();
  }

  /**
   * Sets the order's origin to 2127 and then runs the order processor's pre- and post-processing,
   * in that order; onOpened calls this each time the dialog opens.
   */
  public static void prepareOrder(Order order) {
    order.setOrigin(2127);
    OrderProcessor.preProcess(order);
    OrderProcessor.postProcess(order);
  }

  /**
   * Status 1 means confirmation is still needed. Example: with price details and a policy that
   * does not require confirmation, status becomes 0, the context (if any) is told to proceed, and
   * the stored result is returned without any window. Without price details, or when the policy
   * requires confirmation, the layout is built, the session started and the window shown. The
   * result is read after showWindow returns.
   */
  public int runConfirm() {
    boolean enabled = ControlFlags.enabled;
    this.session = new OrderConfirmController(new ConfirmListener(this));
    int status = this.session.hasPriceDetails() ? 1 : 0;
    if(!enabled) {
      if(status != 0) {
        status = getAppSettings().getOrderSettings().getConfirmPolicy().isConfirmRequired(this.getOrder()) ? 1 : 0;
        if(enabled) {
          return status;
        }

        if(status == 0) {
          if(this.getContext() != null) {
            this.getContext().proceed();
          }

          return this.result;
        }
      }

      this.buildLayout();
      this.session.start();
      this.showWindow();
      status = this.result;
    }

    return status;
  }

  protected void showWindow() {
    this.pack();
    StringUtils.center(this);
    this.setVisible(true);
  }

  private void closeSession() {
    this.session.stop();
  }

  /**
   * Creates every panel fresh and binds each to the session, so the session must already exist;
   * toolPanel comes from createToolPanel, which subclasses override.
   */
  protected void buildLayout() {
    boolean enabled = ControlFlags.enabled;
    int gap = SwingUtils.GAP.height;
    this.quotePanel = new QuotePanel(getAppSettings(), this, config, TableStyle.CONFIRM, this.createHotkeys());
    this.summaryPanel = new SummaryPanel();
    this.actionPanel = new OrderCheckPanel(this);
    this.checkPanel = new MarketPricesPanel(true);
    this.leftPanel = new CommissionPanel();
    this.rightPanel = new PricePanel();
    this.toolPanel = this.createToolPanel();
    Order order = this.getOrder();
    OrderConfirmDialog dialog;
    layout: {
      int count;
      attachments: {
        if(!enabled) {
          // The attachment icon panel exists only when the order has at least one attachment; a
          // null attachment list counts as none.
          if(order.getAttachments() != null) {
            count = this.getOrder().getAttachments().getCount();
            if(enabled) {
              break attachments;
            }

            if(count > 0) {
              this.extraPanel = new IconSource();
            }
          }

          // Quote data is set first; a contract description that is not hidden and not empty is
          // then set on the quote panel after it.
          this.quotePanel.setContent(this.session.getQuoteData());
          dialog = this;
          if(enabled) {
            break layout;
          }

          order = dialog.getOrder();
        }

        count = order.hidesDescription() ? 1 : 0;
      }

      if(count == 0) {
        dialog = this;
        if(!enabled) {
          if(StringUtils.isNotEmpty(dialog.getOrder().getContract().getDescriptor().getDescription())) {
            this.quotePanel.setContent(this.getOrder().getContract().getDescriptor().getDescription());
          }

          this.summaryPanel.bind(this.session);
          this.checkPanel.bind(this.session);
          dialog = this;
        }
      } else {
        this.summaryPanel.bind(this.session);
        this.checkPanel.bind(this.session);
        dialog = this;
      }
    }

    JPanel panel = dialog.extraPanel;
    if(!enabled) {
      if(panel != null) {
        this.extraPanel.bind(this.session);
      }

      this.leftPanel.bind(this.session);
      this.rightPanel.bind(this.session);
      this.actionPanel.bind(this.session);
      panel = new JPanel();
    }

    JPanel pricesRow = panel;
    // The commission panel always sits here, and the price panel joins
    // it only when the session has price details.
    pricesRow.setLayout(new BoxLayout(pricesRow, BoxLayout.X_AXIS));
    JPanel center = pricesRow;
    if(!enabled) {
      center.add(this.leftPanel);
      if(this.session.hasPriceDetails()) {
        pricesRow.add(this.rightPanel);
      }

      center = new JPanel();
    }

    // The empty border puts one gap of space above the summary.
    center.setLayout(new BoxLayout(center, BoxLayout.Y_AXIS));
    center.setBorder(BorderFactory.createEmptyBorder(gap, 0, 0, 0));
    center.add(this.summaryPanel);
    center.add(SwingUtils.createSpacer());
    // The risk warning needs both the app-wide setting and the order's own needsRiskWarning; the
    // setting is checked first.
    boolean showRisk = getAppSettings().isRiskWarningEnabled();
    OrderConfirmDialog current;
    risk: {
      riskPanel: {
        if(!enabled) {
          if(!showRisk) {
            break riskPanel;
          }

          current = this;
          if(enabled) {
            break risk;
          }

          showRisk = current.getOrder().needsRiskWarning();
        }

        if(showRisk) {
          RiskWarningPanel riskWarning = new RiskWarningPanel();
          riskWarning.bind(this.session);
          center.add(riskWarning);
          center.add(SwingUtils.createSpacer());
        }
      }

      current = this;
    }

    if(!enabled) {
      if(current.extraPanel != null) {
        center.add(this.extraPanel);
        center.add(SwingUtils.createSpacer());
      }

      current = this;
    }

    // A Swing component has only one parent. If the session has both market prices and inline
    // market prices, the later row placement of checkPanel is the one that remains.
    boolean marketPrices = current.session.hasMarketPrices();
    prices: {
      if(!enabled) {
        if(marketPrices) {
          center.add(this.checkPanel);
          center.add(SwingUtils.createSpacer());
        }

        center.add(this.actionPanel);
        center.add(this.spacer);
        // Subclass hook; the bond dialog adds its chart and muni panels here, between the action
        // panel and the prices row.
        this.addExtraPanels(center, this.session);
        if(enabled) {
          break prices;
        }

        marketPrices = this.session.hasInlineMarketPrices();
      }

      if(marketPrices) {
        JPanel row = SwingUtils.createRow(0);
        row.add(this.checkPanel);
        center.add(row);
      }

      center.add(pricesRow);
    }

    JPanel buttons = new JPanel();
    buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
    buttons.setBorder(BorderFactory.createEmptyBorder(gap, 0, gap, 0));
    OrderConfirmDialog target = this;
    // The options control, followed by glue that pushes the tool panel right, appears only when
    // canShowOptions allows it.
    if(!enabled) {
      if(target.canShowOptions()) {
        buttons.add(SwingUtils.createSpacer());
        buttons.add(this.getOptionsComponent());
        buttons.add(Box.createHorizontalGlue());
        buttons.add(SwingUtils.createStrut());
      }

      buttons.add(this.toolPanel);
      buttons.add(SwingUtils.createSpacer());
      this.setLayout(new BorderLayout());
      this.add(this.quotePanel, "North");
      this.add(center, "Center");
      this.add(buttons, "South");
      // Sets the action panel's visibility and the transmit label before the first pack.
      this.updateButtons();
      target = this;
    }

    target.quotePanel.activate();
    if(enabled) {
      AppFlags.state = !AppFlags.state;
    }

  }

  /**
   * Empty hook called from buildLayout; subclasses add their own panels to the centre column here.
   */
  protected void addExtraPanels(JPanel panel, OrderConfirmController controller) {
  }

  private HotkeyRegistry createHotkeys() {
    return new ConfirmHotkeys(this);
  }

  @Override
  protected void onOpened() {
    prepareOrder(this.getOrder());
    super.onOpened();
  }

  /**
   * Each add re-runs updateButtons so override mode follows the action panel's contents.
   */
  @Override
  protected void addPanel(JPanel panel) {
    this.actionPanel.addPanel(panel);
    this.updateButtons();
  }

  /**
   * Keeps the width at 525 or more: a content width of 400 becomes 525, while 600 stays 600;
   * height is left as computed.
   */
  @Override
  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    size.width = Math.max(size.width, 525);
    return size;
  }

  /**
   * Removal also re-runs updateButtons, which can drop the dialog back to plain Transmit.
   */
  public void removePanel(JPanel panel) {
    this.actionPanel.removePanel(panel);
    this.updateButtons();
  }

  /**
   * With overrides, the action panel and its spacer are shown, transmit reads
   * Override_and_Transmit and the confirm button becomes the default. Without overrides, both are
   * hidden and transmit reads Transmit. Each path ends in pack so the window resizes to the
   * change.
   */
  void updateButtons() {
    boolean enabled = ControlFlags.enabled;
    Component component = this.actionPanel;
    if(!enabled) {
      if(((OrderCheckPanel) component).hasOverrides()) {
        this.actionPanel.setVisible(true);
        this.spacer.setVisible(true);
        this.getTransmitButton().setText(Language.get("Override_and_Transmit"));
        PopupOwner.setActive(this.getButtonPanel(), true);
        this.getRootPane().setDefaultButton(this.getConfirmButton());
        if(!enabled) {
          this.pack();
          return;
        }
      }

      this.actionPanel.setVisible(false);
      component = this.spacer;
    }

    component.setVisible(false);
    this.getTransmitButton().setText(Language.get("Transmit"));
    PopupOwner.setActive(this.getButtonPanel(), true);
    this.pack();
  }

  /**
   * The null checks cover a dispose before buildLayout ran. When a model holds a row, its row 0 is
   * reported as removed to the row listener before the window is disposed.
   */
  @Override
  public void dispose() {
    boolean enabled = ControlFlags.enabled;
    OrderConfirmDialog dialog = this;
    if(!enabled) {
      if(dialog.quotePanel != null) {
        dialog = this;
        if(!enabled) {
          if(dialog.quotePanel.getRowListener() != null) {
            dialog = this;
            if(!enabled) {
              if(dialog.quotePanel.getModel() != null && dialog.quotePanel.getModel().getRowCount() > 0) {
                TradingRow row = (TradingRow)this.quotePanel.getModel().getRow(0);
                this.quotePanel.getRowListener().onRowRemoved(row);
              }

              dialog = this;
            }
          } else {
            dialog = this;
          }
        }
      } else {
        dialog = this;
      }
    }

    dialog.super$dispose();
  }

  /**
   * Lets other classes in the package run the showInternal path directly, skipping the what-if
   * check in show.
   */
  static void showAfterWhatIf(Component parent, Order order, Order sourceOrder, WhatIfResponse response, DialogListener listener) {
    showInternal(parent, order, sourceOrder, response, listener);
  }

  /**
   * Package accessors for panels built in buildLayout; they return null before it runs.
   */
  static CommissionPanel leftPanelOf(OrderConfirmDialog dialog) {
    return dialog.leftPanel;
  }

  static SummaryPanel summaryPanelOf(OrderConfirmDialog dialog) {
    return dialog.summaryPanel;
  }

  static PricePanel rightPanelOf(OrderConfirmDialog dialog) {
    return dialog.rightPanel;
  }

  static MarketPricesPanel checkPanelOf(OrderConfirmDialog dialog) {
    return dialog.checkPanel;
  }

  static OrderCheckPanel actionPanelOf(OrderConfirmDialog dialog) {
    return dialog.actionPanel;
  }

  private void super$dispose() {
    super.dispose();
  }

}
