/*
 * Runs a HotkeyAction for an OrderProcessor's cell. It does so only when that cell's owner is
 * draggable, and it selects the cell before dispatching the action with the triggering event.
 */
package feature.fx.cell;

import java.awt.event.ActionEvent;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyDispatcher;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

final class HotkeyMenuAction
  extends SimpleAction
{
  private final HotkeyAction action;
  final OrderProcessor owner;
  
  public HotkeyMenuAction(OrderProcessor owner, DescriptionTag tag, HotkeyAction pAction)
  {
    super(tag);
    this.owner = owner;
    action = pAction;
  }
  
  @Override
  public void perform(ActionEvent e)
  {
    boolean enabled = owner.getCell().getOwner().isDraggable();
    if (!ControlFlag.set)
    {
      if (!enabled) {
        return;
      }
      // The result of selectCell is ignored, so the action is dispatched even when the current
      // selection refuses release.
      owner.getCell().getOwner().selectCell(owner.getCell());
      HotkeyDispatcher.invoke(action, e);
    }
  }
}
