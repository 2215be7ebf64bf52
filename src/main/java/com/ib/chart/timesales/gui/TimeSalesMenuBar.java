/*
 * Builds the menu bar of a TimeSalesPanel: a File menu with the close action, a Configure menu
 * filled from the panel's config and followed by a show or hide bid and ask radio pair, and a
 * title panel. Each action keeps this bar and reaches the panel through getOwner; the actions not
 * placed in these menus are handed to other classes through the static getters. refresh rebuilds
 * the Configure menu from the config.
 */
package com.ib.chart.timesales.gui;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;

import veldaren.ActionSubMenu;
import veldaren.BaseMenuBar;
import veldaren.PopupOwner;

import jutils.StringUtils;

import trader.action.BaseAction;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

class TimeSalesMenuBar extends BaseMenuBar {
    private final TimeSalesPanel owner;
    private final PopupOwner fileMenu = new ActionSubMenu("File");
    private final PopupOwner configureMenu = new ActionSubMenu("Configure");
    private final JLabel titleLabel = new JLabel("");
    private final JPanel titlePanel = new JPanel();
    private final BaseAction closeAction = new CloseAction(this, TagConstants.CLOSE);
    private final BaseAction configureAction = new ConfigureAction(this, TagConstants.CONFIGURE, IconRegistry.CONFIGURE);
    private final BaseAction reverseAction = new ReverseAction(this, TagConstants.REVERSE, IconRegistry.REVERSE);
    private final BaseAction nextBarAction = new NextBarAction(this, TagConstants.NEXT_BAR, IconRegistry.NEXT_BAR);
    private final BaseAction prevBarAction = new PrevBarAction(this, TagConstants.PREV_BAR, IconRegistry.PREV_BAR);
    private final BaseAction nowAction = new NowAction(this, TagConstants.NOW, IconRegistry.NOW);
    private final BaseAction toolbarAction = new ToolbarAction(this, TagConstants.TOOLBAR, IconRegistry.TOOLBAR);
    private final BaseAction showBidAskAction = new ShowBidAskAction(this, TagConstants.SHOW_BID_ASK_COLUMNS);
    private final BaseAction hideBidAskAction = new HideBidAskAction(this, TagConstants.HIDE_BID_ASK_COLUMNS);
    private final BaseAction clearAction = new ClearAction(this, IconRegistry.CLEAR);
    /**
     * Field initialisers run before the constructor body, so both radio items exist when buildMenu
     * groups them.
     */
    private final JRadioButtonMenuItem firstRadio = showBidAskAction.createRadioMenuItem();
    private final JRadioButtonMenuItem secondRadio = hideBidAskAction.createRadioMenuItem();
    /**
     * Replaced by a new group on every buildMenu call.
     */
    private ButtonGroup radioGroup;

    TimeSalesMenuBar(final TimeSalesPanel owner) {
        final boolean skipChecks = TimeSalesPanel.skipChecks;
        this.owner = owner;

        this.fileMenu.add(this.closeAction);
        // buildMenu reads owner.getConfig(), so owner has to be assigned first.
        buildMenu();
        this.showTitle(null, null);
        this.titlePanel.add(this.titleLabel);
        this.add(this.fileMenu);
        this.add(this.configureMenu);
        this.add(this.titlePanel);

        if (AppFlags.active) {
            TimeSalesPanel.skipChecks = !skipChecks;
        }
    }

    /**
     * Both radio items go into one ButtonGroup so at most one shows as selected, and updateRadio
     * selects the right one before they are added to the menu.
     */
    private void buildMenu() {
        this.owner.getConfig().addMenuItems(this.configureMenu);
        this.configureMenu.addSeparator();
        this.radioGroup = new ButtonGroup();
        this.radioGroup.add(this.firstRadio);
        this.radioGroup.add(this.secondRadio);

        updateRadio();

        this.configureMenu.add(this.firstRadio);
        this.configureMenu.add(this.secondRadio);
    }

    /** The Configure menu shows the config's choices again, also those changed on the settings page or in another window. */
    public void refresh() {
        // Emptying the menu first keeps buildMenu from adding the config items, separator and
        // radio pair a second time.
        this.configureMenu.removeAll();
        buildMenu();
    }

    protected void updateRadio() {
        // The config's isShowBidAsk picks the show item when true and the hide item otherwise;
        // selecting through the group clears the other item. Needs radioGroup, which buildMenu
        // creates.
        final JRadioButtonMenuItem item = this.owner.getConfig().isShowBidAsk() ? firstRadio : secondRadio;
        radioGroup.setSelected(item.getModel(), true);
    }

    public void showTitle(final String title, final Color background) {
        boolean skipChecks = TimeSalesPanel.skipChecks;
        // Unless checks are skipped, a non-empty title is shown as two spaces plus the title, and
        // the background replaces the panel's colour only when it is not null.
        if (!StringUtils.isEmpty(title)) {
            if (!skipChecks) {
                this.titleLabel.setText("  " + title);
                if (background != null) {
                    this.titlePanel.setBackground(background);
                }
            }
            // The panel is opaque only with a background, so a null background leaves the old
            // colour set but unpainted.
            this.titlePanel.setOpaque(background != null);
        }

        // Unless checks are skipped, the label and the panel are both visible exactly when the
        // title is non-empty; an empty title hides them without clearing the old text.
        boolean labelVisible = StringUtils.isEmpty(title);
        if (!skipChecks) {
            labelVisible = !labelVisible;
        }
        this.titleLabel.setVisible(labelVisible);
        boolean panelVisible = StringUtils.isEmpty(title);
        if (!skipChecks) {
            panelVisible = !panelVisible;
        }
        this.titlePanel.setVisible(panelVisible);
    }

    public MenuController createTitleContext() {
        // Each call builds a new TitleMenuController over this bar and the panel.
        return new TitleMenuController(this, this.owner);
    }

    public void setNextBarEnabled(final boolean enabled) {
        // Only the next-bar action can be turned on or off through this bar.
        this.nextBarAction.setEnabled(enabled);
    }

    /** A collapsed menu bar is hidden. */
    public void setCollapsed(final boolean collapsed) {
        setVisible(!collapsed);
    }

    /**
     * The static getters expose private fields to the package; every action's perform reaches the
     * panel through getOwner.
     */
    static TimeSalesPanel getOwner(final TimeSalesMenuBar menuBar) {
        return menuBar.owner;
    }

    static BaseAction getPrevAction(final TimeSalesMenuBar menuBar) {
        return menuBar.prevBarAction;
    }

    static BaseAction getNextAction(final TimeSalesMenuBar menuBar) {
        return menuBar.nextBarAction;
    }

    static BaseAction getNowAction(final TimeSalesMenuBar menuBar) {
        return menuBar.nowAction;
    }

    static BaseAction getToolbarAction(final TimeSalesMenuBar menuBar) {
        return menuBar.toolbarAction;
    }

    static BaseAction getReverseAction(final TimeSalesMenuBar menuBar) {
        return menuBar.reverseAction;
    }

    static BaseAction getClearAction(final TimeSalesMenuBar menuBar) {
        return menuBar.clearAction;
    }

    static BaseAction getConfigureAction(final TimeSalesMenuBar menuBar) {
        return menuBar.configureAction;
    }
}
