/*
 * Order feature for a check toggle. When an order is assigned, it caches whether the OutsideRth
 * attribute is set. The feature applies only to editable orders without that attribute, and its
 * checked state is the order's attributes-enabled flag.
 */
package veldaren;

import feature.selector.FeatureRule;

import norrivio.attribs.OutsideRth;

import jclient.Order;

import jfix.FixOrderState;

import trader.common.tag.TagConstants;

public class OutsideRthFeature implements OrderFeature
{
	private Order order;
	private boolean outsideRth;
	
	protected Order getOrder()
	{
		return order;
	}

	public void setOrder(Order order)
	{
		this.order = order;
		if (this.order != null) {
			// Cached once per setOrder, so later changes to the order's OutsideRth attribute are
			// not seen until the order is set again.
			this.outsideRth = OutsideRth.HANDLER.isSet(this.order);
		} else {
			this.outsideRth = false;
		}
	}

	public boolean isApplicable() {
		if (order == null) {
			return false;
		}
		if (order.getState() != FixOrderState.EDITABLE) {
			return false;
		}
		return !this.outsideRth;
	}

	public String getLabel() {
		return TagConstants.OUTSIDE_RTH.text();
	}

	public boolean isChecked() {
		if (order == null) {
			return false;
		}
		if (!this.outsideRth) {
			// Reports the enabled flag only while OutsideRth is not set; with no order, or with
			// the attribute set, it reads as unchecked.
			return order.attributes().isEnabled();
		}
		return false;
	}
	
	public void setChecked(boolean visible) {
		if (order == null) {
			return;
		}
		if (!isApplicable()) {
			return;
		}
		// Writes the flag; switching it on also clears the OutsideRth attribute when the handler
		// allows clearing.
		order.attributes().setEnabled(visible);
		if (!visible) {
			return;
		}
		if (OutsideRth.HANDLER.canClear(this.order)) {
			order.setAttribute(OutsideRth.class, false);
		}
	}
	
	public boolean isEditable() {
		return true;
	}
	
	/**
	 * This feature supplies no rule.
	 */
	public FeatureRule getRule() {
		return null;
	}

}
