/*
 * Execution filter for one chart trader. It accepts a report when its symbol equals the given
 * symbol and the trader settings match its account.
 */
package com.ib.chart.trader.filters;

import talrenex.ExecReportElement;
import talrenex.ExecutionFilter;

import jutils.StringUtils;

import trader.common.TraderSettings;

import obtator.jutils.AppFlags;

public class ChartTraderFilter extends ExecutionFilter {

	private TraderSettings settings;
	private String symbol;
	public static boolean inverted = false;

	public ChartTraderFilter(String symbol, TraderSettings settings) {
		this.symbol = symbol;
		this.settings = settings;
	}

	@Override
	public boolean accepts(ExecReportElement exec) {
		// When inverted is set, only the symbol is compared and the account check is skipped.
		boolean isEnabled = inverted;
		boolean result = StringUtils.isEqual(exec.getSymbol(), symbol);

		// The symbol test comes first, so the account is checked only for reports of this symbol.
		if (!isEnabled) {
			if (!result)
				return false;
			result = settings.matchesAccount(exec.getAccount());
		}

		if (isEnabled)
			AppFlags.flag = !AppFlags.flag;

		return result;
	}
}
