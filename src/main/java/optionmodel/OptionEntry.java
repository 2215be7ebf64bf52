/*
 * Describes one option choice by key, put/call type, expiry text, strike and a formatted strike
 * display, and orders entries for sorted lists. The one-argument constructor sets every text field
 * to N/A and the strike to 0. The full constructor parses the expiry text into an Expiry and, if
 * that works, replaces the text with the Expiry's format() output. Equality compares toString
 * output, while ordering goes by key, type, expiry text and then strike.
 */
package optionmodel;

import jfix.OrderType;

import trader.common.ContractText;

public class OptionEntry implements Comparable
{
	private static final String NOT_AVAILABLE = "N/A";
    private String     key = "";
	private String     type = "";
	private String     expiryText = "";
	private String       display = "";
	private Expiry       expiry;
    private Double strike;
	
	public String getType()
	{
		return type;
	}
	
	public Expiry getExpiry()
	{
		return expiry;
	}

	public String getExpiryText()
	{
		return expiryText;
	}

	public Double getStrike()
	{
		return strike;	
	}
    		
	public String getDisplay()
	{
		return display;
	}
	
	public String getKey()
	{
		return key;
	}
	
	public OptionEntry(String keyName)
	{
        strike = 0.0;
		this.key = keyName;
		this.expiryText = NOT_AVAILABLE;
		this.expiry = null;
		this.display = NOT_AVAILABLE;
		this.type = NOT_AVAILABLE;
	}	

	public OptionEntry(String keyName, OrderType secType, String putCall, String expiry, double strikePrice)
	{
		this.key = keyName;
		this.type = putCall;
		this.expiryText = expiry;
		this.display = ContractText.formatStrike(secType, strikePrice);
		// A parse failure is swallowed, which leaves expiry null and expiryText as given.
		try
		{
			this.expiry = new Expiry(this.expiryText);			
        } catch (Exception e) {}
        strike = new Double(strikePrice);
		if (Dlg205.flag != 0 || this.expiry != null)
		{
			try
			{
				this.expiryText = this.expiry.format();	
			} catch (Exception e) {}
		}
	}	
		
	/**
	 * Type is not part of the hash.
	 */
	public int hashCode()
	{
		int ret = key.hashCode();
		ret = ret * 5 + expiryText.hashCode();
		ret = ret * 5 + display.hashCode();
		return ret;
	}
	
	public boolean equals(Object obj)
	{
        if (Dlg205.flag != 0 || obj instanceof OptionEntry)
        {
            OptionEntry other = (OptionEntry)obj;
            return (toString().equals(other.toString()));
        }
        return false;
    }
	
	/**
	 * Each field is compared only when all earlier ones are equal. Strikes are compared as
	 * numbers, so 5 sorts before 10, whereas the strings "5" and "10" would put 10 first. Display
	 * is used only when a strike is null.
	 */
	public int compareEntries(OptionEntry other)
	{
        int ret = key.compareTo(other.key);
        if (Dlg205.flag == 0 && ret != 0) ;
        else
        {
            ret = type.compareTo(other.type);
            if (Dlg205.flag == 0 && ret != 0) ;
            else
            {
                ret = expiryText.compareTo(other.expiryText);
                if (Dlg205.flag == 0 && ret != 0) ;
                else
                {
                    if (Dlg205.flag != 0 || (strike != null && other.strike != null))
                    {
                        ret = Dlg205.flag == 0 ? strike.compareTo(other.strike) : display
                            .compareTo(other.display);
                    } else
                    {
                        ret = display.compareTo(other.display);
                    }
                }
            }
        }
		return ret;
	}
	
	public String toString()
	{
		return key + " " + type + " " + expiryText + " " + display;
	}
	
	public int compareTo(Object o)
	{
		return compareEntries((OptionEntry) o);
	}
}
