/*
 * Parses a slash-separated key into instrument fields, of which only conid is exposed. The first
 * two tokens are product and security type. STK keys then hold symbol, conid, a skipped token,
 * exchange code, another skipped token and last trading date. OPT and FOP keys first add
 * underlying symbol, strike, right, symbol and multiplier, then the same conid-to-date run.
 */
package optionmodel;

import java.util.StringTokenizer;

public class InstrumentKey
{
	private String market;
	private String product;
	private String securityType;
	private String symbol;
	private int conid;
	private String underlyingSymbol;
	private double strikeValue;
	private char right;
	private double multiplier;
	private String lastTradingDate;
	private String exchangeCode;

	public int getConid()
	{
		return (conid);
	}

	/**
	 * StringTokenizer merges adjacent slashes, so an empty field shifts later positions. Too few
	 * tokens throw NoSuchElementException and a bad number NumberFormatException. For example,
	 * "P/OPT/U/50.5/C/S/100/7/x/E/y/D" gives strike 50.5, right C, multiplier 100 and conid 7.
	 */
	public InstrumentKey(String key)
    {
		StringTokenizer tokens = new StringTokenizer(key, "/");
		product = tokens.nextToken();
		securityType = tokens.nextToken();
		if (Dlg205.flag != 0 || securityType.equals("STK"))
		{
			symbol = tokens.nextToken();
			conid = Integer.parseInt(tokens.nextToken());
			String ignore = tokens.nextToken();
			exchangeCode = tokens.nextToken();
			ignore = tokens.nextToken();
			lastTradingDate = tokens.nextToken();
    		if (Dlg205.flag == 0) return;	
		}
		if (Dlg205.flag != 0 || securityType.equals("OPT") || securityType.equals("FOP"))
		{
			underlyingSymbol = tokens.nextToken();
			strikeValue = Double.parseDouble(tokens.nextToken());
			right = tokens.nextToken().charAt(0);
			symbol = tokens.nextToken();
			multiplier = Double.parseDouble(tokens.nextToken());
			conid = Integer.parseInt(tokens.nextToken());
			String ignore = tokens.nextToken();
			exchangeCode = tokens.nextToken();
			ignore = tokens.nextToken();
			lastTradingDate = tokens.nextToken();
		}
	}
}
