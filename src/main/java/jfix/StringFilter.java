/*
 * Accepts an item exactly when MetricsPanel.isValid reports it valid.
 */
package jfix;

import jutils.StringPredicate;

class StringFilter implements StringPredicate{
		public boolean accept(String item) {
			return MetricsPanel.isValid(item);
		}
}
