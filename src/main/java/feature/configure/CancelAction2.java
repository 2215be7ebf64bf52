/*
 * Action tied to one PanelHolder; executing it passes that holder to the static
 * PanelHolder.cancelChanges.
 */
package feature.configure;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class CancelAction2 extends TaggedAction{

	final PanelHolder owner;

	CancelAction2(PanelHolder owner,DescriptionTag c){
		super(c);
		this.owner = owner;
	}

	@Override
	public void execute(ActionEvent e){
		PanelHolder.cancelChanges(owner);
	}

}
