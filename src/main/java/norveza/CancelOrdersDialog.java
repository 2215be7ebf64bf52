/*
 * Shows a dialog listing the passed orders that meet a cancel constraint. Pressing a row cancels
 * that order, and the Cancel All button cancels every listed order. The constructor builds the
 * widgets, filters the orders into the orders field, wraps that list in an OrderListModel and
 * places the dialog at a given screen point. The click and button helper classes reach the private
 * state through the static accessors at the bottom, and each cancel path ends in dispose once
 * nothing is left to show.
 */
package norveza;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.Order;
import jclient.AppContext;

import jfix.FixOrderState;

import ji18n.Language;

import veldaren.BaseDialog;

import jutils.StringUtils;

import trader.order.OrderActionType;

public class CancelOrdersDialog extends BaseDialog
{
  private JPanel contentPanel = new JPanel();
  /**
   * Holds the filtered orders that back the list model; a row index from the list maps straight to
   * a position here.
   */
  private ArrayList orders = new ArrayList();
  private ClickTrader parent;
  private AppContext tradingContext;

  private OrderListModel orderListModel;

  private BorderLayout borderLayout = new BorderLayout();
  private JScrollPane scrollPane = new JScrollPane();
  private JList orderList = new JList();
  private JPanel eastPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private GridLayout buttonLayout = new GridLayout(2, 1, 2, 2);
  private JButton cancelAllButton = new JButton();
  private JButton closeButton = new JButton();

  public CancelOrdersDialog(AppContext context, ClickTrader parent, ArrayList orders,
      int cancelAllConstraintTag, Point tableHeaderLocationOnScreen)
  {
    // Components are built and packed before the context and parent are stored, so initComponents
    // must not depend on them; a failure there is only logged and construction goes on.
    super(parent.getOwnerFrame());

    try
    {
      initComponents();
      pack();
    }
    catch (Exception e)
    {
      StringUtils.log(e);
    }

    this.tradingContext = context;
    this.parent = parent;

    // Tag 51 lists cancellable orders, tag 52 auto-cancel orders; orders in state H are skipped.
    Order order;
    for (int i = 0; i < orders.size(); i++)
    {
      order = (Order)orders.get(i);
      // Any other tag matches nothing, so tag 53, for example, leaves the list empty.
      if (cancelAllConstraintTag == 51 ? order.isCancellable()
          : cancelAllConstraintTag == 52 ? order.isAutoCancel() : false)
        if (order.getState() != FixOrderState.H)
          this.orders.add(order);
    }

    orderListModel = new OrderListModel(this.orders);
    orderList.setModel(orderListModel);
    orderList.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));

    // The dialog's top-left corner is placed at the given screen point.
    setLocation(tableHeaderLocationOnScreen);
  }

  void initComponents() throws Exception
  {
    contentPanel.setLayout(borderLayout);
    contentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    buttonPanel.setLayout(buttonLayout);
    cancelAllButton.setText(Language.get("Cancel_All"));
    cancelAllButton.setFont(new Font("Dialog", Font.BOLD, 11));
    cancelAllButton.addActionListener(new CancelAllAction(this));
    closeButton.setFont(new Font("Dialog", Font.BOLD, 11));
    closeButton.setText("Close");
    closeButton.addActionListener(new CloseAction(this));
    getContentPane().add(contentPanel);
    contentPanel.add(scrollPane, BorderLayout.CENTER);
    contentPanel.add(eastPanel, BorderLayout.EAST);
    eastPanel.add(buttonPanel, null);
    buttonPanel.add(cancelAllButton, null);
    buttonPanel.add(closeButton, null);
    scrollPane.getViewport().add(orderList, null);
    orderList.addMouseListener(new OrderListClickAdapter(this));
  }

  /**
   * Cancels a single row: it asks the owner frame to cancel the order, sends a CANCEL action keyed
   * by the order's instrument id, then drops the row and refreshes the list. With three orders,
   * pressing row 1 leaves two and the dialog stays open; removing the last row disposes the
   * dialog.
   */
  private void cancelOrder(int index)
  {
    // Indexes past the end are ignored; negative ones are already filtered out by the caller.
    if (index >= orders.size())
      return;

    Order order = (Order)orders.get(index);
    parent.getOwnerFrame().requestCancel(order, 1);
    tradingContext.getOrderService().sendAction(
        order.getInstrument().getId(), OrderActionType.CANCEL);
    orderListModel.removeRow(index);
    orderListModel.update();

    if (this.orders.size() == 0)
      dispose();
  }

  private void onCancelAll()
  {
    // Walks from the last order to the first and sends the same two cancel requests as cancelOrder
    // for each one, but leaves the rows in place because the dialog is disposed right after.
    for (int i = orders.size() - 1; i >= 0; i--)
    {
      Order order = (Order)orders.get(i);
      parent.getOwnerFrame().requestCancel(order, 1);
      tradingContext.getOrderService().sendAction(
          order.getInstrument().getId(), OrderActionType.CANCEL);
    }

    orderListModel.update();
    dispose();
  }

  void onClose()
  {
    dispose();
  }

  /**
   * These static accessors let the action and mouse-adapter classes drive this dialog without
   * reaching its private members directly.
   */
  static void invokeCancelAll(CancelOrdersDialog dialog)
  {
    dialog.onCancelAll();
  }

  static JList getOrderList(CancelOrdersDialog dialog)
  {
    return dialog.orderList;
  }

  static ArrayList getOrders(CancelOrdersDialog dialog)
  {
    return dialog.orders;
  }

  static void cancelOrderAt(CancelOrdersDialog dialog, int index)
  {
    dialog.cancelOrder(index);
  }
}
