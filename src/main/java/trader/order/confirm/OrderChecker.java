package trader.order.confirm;

import feature.messages.Messages;

import jclient.CheckResult;
import jclient.MarketData;
import jclient.Order;

import jmarketrules.MarketRule;

import belvalio.OrderDefault;

import trader.order.OrderUtils;
import trader.order.warning.NoMarketDataWarning;
import trader.order.warning.OrderSizeWarning;
import trader.order.warning.PriceCheckWarning;
import trader.order.warning.PriceViolation;
import trader.order.warning.StopPriceInvalidWarning;
import trader.order.warning.TicksExceededWarning;

/**
 * The checks an order goes through before it is confirmed. Each gives CheckResult.OK when the
 * order passes, else the warning that describes the problem.
 */
public enum OrderChecker
{
	/** The order's contract has no market data to check its price against. */
	NO_MARKET_DATA
	{
		@Override
		public CheckResult check(Order order)
		{
			return hasPrice(order.getLimitPrice()) && referencePrice(order) == 0
				? new NoMarketDataWarning(order) : CheckResult.OK;
		}
	},

	/** The limit price is further from the market than the defaults' percentage allows. */
	PRICE
	{
		@Override
		public CheckResult check(Order order)
		{
			OrderDefault defaults = order.getDefaults();
			double price = order.getLimitPrice();
			if(defaults == null || !hasPrice(price))
				return CheckResult.OK;
			double percent = parsePercent(defaults.getValueText());
			if(percent <= 0)
				return CheckResult.OK;
			double reference = referencePrice(order);
			if(reference == 0)
				return new PriceCheckWarning(order, PriceViolation.Cause.NO_DATA, 0);
			double threshold = percent / 100;
			return Math.abs(price - reference) / reference > threshold
				? new PriceCheckWarning(order, PriceViolation.Cause.VALUE, threshold) : CheckResult.OK;
		}
	},

	/** The limit price is more price increments away from the market than the defaults allow. */
	TICKS
	{
		@Override
		public CheckResult check(Order order)
		{
			OrderDefault defaults = order.getDefaults();
			double price = order.getLimitPrice();
			if(defaults == null || !hasPrice(price))
				return CheckResult.OK;
			int ticks = defaults.getTicks();
			double reference = referencePrice(order);
			if(ticks <= 0 || ticks == Integer.MAX_VALUE || reference == 0)
				return CheckResult.OK;
			MarketRule rule = marketRule(order);
			double tick = rule == null || rule.getIncrement() == null ? 0 : rule.getIncrement().getValue();
			if(tick <= 0)
				return CheckResult.OK;
			// Half a tick of slack keeps rounding of the two prices from counting as a tick.
			return Math.abs(price - reference) / tick > ticks + 0.5
				? new TicksExceededWarning(order) : CheckResult.OK;
		}
	},

	/** A buy stop at or under the last price, or a sell stop at or over it, triggers at once. */
	STOP_PRICE
	{
		@Override
		public CheckResult check(Order order)
		{
			double stop = order.getStopPrice();
			MarketData data = marketData(order);
			if(!Messages.settings.isEnabled() || !hasPrice(stop) || data == null || !hasPrice(data.getLastPrice()))
				return CheckResult.OK;
			double last = data.getLastPrice();
			boolean invalid = order.isBuy() ? stop <= last : stop >= last;
			return invalid ? new StopPriceInvalidWarning(order) : CheckResult.OK;
		}
	},

	/** The size is over the defaults' size limit (the linked limit for linked sizing), where one is set. */
	SIZE
	{
		@Override
		public CheckResult check(Order order)
		{
			OrderDefault defaults = order.getDefaults();
			if(defaults == null)
				return CheckResult.OK;
			int limit = MarketRule.estimateSize(OrderUtils.getSizeLabel(order, defaults), null);
			return limit > 0 && order.getQuantity() > limit ? new OrderSizeWarning(order) : CheckResult.OK;
		}
	};

	public abstract CheckResult check(Order order);

	private static boolean hasPrice(double price)
	{
		return price > 0 && MarketData.isValid(price);
	}

	/**
	 * The market price a limit is measured from: the last price, else the midpoint, else the
	 * close; 0 without market data.
	 */
	static double referencePrice(Order order)
	{
		MarketData data = marketData(order);
		if(data == null)
			return 0;
		double[] prices = { data.getLastPrice(), data.getMidPrice(), data.getClosePrice() };
		for(double p : prices)
			if(hasPrice(p))
				return p;
		return 0;
	}

	/** The order's market data, else that of the contract it trades. */
	private static MarketData marketData(Order order)
	{
		MarketData data = order.getMarketData();
		return data == null && order.getContract() != null ? order.getContract().getMarketData() : data;
	}

	/** The order's market rule, else that of the contract it trades. */
	private static MarketRule marketRule(Order order)
	{
		MarketRule rule = order.getMarketRule();
		return rule == null && order.getContract() != null ? order.getContract().getMarketRule() : rule;
	}

	/** The percentage of the defaults' value text ("5" or "5%"); 0 when blank or not a number. */
	static double parsePercent(String text)
	{
		if(text == null)
			return 0;
		String t = text.trim();
		if(t.endsWith("%"))
			t = t.substring(0, t.length() - 1).trim();
		try
		{
			return t.length() == 0 ? 0 : Double.parseDouble(t);
		}
		catch(NumberFormatException e)
		{
			return 0;
		}
	}
}
