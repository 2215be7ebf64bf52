package jclient.popup;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import jclient.AppContext;

import ji18n.Language;

import veldaren.TablePopupMenu;

import jutils.StringUtils;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.ComponentFilter;
import obtator.trader.common.traverse.TraverseRegistration;
import obtator.trader.common.traverse.TraverseUtils;

/**
 * Mouse listener that shows a TablePopupMenu on popup-trigger events. register attaches it across
 * a container's components.
 */
public class BaseTablePopup extends MouseAdapter implements ClosablePanel {
   private final TablePopupMenu popupMenu;
   private TraverseRegistration registration = null;
   // Control-flow flag read throughout this package.
   public static int guard;

   public TablePopupMenu getPopupMenu() {
      return this.popupMenu;
   }

   protected AppContext getSession() {
      return AppContext.getInstance();
   }

   public BaseTablePopup() {
      this.popupMenu = new TablePopupMenu();
   }

   protected boolean shouldShowPopup() {
      return true;
   }

   /**
    * Press and release are both checked because the platform decides which one is the popup
    * trigger. shouldShowPopup can still veto.
    */
   @Override
   public final void mousePressed(MouseEvent event) {
      int flow = guard;
      boolean popupTrigger = event.isPopupTrigger();
      if (flow == 0) {
         if (!popupTrigger) {
            return;
         }

         popupTrigger = this.shouldShowPopup();
      }

      if (!popupTrigger) {
         return;
      } else {
         // The selection is updated before the popup appears, so anything reading the table
         // selection while the popup shows sees the clicked row.
         this.selectRowUnderPoint(event);
         this.showPopup(event);
      }
   }

   // Selects the clicked row unless several rows are already selected.
   private void selectRowUnderPoint(MouseEvent event) {
      int flow = guard;
      Object source = event.getSource();
      if (flow == 0) {
         if (!(source instanceof JTable)) {
            return;
         }

         source = event.getSource();
      }

      JTable table = (JTable)source;
      int selectedRowCount = table.getSelectedRowCount();
      if (flow == 0) {
         // An existing multi-row selection is kept, so the popup can act on all of those rows.
         if (selectedRowCount > 1) {
            return;
         }

         selectedRowCount = table.rowAtPoint(event.getPoint());
      }

      int row = selectedRowCount;
      // rowAtPoint returns -1 when the point is outside every row. In that case the selection is
      // left unchanged.
      if (row != -1) {
         table.getSelectionModel().setSelectionInterval(row, row);
      }

   }

   protected void showPopup(MouseEvent event) {
      this.popupMenu.show(event.getComponent(), event.getX(), event.getY());
   }

   @Override
   public final void mouseReleased(MouseEvent event) {
      int flow = guard;
      boolean popupTrigger = event.isPopupTrigger();
      if (flow == 0) {
         if (!popupTrigger) {
            return;
         }

         popupTrigger = this.shouldShowPopup();
      }

      if (!popupTrigger) {
         return;
      } else {
         this.selectRowUnderPoint(event);
         this.showPopup(event);
      }
   }

   public final void addItem(JMenuItem item) {
      this.popupMenu.add(item);
   }

   public final Component addSeparator() {
      return this.popupMenu.add(new JPopupMenu.Separator());
   }

   /**
    * Meant to be called once per instance. unregister clears the stored registration so register
    * can be used again.
    */
   public void register(Container container, ComponentFilter filter) {
      if (this.registration != null) {
         StringUtils.logWarning("we are already registered, you should not register twice");
      }

      this.registration = TraverseUtils.attach(filter, new MouseListenerRebinder(this), container);
      this.registration.install();
   }

   public void unregister() {
      TraverseRegistration current = this.registration;
      // Does nothing when not registered, so calling it repeatedly has no further effect.
      if (guard == 0) {
         if (current == null) {
            return;
         }

         current = this.registration;
      }

      current.uninstall();
      this.registration = null;
   }

   /**
    * Joins the localized "Delete" word, the column name and the localized "Column" word with
    * single spaces.
    */
   protected static String deleteLabel(String columnName) {
      return Language.get("Delete") + " " + columnName + " " + Language.get("Column");
   }
}
