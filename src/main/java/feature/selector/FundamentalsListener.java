/*
 * Calls refreshFundamentals on its registry when a settings change has the property name
 * REUTERS_FUNDAMENTALS.
 */
package feature.selector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FundamentalsListener implements PropertyChangeListener {
	
	final FeatureLayoutRegistry owner;
	
	FundamentalsListener(FeatureLayoutRegistry _this) {
		this.owner = _this;
	}
	
	public void propertyChange(PropertyChangeEvent e) {
		if (e.getPropertyName() == "REUTERS_FUNDAMENTALS") {
			owner.refreshFundamentals();
		}
	}
	
}
