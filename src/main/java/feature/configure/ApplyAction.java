/*
 * Action tied to one PanelHolder; executing it passes that holder to PanelHolder.applyChanges.
 */
package feature.configure;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class ApplyAction extends TaggedAction{


	final PanelHolder owner;

	ApplyAction(PanelHolder owner,DescriptionTag c){
		super(c);
		this.owner = owner;
	}

	@Override
	public void execute(ActionEvent e){
		PanelHolder.applyChanges(owner);
	}

}
