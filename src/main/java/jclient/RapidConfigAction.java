/*
 * A Swing action built from a description tag and a title-button icon; performing it only forwards
 * to its host's onRapidConfiguration, and it holds no state besides that host.
 */
package jclient;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class RapidConfigAction
extends SimpleAction {
    final RapidConfigHost owner;

    RapidConfigAction(RapidConfigHost host, DescriptionTag descriptionTag, TitleButtonIcon titleButtonIcon) {
        super(descriptionTag, titleButtonIcon);
        this.owner = host;
    }

    @Override
    public void perform(ActionEvent actionEvent) {
        this.owner.onRapidConfiguration();
    }
}
