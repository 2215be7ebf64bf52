/*
 * Builds the chart's Modify or Remove actions from the chart model's keys and shares them with
 * each menu and toolbar made from this group. rebuild turns the first indicator key into the
 * primary parameters action, each later indicator key into a comparison action, and each sub-chart
 * key into a graph settings action. It records where separators go, then tells every registered
 * view to update. Views register only when getMenu or getToolBar creates them.
 */
package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import ji18n.Language;

import belvalio.chart.GraphKey;

import jtoolbar.ToolBar;

import veldaren.PopupOwner;

import trader.action.ActionGroup;
import trader.action.ActionMenu;
import trader.action.ActionToolBar;
import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class ModifyRemoveActions implements ActionGroup {

    public static final String modifyOrRemoveKey = "Modify_or_Remove";
    public static final TitleButtonIcon modifyOrRemoveIcon = IconRegistry.MODIFY_OR_REMOVE;
    public static final String modifyOrRemoveLabel = Language.get(modifyOrRemoveKey);

    private final ChartWindowHost chart;
    private final List actions = new ArrayList();
    private final List observers = new ArrayList();
    /**
     * Up to two action positions that get a separator before them; -1 marks an unused slot.
     */
    private final int[] selectedIndexes = new int[2];

    public ModifyRemoveActions(ChartWindowHost chart) {
        this.chart = chart;
        rebuild();
    }

    public AppAction[] getItems() {
        // Returns a new array on each call, so callers cannot change the action list through it.
        return (AppAction[]) actions.toArray(new AppAction[0]);
    }

    public PopupOwner getMenu() {
        ActionMenu menu = new ActionMenu(modifyOrRemoveKey, this);
        menu.setIcon(modifyOrRemoveIcon.getIcon());
        observers.add(menu);
        return menu;
    }

    public ToolBar getToolBar() {
        ActionToolBar toolBar = ActionToolBar.create(modifyOrRemoveIcon, modifyOrRemoveLabel, this);
        observers.add(toolBar);
        return toolBar;
    }

    public void rebuild() {
        actions.clear();
        selectedIndexes[0] = -1;
        selectedIndexes[1] = -1;

        int indicatorCount = 0;
        for (GraphKey key : (List<GraphKey>) chart.getChartModel().getIndicatorKeys()) {
            if (indicatorCount == 1) {
                // A separator goes before the second action.
                selectedIndexes[0] = 1;
            }
            GraphKeyAction action = (indicatorCount == 0) ? new PrimaryParametersAction(chart, key)
                : new CompareIndexAction(chart, key);
            actions.add(action);
            indicatorCount++;
        }
        // Example: three indicator keys and two sub-chart keys give the actions P, C, C, A, A,
        // with separators before positions 1 and 3. With no indicator keys, no separator is set.
        if (indicatorCount > 0) {
            if (!chart.getChartModel().getSubChartKeys().isEmpty()) {
                // A separator goes before the sub chart actions.
                selectedIndexes[1] = indicatorCount;
            }
        }
        for (GraphKey key : (List<GraphKey>) chart.getChartModel().getSubChartKeys()) {
            ApplyGraphSettingsAction action = new ApplyGraphSettingsAction(this, chart, key, null);
            actions.add(action);
        }
        notifyObservers();
    }

    private void notifyObservers() {
        // Iterates over a copy, so a view that registers during notification does not disturb the
        // loop. Every registered view must be an Observer, or the cast fails.
        for (Object entry : new ArrayList(observers)) {
            Observer observer = (Observer) entry;
            observer.update(null, null);
        }
    }

    public boolean isSeparatorBefore(int i) {
        for (int keyIndex : selectedIndexes) {
            if (keyIndex == i) {
                return true;
            }
        }
        return false;
    }

}
