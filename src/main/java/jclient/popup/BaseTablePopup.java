package jclient.popup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import veldaren.TablePopupMenu;

import jutils.StringUtils;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.ComponentFilter;
import obtator.trader.common.traverse.TraverseRegistration;
import obtator.trader.common.traverse.TraverseUtils;

import trader.action.AppAction;
import trader.common.hotkey.HotkeyScope;

/**
 * Mouse listener that shows a TablePopupMenu on popup-trigger events. register attaches it across
 * a container's components.
 */
public class BaseTablePopup extends MouseAdapter implements ClosablePanel, PopupMouseHandler {
   private final TablePopupMenu popupMenu;
   private TraverseRegistration registration = null;
   private HotkeyScope hotkeyScope = HotkeyScope.DEFAULT;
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
      prepareMenu(event);
      beforeShow(event);
      onShow(event);
      this.popupMenu.show(event.getComponent(), event.getX(), event.getY());
   }

   /**
    * Hooks run in this order before the popup shows, so subclasses bring their items up to date
    * for the clicked point; they add nothing here.
    */
   protected void prepareMenu(MouseEvent event) {
   }

   protected void beforeShow(MouseEvent event) {
   }

   protected void onShow(MouseEvent event) {
   }

   /** Subclasses add their items here; the base popup has none of its own. */
   protected void buildMenu() {
   }

   /** Subclasses bind the hotkeys of their submenus here. */
   public void registerHotkeys() {
   }

   /** Subclasses update their items for the selected order and row. */
   public void refreshForSelection(JTable grid, Order order, Point point, RowContext context, Context selectedContext, SelectionProvider provider) {
   }

   /** Subclasses update their items for the order the popup acts on. */
   public void bindOrder(Object order) {
   }

   /** Closes the popup. */
   public void reset() {
      this.popupMenu.setVisible(false);
   }

   /** Closes the popup and takes its listeners off the components. */
   public void release() {
      reset();
      unregister();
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

   /** Adds any component (a sub-menu, a separator, a strut) to the popup. */
   public final void addItem(Component item) {
      this.popupMenu.add(item);
   }

   /**
    * Adds the component only in its layout of the order popup: Ui2 is the compact menu, Ui1 the
    * other one. A component added once per version thus stands where the current layout puts it.
    */
   public final void addItem(Component item, BasicOrderPopupMenu.MenuVersion version) {
      if (version == currentMenuVersion()) {
         this.popupMenu.add(item);
      }
   }

   /** The layout the session's order popups use now. */
   protected BasicOrderPopupMenu.MenuVersion currentMenuVersion() {
      AppContext session = getSession();
      return session != null && session.usesCompactMenu() ? BasicOrderPopupMenu.MenuVersion.Ui2 : BasicOrderPopupMenu.MenuVersion.Ui1;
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

   /** The hotkeys of the window the popup serves: its items show and bind that window's keys. */
   protected void bindHotkeys(HotkeyScope scope) {
      this.hotkeyScope = scope;
   }

   /** The scope the popup's menus are bound in; the session's own until bindHotkeys names one. */
   protected HotkeyScope hotkeyScope() {
      return this.hotkeyScope;
   }

   /** Adds a menu item of the action; an application action makes its own item, with its hotkey. */
   public final void addItem(Action action) {
      this.popupMenu.add(menuItemOf(action));
   }

   /** Adds a menu item of the action only in that layout of the order popup. */
   public final void addItem(Action action, BasicOrderPopupMenu.MenuVersion version) {
      addItem(menuItemOf(action), version);
   }

   private static JMenuItem menuItemOf(Action action) {
      return action instanceof AppAction ? ((AppAction) action).createMenuItem() : new JMenuItem(action);
   }

   /** Subclasses add the items every table popup of theirs shows; the base popup has none of its own. */
   protected void addStandardItems() {
   }

   /** Subclasses add the items their session may leave out; the base popup has none of its own. */
   protected void addOptionalItems() {
   }

   /** The menu the order items stand in: the popup itself. */
   protected JPopupMenu orderMenu() {
      return this.popupMenu;
   }

   /** Lays the popup out again for the items it holds now. */
   public void update() {
      this.popupMenu.pack();
   }

   /** Shows the popup over the component at the point. */
   public void show(Component invoker, int x, int y) {
      this.popupMenu.show(invoker, x, y);
   }
}
