/*
 * Runnable scheduled by FadeOutStep that gives focus back to the popup's previous focus owner, if
 * one was recorded.
 */
package feature.configure;

import java.awt.Component;

class FocusRequest implements Runnable{


	final FadeOutStep owner;

	FocusRequest(FadeOutStep step){
		owner = step;
	}

	public void run(){
		if (HotkeyPopupPanel.getPreviousFocusOwner(owner.target) == null) return;
		else HotkeyPopupPanel.getPreviousFocusOwner(owner.target).requestFocus();
	}

}
