/*
 * Default OrderConfirmView in which every section getter returns null, both checks return false
 * and every action does nothing; getContext, getOrder and getWindow stay abstract.
 */
package trader.order.confirm;

import javax.swing.JComponent;

public abstract class OrderConfirmViewBase implements OrderConfirmView {

  public ControlFlags getSummary() {
    return null;
  }

  public ControlFlags getDetails() {
    return null;
  }

  public ControlFlags getButtons() {
    return null;
  }

  public ControlFlags getExtra() {
    return null;
  }

  public ControlFlags getRecap() {
    return null;
  }

  /**
   * A subclass must override this for transmit ever to be allowed.
   */
  public boolean isTransmitAllowed() {
    return false;
  }

  public boolean isReadOnly() {
    return false;
  }

  public void refresh() {
  }

  public void close() {
  }

  public void showWhatIf(String title, String message, WhatIfResult result, JComponent[] components) {
  }

  public void reset() {
  }
}
