package jclient;

import java.util.Vector;

import jfix.OrderType;
import jxmlable.ListOfXmlables;
import jxmlable.Xmlable;

/**
 * Ordered list of ClearingRule entries; findAccount scans it front to back.
 */
public class ClearingRuleList extends Vector implements ListOfXmlables, Xmlable {
	private static final long serialVersionUID = 1L;

	public Class getElementClass() {
		return ClearingRule.class;
	}

	public String getXmlName() {
		return "ClearingRuleList";
	}

	public String getKeyName() {
		return null;
	}

	public ClearingRule ruleAt(int i) {
		return (ClearingRule)get(i);
	}

	/**
	 * Returns the account of the first rule whose exchange matches and whose order type is the
	 * same as orderType under ==, or null when no rule fits.
	 */
	public String findAccount(String exchange, OrderType orderType) {
		for (int i = 0; i < size(); i++) {
			ClearingRule rule = ruleAt(i);
			if (matches(rule.getExchange(), exchange))
				if (rule.getOrderType() == orderType)
					return rule.getAccount();
		}

		return null;
	}

	// "*" in the rule matches any value
	private static boolean matches(String ruleValue, String value) {
		// A null on either side never matches, so even a "*" rule does not match a null exchange.
		if(ruleValue == null)
			return false;
		if(value == null)
			return false;
		if(!ruleValue.equals(value) && !ruleValue.equals("*"))
			return false;
		return true;
	}
}
