package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientMenuOwner;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Performing this action calls EditMenu.deleteRowsFor for the owner given at construction.
 */
class AccessTag extends SimpleAction {
    final ClientMenuOwner menu;

    AccessTag(DescriptionTag tag, ClientMenuOwner owner) {
        super(tag);
        this.menu = owner;
    }

    @Override
    public void perform(ActionEvent e) {
        EditMenu.deleteRowsFor(menu);
    }
}
