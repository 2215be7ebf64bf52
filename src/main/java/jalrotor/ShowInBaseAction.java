/*
 * Menu action bound to the show-in-base tag. When triggered, it copies the menu's checkbox state
 * into the account settings.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.JtsAction;
import trader.common.tag.Tag;

class ShowInBaseAction extends JtsAction
{
   final ColumnPopupMenu menu;

   ShowInBaseAction(ColumnPopupMenu popup, Tag tag)
   {
      super(tag);
      menu = popup;
   }

   @Override
   public void onAction(ActionEvent e)
   {
      ColumnPopupMenu.toggleShowInBase(menu);
   }
}
