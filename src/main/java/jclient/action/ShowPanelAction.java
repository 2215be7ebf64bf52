/*
 * RapidMenu action that, when its item fires, shows the panel through the application context's
 * panel manager.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class ShowPanelAction extends BaseAction { 
    final RapidMenu owner;

    ShowPanelAction(RapidMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.getAppContext().getPanelManager().showPanel();
    }
}
