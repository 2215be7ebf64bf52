package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientMenuOwner;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Performing this action calls EditMenu.insertRowFor for the owner given at construction.
 */
class ConstructorMarker extends SimpleAction {
    final ClientMenuOwner menu;

    ConstructorMarker(DescriptionTag tag, ClientMenuOwner owner) {
        super(tag);
        this.menu = owner;
    }

    @Override
    public void perform(ActionEvent e) {
        EditMenu.insertRowFor(menu);
    }
}
