package com.ib.chart.settings.gui;

import javax.swing.JButton;

/**
 * Button of a toolbar group that shows the group's selected action (its icon and index).
 */
public class SelectorButton extends JButton {
    private int selectedIndex = -1;

    public void selectIndex(int index) {
        this.selectedIndex = index;
    }
}
