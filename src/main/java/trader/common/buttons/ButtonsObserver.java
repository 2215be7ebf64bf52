/*
 * Forwards any Observable notification to the owning ButtonsPanel's onButtonsChanged, ignoring
 * which observable fired and its argument.
 */
package trader.common.buttons;

import java.util.Observable;
import java.util.Observer;

class  ButtonsObserver
  implements Observer
{
  public void update(Observable o,Object arg) {
    owner.onButtonsChanged();
  }

  ButtonsObserver(ButtonsPanel owner) {
    this.owner = owner;
  }

  final ButtonsPanel owner;
}
