/*
 * Toolbar group for the chart's interaction mode, with edit, add-marker and vertical-marker
 * actions at indices 0 to 2. setSelectedIndex pushes the chosen action's icon onto every toolbar
 * button and selector of the group. getDefaultIndex reads the chart panel's active interaction
 * back into one of those indices. getCurrentType and setCurrentType are thin aliases of these two
 * methods.
 */
package com.ib.chart.settings.gui;

import java.util.Iterator;
import java.util.List;

import ji18n.Language;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.gui.AxisMarkerTool;
import com.ib.chart.charting.gui.ChartInteraction;
import com.ib.chart.charting.gui.ChartMouseHandler2;
import jtoolbar.ToolBar;
import trader.action.ActionItem;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

public class ChartTypeGroup extends ActionToolbarGroup {
   /**
    * Key of the edit-mode tag, used as the group title. title holds its localized text and serves
    * as the tooltip.
    */
   public static final String chartTypeTag;
   public static final String title;
   private final ChartWindowHost window;

   @Override
   protected String getTitle() {
      return chartTypeTag;
   }

   @Override
   protected String getTooltip() {
      return title;
   }

   public ChartTypeGroup(ChartWindowHost window) {
      // Array positions must match the mapping in getDefaultIndex: 0 is edit, 1 is add marker, 2
      // is vertical marker.
      actions = new ActionItem[3];
      this.window = window;
      actions[0] = new EditAction(this, TagConstants.EDIT_MODE.getText(), IconRegistry.EDIT_MODE_ICON, 0);
      actions[1] = new AddMarkerAction(this, TagConstants.ADD_MARKER.getText(), IconRegistry.ADD_MARKER_ICON, 1);
      actions[2] = new VerticalMarkerAction(this, TagConstants.VERTICAL_MARKER.getText(), IconRegistry.VERTICAL_MARKER_ICON, 2);
   }

   @Override
   public void setSelectedIndex(int i) {
      // For a valid index, every toolbar button takes that action's icon and is activated, and
      // every selector moves to the index and shows the same icon.
      if (i >= 0 && i < actions.length) {
         Iterator iterator = toolbarButtons.iterator();
         while (iterator.hasNext()) {
            ToolBar item = (ToolBar) iterator.next();
            item.getButton().setIcon(actions[i].getIcon());
            item.setActive(true);
         }
         iterator = selectorButtons.iterator();
         while (iterator.hasNext()) {
            SelectorButton selector = (SelectorButton) iterator.next();
            selector.selectIndex(i);
            selector.setIcon(actions[i].getIcon());
         }
         return;
      }
      // An index outside the actions deactivates every toolbar item
      for (ToolBar item : (List<ToolBar>) toolbarButtons) {
         item.setActive(false);
      }
   }

   @Override
   public int getDefaultIndex() {
      try {
         ChartInteraction interaction = this.window.getChartPanel().getActiveInteraction();
         if (interaction instanceof AxisMarkerTool) {
            // An axis marker tool maps by its tag: ADD_MARKER gives 1, and any other tag gives 2.
            return ((AxisMarkerTool)interaction).getTag() == TagConstants.ADD_MARKER ? 1 : 2;
         } else {
            // The plain mouse handler means edit mode, 0. Any other interaction, or none at all,
            // gives -1, which setSelectedIndex turns into deactivating every toolbar item.
            return interaction instanceof ChartMouseHandler2 ? 0 : -1;
         }
      } catch (Exception e) {
         return 0;
      }
   }

   /** The mode of the chart's active interaction: the index of its action, -1 for none. */
   public int getCurrentType() {
      return getDefaultIndex();
   }

   /** Shows the mode of that index on every button and selector of the group. */
   public void setCurrentType(int type) {
      setSelectedIndex(type);
   }

   /**
    * Package-level access to the host window for helper classes.
    */
   static ChartWindowHost getWindow(ChartTypeGroup group) {
      return group.window;
   }

   static {
      chartTypeTag = TagConstants.EDIT_MODE.getKey();
      title = Language.get(chartTypeTag);
   }
}
