/*
 * RapidMenu action that fires onShowRapidStkAndOpt on the listener that RapidMenu.getListener
 * returns, then calls owner.afterAction, so the follow-up always runs after the listener call.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class ShowRapidStkOptAction extends BaseAction { 
    final RapidMenu owner;

    ShowRapidStkOptAction(RapidMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        (RapidMenu.getListener(owner)).onShowRapidStkAndOpt();
        owner.afterAction();
    }
}
