/*
 * Sets up the header of a Swing table column from a main and a short column definition. A short
 * column that is a ValueFormatter gets a fresh FormattedHeaderRenderer, registered as a listener
 * on the panel. Otherwise, when both columns exist and have equal header text, the column simply
 * shows that text. Every other case uses a DualHeaderRenderer carrying both texts, reusing the
 * column's existing one when present.
 */
package jclient;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jcolumn.Column;
import jcolumn.ValueFormatter;

import jtable.layout.ActiveOrdersNotificator;

import jutils.StringUtils;

public class ColumnHeaderUtil {
   
   public static void updateHeader( ActiveOrdersNotificator panel, Column mainColumn, Column shortColumn, TableColumn tableColumn) {
           if( shortColumn instanceof ValueFormatter ){
              installHeaderRenderer( panel, mainColumn, shortColumn, tableColumn );
              return;
           }
           
           // A missing column on either side still goes through the dual renderer, which then
           // receives a null text for that side.
           if( mainColumn == null) {
                   applyHeaderRenderer( tableColumn, mainColumn, shortColumn);
                   return;
           }
           if( shortColumn == null) {
                   applyHeaderRenderer( tableColumn, mainColumn, shortColumn);
                   return;
           }
           if( StringUtils.isEqual( mainColumn.getHeaderText(), shortColumn.getHeaderText()) ) {
                   tableColumn.setHeaderValue( mainColumn.getHeaderText());
           }
           else {
                   applyHeaderRenderer( tableColumn, mainColumn, shortColumn);
           }
   }
   
   private static void applyHeaderRenderer( TableColumn tableColumn, Column mainColumn, Column shortColumn) {
           String mainText = mainColumn == null ? null : mainColumn.getHeaderText();
           String shortText = shortColumn == null ? null : shortColumn.getHeaderText();
     
           // An already installed dual renderer just has its texts swapped instead of being
           // replaced.
           if( tableColumn.getHeaderRenderer() instanceof DualHeaderRenderer) {
                   DualHeaderRenderer renderer = (DualHeaderRenderer)tableColumn.getHeaderRenderer();
                   renderer.setMainText( mainText);
                   renderer.setShortText( shortText);
                   return;
           }
           DualHeaderRenderer renderer = new DualHeaderRenderer( mainColumn, shortColumn);
           tableColumn.setHeaderRenderer( renderer);
   }
   
   
   private static void installHeaderRenderer( ActiveOrdersNotificator panel, Column mainColumn, Column shortColumn, TableColumn tableColumn) {
        // a new renderer is always installed; the previous one is unregistered from the panel
        FormattedHeaderRenderer renderer = new FormattedHeaderRenderer( mainColumn, shortColumn);
        TableCellRenderer oldRenderer = tableColumn.getHeaderRenderer();
        
           // Unregistering the replaced formatted renderer stops the panel from notifying a
           // renderer no longer attached to this column.
           if( oldRenderer instanceof FormattedHeaderRenderer && panel != null) {
                   panel.removeListener( (FormattedHeaderRenderer)oldRenderer );   
           }
           tableColumn.setHeaderRenderer( renderer );
           
           if( panel != null) {
              panel.addListener( renderer);
              // Notifying right after registration updates the new renderer at once rather than
              // waiting for the next panel change.
              panel.notifyListeners(); 
           }
           
   }

   private ColumnHeaderUtil() {}

}
