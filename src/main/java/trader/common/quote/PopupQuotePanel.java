/*
 * A QuotePanel whose quote table has a right-click menu. The constructor registers a
 * PopupTriggerForwarder with the table. showPopup, reachable through showPopupOf, selects the
 * clicked row and opens the menu at the click point. Callers fill the menu with setMenuItems,
 * which replaces any earlier items.
 */
package trader.common.quote;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;
import jclient.RowContext;

import belvalio.IContentProvider;

import veldaren.TitlePopupMenu;

import jutils.StringUtils;

import trader.common.data.table.RowModel;
import trader.common.hotkey.HotKeyEnvironment;
import trader.configuration.data.ElementProps;
import trader.configuration.data.TraderConfig;

public class PopupQuotePanel extends QuotePanel
{
   private final JPopupMenu popupMenu = new TitlePopupMenu();

   /**
    * Uses the same configuration object as both props and element props, with no window and a
    * panel that is not modal.
    */
   protected PopupQuotePanel(
      IContentProvider source, TraderConfig userProps, RowModel rowModel, HotKeyEnvironment hotKeyEnv )
   { this( source, userProps, userProps, rowModel, hotKeyEnv, null, false); }


   protected PopupQuotePanel(
      IContentProvider source, TraderConfig props, ElementProps elementProps, RowModel rowModel,
      HotKeyEnvironment hotKeyEnv, Window window, boolean isModal )
   {
      super( AppContext.instance(), source, props, elementProps, rowModel, hotKeyEnv, window, isModal );
      table().customizedRightPopupMenu( new PopupTriggerForwarder( this ));
   }


   /**
    * The menu is emptied first, so a null array leaves it empty. Otherwise the items are added in
    * array order.
    */
   public void setMenuItems( JMenuItem[] items )
   {
      int flag = QuotePanel.FLAG;
      popupMenu.removeAll();
      JMenuItem[] list = items;
      if( flag == 0 )
      {
         if( list == null ) return;
         list = items;
      }
      JMenuItem[] menuItems = list;
      int length = menuItems.length;

      for( int index = 0; index < length; ++index )
      {
         JMenuItem item = menuItems[ index ];
         popupMenu.add( item );
         if( flag != 0 ) break;
      }
   }


   private void showPopup( MouseEvent e )
   {
      // A click outside every row gives -1; it is ignored and the event is left unconsumed.
      int row = table().rowAtPoint( e.getPoint() );
      if( row >= 0 )
      {
         RowContext item = (RowContext) quoteTable().rowAt( row );
         if( QuotePanel.FLAG == 0 )
         {
            // A row whose contract has a non-empty label gets no menu, and the event is not
            // consumed.
            if( !StringUtils.isEmpty( item.contract().getLabel() ) ) return;
            // Editing stops and the clicked row becomes the only selected row before the menu
            // appears, so the selection matches the row under the menu.
            table().stopEditing();
            table().setRowSelectionInterval( row, row );
            popupMenu.show( table(), e.getPoint().x, e.getPoint().y );
         }
         e.consume();
      }
   }


   static void showPopupOf( PopupQuotePanel panel, MouseEvent e )
   { panel.showPopup( e ); }
}
