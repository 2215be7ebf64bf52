/*
 * HelpLink whose open does nothing when no help URL is set; the ApplyAction constructor argument
 * is ignored.
 */
package feature.configure;

import trader.common.HelpLink;

class CloseableAction extends HelpLink{

	@Override
	public void open(){
		if(getHelpUrl() == null) return;
		super.open();
	}

	private CloseableAction(){
	}

	CloseableAction(ApplyAction marker){
		this();
	}

}
