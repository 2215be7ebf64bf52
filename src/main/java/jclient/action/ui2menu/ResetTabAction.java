/*
 * A Settings menu action bound to one tab at construction, with a help topic passed to its base;
 * performing it asks that tab to reset its layout.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

/**
 * Settings menu action that resets the layout of the tab.
 */
public class ResetTabAction extends SimpleAction {
    final TradingTab tab;

    public ResetTabAction(DescriptionTag tag, HelpTopic topic, TradingTab tab) {
        super(tag, topic);
        this.tab = tab;
    }

    @Override
    public void perform(ActionEvent event) {
        tab.resetLayout();
    }
}
