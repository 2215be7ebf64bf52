/*
 * A chart action that stands for a toolbar separator. It is always allowed on the toolbar, always
 * shown and fixed in position, has no method and no component of its own, and displays as the
 * translated word Separator.
 */
package chart.settings;

import ji18n.Language;

import jtoolbar.ToolBar;

import jxmlable.DontObfuscate;

import trader.action.MethodAction;

public class ToolBarSeparator extends ChartAction implements DontObfuscate {

	public ToolBarSeparator()	{
		// Id -1 with a null second argument. createToolbar omits separators when deepCopy is
		// false.
		super( -1, null, "Invalid key");
	}
	
	@Override
	public boolean isToolbarAllowed() {
		return true;
	}

	@Override
	public boolean isAlwaysShown() {
		return true;
	}

	@Override
	public MethodAction findMethod(Object action) {
		return null;
	}

	@Override
	public boolean matchesMethod( MethodAction action) {
		return false;
	}

	@Override
	public String toString() {
		return Language.translate("Separator");
	}

	@Override
	public boolean isFixedPosition() {
		return true;
	}

	@Override
	public ToolBar createComponent(ManagerContext context, HotkeyMgr hkMgr) {
		return null;
	}
}
