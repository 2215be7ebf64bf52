package trader.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import feature.selector.FeatureSet;
import jclient.AppContext;
import jtoolbar.JtsToolbar;
import jtoolbar.ToolBar;

import ji18n.Language;

/**
 * Moves toolbar components that do not fit into an overflow menu.
 */
public class ToolbarOverflow
  extends ComponentAdapter
{
  /**
   * Created on the first rebuild that needs a menu and reused afterwards; only its items are
   * replaced.
   */
  private ToolBar overflowButton;
  private final ToolbarHost host;
  private int usedWidth;
  /**
   * True until the first ordinary component is sent to the overflow menu; after that nothing else
   * but the overflow buttons is placed inline.
   */
  private boolean firstPass;
  private final ArrayList hiddenComponents = new ArrayList();
  /**
   * Last measured extent along the toolbar; 5000 marks a host inside a dialog and makes every
   * component count as fitting.
   */
  private int lastWidth;
  private boolean vertical = false;
  private boolean forceOverflow;
  private boolean overflowVisible = true;
  private boolean alwaysShowOverflow;
  private boolean smallIcons;

  public void setForceOverflow(boolean forceOverflow)
  {
    this.forceOverflow = forceOverflow;
  }
  
  public void setAlwaysShowOverflow(boolean alwaysShowOverflow)
  {
    this.alwaysShowOverflow = alwaysShowOverflow;
  }
  
  public void setSmallIcons(boolean b) {
    smallIcons = b;
  }
  
  public void setOverflowVisible(boolean overflowVisible) {
    this.overflowVisible = overflowVisible;
  }
  
  public ToolBar getOverflowButton() {
    return overflowButton;
  }

  /**
   * Listens either for hierarchy changes on the host component or for resizes of the host,
   * depending on what the toolbar class reports as needed.
   */
  public ToolbarOverflow(ToolbarHost host)
  {
    this.host = host;

    if (JtsToolbar.needsHierarchyListener(host))
    {
      this.host.getHostComponent().addHierarchyListener( new HierarchyTracker(this, host.getHostComponent()));
    } else
    {
      host.addComponentListener(this);
    }

    firstPass = true;
    lastWidth = 0;
  }

  /**
   * Recomputes the space available to the toolbar and rebuilds the overflow
   * menu when the width of the host component changes.
   * @param evt ComponentEvent
   */
  public void componentResized(ComponentEvent evt)
  {
    JComponent parent = host.getHostComponent();
    
    // An unchanged width skips the whole rebuild, so repeated resize events with the same width
    // cost nothing.
    if (parent.getSize().width == lastWidth)
    {
      return;
    }
    if (parent instanceof JRootPane)
    {
      parent = (JComponent) parent;
    }
    else 
    {
      parent = (JComponent) SwingUtilities.getAncestorOfClass(javax.swing.JComponent.class, parent.getParent());
    }
    
    JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(javax.swing.JDialog.class, parent);
    
    // Inside a dialog the width is pinned to the 5000 sentinel that canFitInline checks for, so
    // nothing is pushed into the overflow menu there.
    if (dialog != null)
    {
      lastWidth = 5000;
    } 
    else 
    {
      lastWidth = host.getHostComponent().getSize().width;
    }
    vertical = false;
    
    
    // When the host is narrower than its container and overflow is not forced, the toolbar is
    // treated as vertical and its height becomes the extent to fill.
    if (!forceOverflow && lastWidth < parent.getSize().getWidth())
    {
      lastWidth = host.getHostComponent().getSize().height;
      vertical = true;
    }
    
    updateToolbar();
  }

  /**
   * Returns the position of the object among the components moved to the overflow menu.
   * @param o Object
   * @return int
   */
  public int indexOfComponent(Object o)
  {
    return hiddenComponents.indexOf(o);
  }

  /**
   * Returns the extent of the dimension along the toolbar's orientation.
   * @param dim Dimension
   * @return double
   */
  private double sizeAlong(Dimension dim)
  {
    if (vertical)
    {
      return dim.getHeight();
    } else
    {
      return dim.getWidth();
    }

  }

  /**
   * Decides whether the component is placed on the toolbar; components that
   * do not fit are collected for the overflow menu.
   * @param component Component
   * @return boolean
   */
  public boolean canFitInline(Component component)
  {
    // Components the model does not show, or that are not visible, never take up space and are not
    // collected as hidden.
    if (host.getModel() != null && !host.getModel().isShown(component))
    {
      return false;
    }

    boolean visible = component.isVisible();

    if (!visible)
    {
      return false;
    }

    JComponent parent = host.getHostComponent();

    // The 5000 sentinel bypasses measuring, so a toolbar in a dialog never overflows.
    double parentSize = (lastWidth == 5000) ? 5000 : sizeAlong(parent.getSize());
    
    boolean isDefaultOverflowNeeded = false;
    if (this.host.getModel()!=null)
    {
      // True for every component except the two overflow buttons; it stays false when there is no
      // model.
      isDefaultOverflowNeeded = (component != overflowButton) && component != host.getModel().findOverflowButton(parent); 
    }
    // Size along the current orientation, e.g. a 24x20 preferred size counts 24 horizontally and
    // 20 when vertical.
    double compOffset = sizeAlong(component.getPreferredSize());

    // see if adding this component would exceed the size
    boolean exceed = (usedWidth + compOffset > parentSize);

    // an ordinary component only stays inline while it fits on the first pass
    if (isDefaultOverflowNeeded && !(firstPass && !exceed))
    {
      hiddenComponents.add(component);
      firstPass = false;
      return false;
    }

    // once the toolbar overflows, only the overflow buttons are still placed inline
    if (!firstPass && component != overflowButton
        && component != host.getModel().findOverflowButton(parent))
    {
      return false;
    }
    
    // Starts at 50 after reset, leaving room for the overflow button; e.g. 50 + 30 + 30 = 110 used
    // by two 30-wide buttons.
    usedWidth += compOffset;

    return true;
  }

  /**
   * Resets state for next time toolbar is overflowed
   */
  public void reset()
  {
    hiddenComponents.clear();
    firstPass = true;
    usedWidth = 50;
  }

  /**
   * Rebuilds the contents of the overflow menu and adds the overflow
   * button back to the toolbar.
   */
  public void updateToolbar()
  {
    if (host == null)
    {
      return;
    }

    if (host.getModel() == null)
    {
      return;
    }

    if (overflowButton != null)
    {
      // The button is taken off before relayout so it does not take part in the fitting pass and
      // is added back at the end.
      host.removeButton(overflowButton);
    }

    // Relayout refills hiddenComponents through canFitInline, so partitioning and menu building
    // must come after it.
    host.updateLayout();

    List visibleComponents = new ArrayList();
    List invisibleComponents = new ArrayList();
    partitionComponents(visibleComponents, invisibleComponents);

    // No menu is shown when nothing overflowed and no other items qualify, unless
    // alwaysShowOverflow is set.
    if ( hiddenComponents.size() > 0
         || visibleComponents.size() > 0
         || invisibleComponents.size() > 0 || alwaysShowOverflow )
    {
      jtoolbar.MenuEntry[] overflow = buildItems(visibleComponents,
                                                       invisibleComponents);
      setOverflowItems(overflow);
      // Alignment runs after the items are set, when the overflow button already exists.
      trimTrailingSeparator();
      host.addButton(overflowButton);
    }
  }
  
  /*
   * Populates the lists of visible and invisible components that are not placed on the toolbar
   */
  private void partitionComponents(List visibleComponentList, List invisibleList) {

    FeatureSet featureSet = getSettings().getFeatureManager().getFeatureSet();

    for (Object component : host.getItems()) {

      // Items already placed on the toolbar, excluded by the host or hidden by the feature set are
      // left out of both lists.
      boolean isExcluded = host.isExcluded(component) || host.indexOf(component) != -1
          || featureSet.isHidden(host.getModel().getFeature(component));

      if (!isExcluded) {
        // With alwaysShowOverflow every remaining item counts as visible, so the invisible list
        // stays empty.
        if (host.getModel().isShown(component) || alwaysShowOverflow) {
          visibleComponentList.add(component);
        }
        else {
          invisibleList.add(component);
        }
      }
    }
  }
  
  /*
   * Creates the array of buttons to insert into the overflow menu. Also inserts special items required by the algorithm, 
   * such as separators and the header title.
   */
  private jtoolbar.MenuEntry[] buildItems(List visibleComponentList, List invisibleComponentList) {

    List itemList = new ArrayList();

    // This layout is a header, an optional separator, then hidden and visible components flattened
    // into the menu, without submenus.
    if (alwaysShowOverflow) { // Add special header item
      itemList.add(host.getHeaderItem());
      
      if (!visibleComponentList.isEmpty() || !hiddenComponents.isEmpty()) {
        // An OverflowItem with no component stands for a separator.
        itemList.add(new ToolbarMenuItemFactory(this, null));
      } 
      
      for (Iterator i = hiddenComponents.iterator(); i.hasNext();) {
        Component component = (Component) i.next();
        itemList.add(new ToolbarMenuItemFactory(this, component));
      }
      
      for (Object component : visibleComponentList) {
        itemList.add(new ToolbarMenuItemFactory(this, ((Component) component)));
      }
      
      return (jtoolbar.MenuEntry[]) itemList.toArray(new jtoolbar.MenuEntry[0]);
    }

    // Add the components that did not fit on the toolbar
    for (Iterator i = hiddenComponents.iterator(); i.hasNext();) {
      Component component = (Component) i.next();
      itemList.add(new ToolbarMenuItemFactory(this, component));
    }

    /*
     * Completed menu will contain the following layout:
     *
     * 1. hidden components
     * 2. (optional) separator
     * 3. visible buttons
     * 4. invisible buttons
     */

    // Add separator only when all conditions hold:
    // 1. Hidden components exist
    // 2. There are visible and/or invisible buttons
    if (!hiddenComponents.isEmpty() && (!visibleComponentList.isEmpty()
        || !invisibleComponentList.isEmpty())) {
      itemList.add(new ToolbarMenuItemFactory(this, null));
    }

    // Add visible buttons
    if (!visibleComponentList.isEmpty()) {
      itemList.add(new VisibleItemsMenu(visibleComponentList));
    }

    // Add invisible buttons
    if (!invisibleComponentList.isEmpty()) {
      itemList.add(new HiddenItemsMenu(this, invisibleComponentList));
    }

    return (jtoolbar.MenuEntry[]) itemList.toArray(new jtoolbar.MenuEntry[0]);
  }
  
  private static AppContext getSettings() {
    return AppContext.instance();
  }

  private void setOverflowItems(jtoolbar.MenuEntry[] values) {

    if (overflowButton == null) {
      overflowButton = new OverflowMenuButton(null, null, Language.get("More_Icons"),
                                   values, null);
      // Chooses the small variant of the down icon when small icons are set.
      String suffix = smallIcons ? "_small" : "";
      overflowButton.getButton().setIcon(
                IconRegistry.find("down" + suffix, ImageConstants.RES_ICON_BRIDGE_TWS).getIcon());
      overflowButton.setDisplayed(overflowVisible);
    } else {
      overflowButton.setItems(values);
    }
  }

  /**
   * Aligns the overflow button with the last toolbar component that is
   * neither a trailing component nor a separator.
   */
  private void trimTrailingSeparator() {
    JComponent toolbar = host.getHostComponent();

    if (toolbar.getComponentCount() > 0) {
      JComponent ic = null;
      int start = 1; //to retrieve the last component

      // Walks back from the last toolbar component, skipping trailing components and separators;
      // ends with ic null when only those remain.
      for (int i = toolbar.getComponentCount() - start; ic == null
           && i != -1; i = toolbar.getComponentCount() - start) {
        ic = (JComponent) toolbar.getComponent(i);

        // skip trailing components and separators
        if (ic instanceof jtoolbar.TrailingComponent) {
          ic = null;
          start++;
        } else if (ic instanceof JToolBar.Separator) {
          ic = null;
          start++;
        }
      }

      if (ic != null) {
        if (vertical) {
          SwingUtils.alignVertical(ic, overflowButton);
        }
        // In vertical mode both alignments are applied; horizontally only the general one.
        SwingUtils.align(ic, overflowButton);
      }
    }
  }

  /**
   * Inserts the object at the position of the nearest earlier item that is
   * placed on the toolbar and not excluded, or at the start.
   * @param o Object
   */
  private void insertComponent(Object o)
  {
    int index = host.getItems().indexOf(o);
    int insertAt = -1;
    
    // Steps back until an earlier item with a toolbar position is found; if none exists the object
    // goes to position 0.
    do
    {
      if (index > 0)
      {
        Object previous = host.getItems().get(index - 1);
        insertAt = host.isExcluded(previous) ? -1 : host.indexOf(previous);
        
        if (insertAt == -1)
        {
          index--;
        }
        
      }
    } while(insertAt == -1 && index >0);
    
    insertAt = (insertAt == -1) ? 0 : insertAt + 1;
    host.insert(insertAt, o);
  }
  
  private static void applyButtonIcons(JMenuItem menuItem, Icon rolloverIcon,
      Icon defaultIcon) {
    menuItem.setIcon(defaultIcon);
    // The rollover listener and icon are added only when a rollover icon is given; otherwise the
    // menu item keeps the default icon.
    if (rolloverIcon != null) {
      menuItem.addMouseListener(new RolloverMouseListener(menuItem, rolloverIcon,
          defaultIcon));
      menuItem.setRolloverEnabled(true);
      menuItem.setRolloverIcon(rolloverIcon);
    }
  }


  static ToolbarHost getHost(ToolbarOverflow overflow) {
    return overflow.host;
  }

  static void setButtonIconsFor(JMenuItem menuItem, Icon rolloverIcon, Icon defaultIcon) {
    applyButtonIcons(menuItem, rolloverIcon, defaultIcon);
  }

  static void insertComponentOf(ToolbarOverflow overflow, Object o) {
    overflow.insertComponent(o);
  }
}
