/*
 * Contract view whose restriction flag is fixed by its constructor argument and returned unchanged
 * by isRestricted.
 */
package jclient;

class RestrictedView extends ContractView {
	final boolean restricted;
	final ViewManager manager;

	RestrictedView(ViewManager manager, Contract2 contract, boolean restricted) {
		super(contract, null);

		this.manager = manager;

		this.restricted = restricted;
	}

	@Override
	protected boolean isRestricted() {
		return this.restricted;
	}
}
