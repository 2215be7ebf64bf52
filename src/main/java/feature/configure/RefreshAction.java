/*
 * Action tied to one PanelHolder; executing it calls that holder's refresh method.
 */
package feature.configure;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class RefreshAction extends TaggedAction{


	final PanelHolder owner;

	RefreshAction(PanelHolder owner,DescriptionTag c){
		super(c);
		this.owner = owner;
	}

	@Override
	public void execute(ActionEvent e){
		owner.refresh();
	}

}
