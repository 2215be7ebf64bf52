/*
 * Orders market value rows by the value of one column. Each value is read as a string: from a
 * summary node when the first object is one, otherwise from an account summary through the
 * portfolio model, and objects of other types give null. Required columns compare as strings and
 * all others as numbers.
 */
package jalrotor.marketvalue;

import jalrotor.AccountSummary;
import jalrotor.summary.SummaryNode;

import java.util.Comparator;

import jcolumn.sort.SortSupport;

import jutils.StringUtils;

import trader.portfolio.PortfolioModel;

public class MarketValueComparator implements Comparator {
	
	final MarketValueColumn column;

	public MarketValueComparator(final MarketValueColumn column) {
		this.column=column;
	}
	
	public final int compare(Object a, Object b) {
		String aValue;
		String bValue;
		
		if (a instanceof SummaryNode) {
			aValue=((SummaryNode)a).getValueAt(MarketValueColumn.keyOf(column));
			bValue=b instanceof SummaryNode?
					((SummaryNode)b).getValueAt(MarketValueColumn.keyOf(column)):null;
		} else {
			aValue=a instanceof AccountSummary?
					PortfolioModel.getValueForKey(MarketValueColumn.keyOf(column),
							(AccountSummary)a, false):null;
			bValue=b instanceof AccountSummary?
					PortfolioModel.getValueForKey(MarketValueColumn.keyOf(column),
							(AccountSummary)b, false):null;
		}
		
		if (column.isRequired()) {
			return SortSupport.compareStrings(aValue, bValue);
		}
		
		double aDoubleValue=parseNumber(aValue);
		double bDoubleValue=parseNumber(bValue);
		
		int result=aDoubleValue>bDoubleValue?1:aDoubleValue==bDoubleValue?0:-1;
		if (result>0) return 1;
		
		result=bDoubleValue>aDoubleValue?1:bDoubleValue==aDoubleValue?0:-1;
		if (result>0) return -1;
		
		return 0;
	}

	/**
	 * Null or non-numeric text, or a failed parse, becomes Double.MAX_VALUE, so such cells sort
	 * after ordinary numbers in ascending order and tie with each other; e.g. "12.5" against "n/a"
	 * gives 12.5 < MAX_VALUE and so -1.
	 */
	private double parseNumber(String value) {
	    try {
	    	return StringUtils.isNumeric(value)?StringUtils.parseDouble(value):
	    			Double.MAX_VALUE;
	    } catch (final Exception x) {
	        return Double.MAX_VALUE;
	    }
	}
}
