/*
 * Overline control whose feature settings come from the owning feature, read again on every
 * getDelegate call.
 */
package feature.mdbuttons;

import jtable.overline.OverlineDataType;

class OverlayHandler extends OverlineControl {

	final AbstractOverlineFeature owner;

	OverlayHandler(AbstractOverlineFeature owner,
	               OverlineDataType t) {
		super(t);
		this.owner = owner;
	}

	@Override
	public jfix.FeatureSettings getDelegate() {
		return this.owner.getSettings();
	}

}
