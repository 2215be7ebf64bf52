/*
 * Pairs an action with the provider that decides its state, and pushes a selection snapshot into
 * the action's enabled, checked and, for detail providers, detail values.
 */
package pelbetec.selection;

import jutils.StringUtils;

import trader.action.BaseAction;

class ActionBinding {
	private final BaseAction action;
	private final ActionStateProvider model;
	
	public ActionBinding(BaseAction action, ActionStateProvider model) {
		this.action = action;
		this.model = model;
	}
	
	public void apply(SelectionSnapshot snapshot) {
		action.setEnabled(model.isEnabledFor(snapshot));
		action.setChecked(model.isCheckedFor(snapshot));
		// The detail is set only when the provider is also a DetailProvider; for other providers
		// it is left untouched here.
		if ((model instanceof pelbetec.order.DetailProvider))
			action.setDetail(((pelbetec.order.DetailProvider)model).getDetail(snapshot));
	}

	/**
	 * Equality over both fields lets the registry find and remove a binding rebuilt from the same
	 * action.
	 */
	public boolean equals(Object other) { 
		if (other == this) return true;
		if (!(other instanceof ActionBinding)) return false;
		ActionBinding ab = (ActionBinding) other;
		return StringUtils.areEqual(action, ab.action) && StringUtils.areEqual(model, ab.model);
	}
	
	public int hashCode() {
		return StringUtils.hashOf(action) + StringUtils.hashOf(model);
	}
}
