package trader.common.quote;

import java.awt.event.MouseEvent;

/**
 * Handles the popup triggering event.
 */
public interface PopupTriggerHandler {
  /**
   * Notifies the handler about the trigger event.
   */
  public void handle(MouseEvent e);
}
