/*
 * Declares what a confirmation view offers: its what-if context, order and window, five
 * ControlFlags section getters, a what-if display call, read-only and transmit checks, and
 * refresh, close and reset.
 */
package trader.order.confirm;

import java.awt.Window;

import javax.swing.JComponent;

import jclient.Order;

import jfix.WhatIfResponse;

public interface OrderConfirmView {

  WhatIfResponse getContext();

  ControlFlags getSummary();

  ControlFlags getDetails();

  ControlFlags getButtons();

  ControlFlags getExtra();

  ControlFlags getRecap();

  Order getOrder();

  Window getWindow();

  void showWhatIf(String title, String message, WhatIfResult result, JComponent[] components);

  boolean isReadOnly();

  boolean isTransmitAllowed();

  void refresh();

  void close();

  void reset();
}
