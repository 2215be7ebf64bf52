/*
 * Builds the chart window's toolbar and keeps it in step with the window's saved item list. The
 * constructor creates one button per eligible ChartAction in toolbarButtons through addActions;
 * rebuild then lays those buttons out in the order of the window config through addItems,
 * recording each button's config item in itemsByButton so insertItem and appendItem can mark it
 * visible again. Interval buttons share one ButtonGroup whose models are keyed by DescriptionTag
 * in buttonModels, and selectButton picks among them. clearItems disposes every button and empties
 * all three maps.
 */
package com.ib.chart.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import jclient.AppContext;
import jclient.popup.BaseTablePopup;

import com.ib.chart.ChartActionManager;
import com.ib.chart.ChartActions;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.trader.ChartTraderManager;

import feature.selector.CompositeTask;

import chart.settings.ChartAction;
import chart.settings.ChartToolbarItem;
import chart.settings.ToolbarItem;
import chart.settings.ToolbarItemHost;

import pelbetec.HotkeyContextProvider;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;
import jtoolbar.ToolbarItemHelper;

import jutils.StringUtils;

import trader.action.AppAction;
import trader.action.MethodAction;
import trader.common.BaseToolBar;
import trader.common.chart.ChartInterval;
import trader.common.chart.ChartIntervalListener;
import trader.common.hotkey.HotkeyContext;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

import obtator.trader.common.traverse.TraverseUtils;

public class ChartToolBar extends BaseToolBar
    implements ToolbarItemHost, ChartIntervalListener, HotkeyContextProvider {

  private final ChartWindowHost chart;
  private final CompositeTask chartSelector = new CompositeTask();
  private final CompositeTask menuSelector = new CompositeTask(true);

  /**
   * True when the chart model has trading enabled.
   */
  public boolean isFlagSet() {
    return getChart().getChartModel().isTradingEnabled();
  }

  /**
   * Null when addActions skipped this action or clearItems has emptied the map.
   */
  public ToolBar getOrderButton() {
    return (ToolBar) toolbarButtons.get(ChartActions.CHART_TRADER);
  }

  public ToolBar getRefreshButton() {
    return (ToolBar) toolbarButtons.get(ChartActions.REFRESH);
  }

  private ChartWindowHost getChart() {
    return chart;
  }

  /**
   * Offered in the toolbar's own popup menu and in every item popup built by createPopup.
   */
  private final MethodAction configureAction;

  public MethodAction getConfigureAction() {
    return configureAction;
  }

  public ChartToolBar(ChartWindowHost chart) {
    super(TagConstants.DR.getName());
    this.chart = chart;
    configureAction = new MethodAction(chart, "configure_toolbar_Txt", "onConfigureToolBar");
    addMouseListener(new ActionPopupMenu(new AppAction[] {configureAction}));
    setOpaque(false);
    // The dummy button's model is the fallback under DEFAULT, so selectButton has a model to
    // select even when an interval has no button of its own; the dummy is not added to the bar
    // here.
    final JButton dummy = new JButton();
    buttonModels.put(TagConstants.DEFAULT, dummy.getModel());
    buttonGroup.add(dummy);

    getOverflowPanel().setDraggable(true);
    getOverflowPanel().setRemovable(true);
    getOverflowPanel().setReorderable(true);
    // Must run before rebuild, because addItems only lays out buttons already present in
    // toolbarButtons.
    addActions(chart.getChart());
    getApp().getToolbarServices().getToolbars().register(this, chartSelector);
  }

  private static AppContext getApp() {
    return AppContext.getInstance();
  }

  private final ButtonGroup buttonGroup = new ButtonGroup();
  private final Map buttonModels = new HashMap();

  @Override
  public void rebuild() {
    // Clears the menu registrations made with menuSelector, removes the current items, lays the
    // bar out again from the config, then marks the overflow panel unchanged.
    menuSelector.reset();
    removeItems(false);
    addItems();
    getOverflowPanel().setChanged(false);
    updateUI();
  }

  @Override
  public List getItems() {
    // A copy of every created button, shown or hidden, in the order addActions created them.
    return new ArrayList(toolbarButtons.values());
  }

  @Override
  public ToolbarItemHelper getItemHelper() {
    return getApp().getToolbarServices().getToolbars().getItemHelper();
  }

  @Override
  public int indexOfItem(Object item) {
    // Items not on the bar are looked up in the overflow panel and offset by the bar's component
    // count: with 5 components, overflow index 2 gives 7; an item found in neither place gives -1.
    final int action = super.indexOfItem(item);
    if (action == -1) {
      final int n = getOverflowPanel().indexOf(item);
      return n < 0 ? action : n + getComponentCount();
    } else return action;
  }

  public HotkeyContext getHotkeyContext() {
    final ChartTraderManager trader = getChart().getChartModel().getChartTrader();
    Object data = trader;
    // Without a chart trader there is no hotkey context, so null is returned.
    if (null == trader) {
      return null;
    }
    data = getChart().getChartModel().getChartTrader();
    return ((ChartTraderManager) data).getHotkeyHandler();
  }

  public void selectButton(ChartInterval interval) {
    final DescriptionTag tag = interval.getTag();
    // An interval whose tag has no registered model selects the DEFAULT dummy, which leaves every
    // visible interval button unselected because the group allows only one selected model.
    ButtonModel model = (ButtonModel) buttonModels.get(tag);
    if (null == model) {
      model = (ButtonModel) buttonModels.get(TagConstants.DEFAULT);
    }
    buttonGroup.setSelected(model, true);
    // Re-applies the view's current range to the view itself after the selection changes.
    getChart().getView().setRange(getChart().getView().getRange());
  }

  @Override
  public Component add(Component item) {
    // Only ToolBar items receive the ChartMenu gradient colours from UIManager; other components
    // are added unchanged.
    if (item instanceof ToolBar) {
      final ToolBar button = (ToolBar) item;
      button.setGradientBegin(UIManager.getColor("ChartMenu.gradientBegin"));
      button.setGradientEnd(UIManager.getColor("ChartMenu.gradientEnd"));
    }
    return super.add(item);
  }

  @Override
  protected JButton createActionComponent(Action a) {
    final JButton item = super.createActionComponent(a);
    item.setMargin(new Insets(0, 0, 0, 0));
    return item;
  }

  public void onLoad() {}

  public void refreshSettings() {
    getOverflowPanel().update();
  }

  // items

  private final Map toolbarButtons = new LinkedHashMap();

  public ToolBar getButton(ChartAction action) {
    return (ToolBar) toolbarButtons.get(action);
  }

  /**
   * The item must be a ChartToolbarItem; a popup built for it is registered on the given
   * component.
   */
  public void addItem(ToolbarItem item, Container component) {
    final ChartToolbarItem toolbarItem = (ChartToolbarItem) item;
    final BaseTablePopup p = createPopup(toolbarItem);
    p.register(component, TraverseUtils.DEFAULT);
  }

  public void setItemEnabled(boolean value) {
    // Only the CONDITIONAL button is affected; the call does nothing when that button was not
    // created.
    final ToolBar button = getButton(ChartActions.CONDITIONAL);
    if (null == button) {
      return;
    }
    button.setEnabled(value);
  }

  /**
   * Filled by addItems for shown and hidden buttons alike; updateItem reads it.
   */
  private final Map itemsByButton = new LinkedHashMap();

  @Override
  public boolean insertItem(int index, Object item) {
    // Returns true whatever the base insertion did, after marking the item's config entry visible.
    super.insertItem(index, item);
    updateItem(item);
    return true;
  }

  @Override
  public boolean appendItem(Object item) {
    super.appendItem(item);
    updateItem(item);
    // only the overflow button carries a popup menu that needs registering
    if (item instanceof ToolBar && item == getOverflowPanel().getMoreButton()) {
      final JPopupMenu menu = ((ToolBar) item).getPopupMenu();
      if (null != menu) {
        getApp().getToolbarServices().getMenus().register(menu, menuSelector);
      }
    }
    return true;
  }

  /**
   * The button's model becomes the group member for tag t; registering the same tag again replaces
   * the map entry, but the earlier button stays in the group.
   */
  public void registerButton(DescriptionTag t, ToolBar button) {
    buttonModels.put(t, button.getButton().getModel());
    buttonGroup.add(button.getButton());
  }

  private BaseTablePopup createPopup(ChartToolbarItem item) {
    // Mandatory actions get only the configure action; all others also get a ToolbarItemAction for
    // this item.
    final BaseTablePopup p =
        item.getAction().isMandatory()
            ? new ActionPopupMenu(new AppAction[] {configureAction})
            : new ActionPopupMenu(new AppAction[] {new ToolbarItemAction(this, item), configureAction});
    return p;
  }

  public void clearItems() {
    // The configure target and both selectors are cleared before the buttons are disposed and the
    // maps emptied.
    getConfigureAction().clearTarget();
    menuSelector.reset();
    chartSelector.reset();
    for (final ToolBar button : (Collection<ToolBar>) toolbarButtons.values())
      button.dispose();
    toolbarButtons.clear();
    itemsByButton.clear();
    buttonModels.clear();
  }

  private void addActions(ChartActionManager manager) {
    // Skips the action named Volatility, actions disabled by id, separators, the
    // compact-mode-hidden action when compact mode is on, and actions that create no button.
    for (final ChartAction action : ChartActions.ALL_ACTIONS) {
      if (StringUtils.areEqual(action.getName(), "Volatility")) {
        continue;
      }
      if (!ChartActions.isActionEnabled(action.getId())) {
        continue;
      }
      if (action.isSeparator()) {
        continue;
      }
      if (action == ChartActions.HIDDEN_IN_COMPACT_MODE && getApp().getSettings().isCompactMode())
        continue;
      final ToolBar button = action.createButton(this, manager);
      if (null == button) {
        continue;
      }
      toolbarButtons.put(action, button);
    }
  }

  private void addItems() {
    for (final ToolbarItem entry : (Iterable<ToolbarItem>) chart.getWindowConfig().getToolbarItems()) {
      final ChartToolbarItem item = (ChartToolbarItem) entry;
      // A hidden separator falls through to the button lookup, finds nothing because addActions
      // never stores separators, and is skipped.
      if (item.getAction().isSeparator() && item.isVisible()) {
        addSeparator();
        continue;
      }
      final ToolBar button = (ToolBar) toolbarButtons.get(item.getAction());
      if (null == button) {
        continue;
      }
      // Recorded before the visibility checks, so even buttons left off the bar can later be
      // marked visible by updateItem.
      itemsByButton.put(button, item);
      // Hidden items and items the item helper rejects are not added; their buttons only get the
      // action's text as a label.
      if (!item.isVisible()) {
        button.setLabel(item.getAction().toString());
        continue;
      } else if (!getItemHelper().accepts(item.getAction())) {
        button.setLabel(item.getAction().toString());
        continue;
      }
      addButton(item, button);
    }
  }

  private void addButton(ChartToolbarItem item, ToolBar button) {
    addItem(item, button);
    // Buttons placed on the bar have their label cleared before being added.
    button.setLabel((String) null);
    add(button);
  }

  private void updateItem(Object component) {
    // Ignores anything that is not a ToolBar, and any button addItems never recorded.
    if (!(component instanceof ToolBar)) {
      return;
    }
    final ChartToolbarItem i = (ChartToolbarItem) itemsByButton.get(component);
    if (null == i) {
      return;
    }
    i.setVisible(true);
  }

  @Override
  public ToolbarComponentFactory getActionSet() {
    return getConfigureAction();
  }

  static ChartWindowHost getChartOf(ChartToolBar toolBar) {
    return toolBar.chart;
  }
}
