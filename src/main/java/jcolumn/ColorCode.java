/*
 * Decides whether a contract row gets an in-the-money or out-of-the-money background.
 * applyColorCode is the entry point: it rejects null or unpriced contracts and checks the global
 * color-options setting. colorCodeFor then compares the multiplier-scaled underlying price with
 * the strike through the contract's color rule and returns one of two shared ColorCode instances,
 * or null. The chosen subclass's applyColor sets the component background from UI settings.
 */
package jcolumn;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;

import belvalio.UISettings;

import jutils.StringUtils;

import trader.common.ContractText;

public abstract class ColorCode
{
    /**
     * Shared by every call because the instances hold only a label; colorCodeFor hands out one of
     * these two or null.
     */
    private static final ColorCode inTheMoney = new InTheMoneyColorCode("in the money");

    private static final ColorCode outOfTheMoney = new OutOfTheMoneyColorCode("out of the money");
    
    /**
     * Subclasses set the background; the settings passed in come from the contract's own app
     * context.
     */
    abstract void applyColor(final Component component, final UISettings settings);

    private final String label;
    
    ColorCode(String label)
    {
        this.label = label;
    }
    
    /**
     * Apply color code to Component based on whether
     * a call/put is in the money or not.
     * 
     * @return true if a color code has been applied
     */
    public static boolean applyColorCode(final Component component, final Contract2 ec)
    {
        boolean hasColor = false;
        if ( ec == null )
        {
            return hasColor;
        }

        if ( !ec.hasPrice() )
        {
            return hasColor;
        }
        // The on/off switch is read from the global AppContext, while the colors below come from
        // ec's app context.
        if ( AppContext.getInstance().getSettings().getUiSettings().getColorOptions() )
        {
            ColorCode colorCode = colorCodeFor(ec);
            if ( colorCode != null )
            {
                hasColor = true;
                colorCode.applyColor(component, ec.getAppContext().getSettings().getUiSettings());
            }
        }
        return hasColor;
    }

    private static ColorCode colorCodeFor(Contract2 ec)
    {
        if (ec == null  || ec.getUnderlying() == null )
        {
            StringUtils.warn("ec " + ec + " or underlying ec " + (( ec == null) ?"unknown" : ec.getName() ) + "is null - should not happen");
            return null;
        }
        double strikePrice = ContractText.getValue(ec);
        
        final Contract2 underlying = ec.getUnderlying();

        double underlyingPrice = underlying.getMarket().getPriceValue();
        // Double.MAX_VALUE marks a price with no value and is left unscaled; multiplying it would
        // overflow to infinity and slip past the check below.
        if ( underlyingPrice != Double.MAX_VALUE )
        {
            underlyingPrice *= underlying.getContractSpec().getMultiplier();
        }

        // result stays 0 when either price has no value, which yields null and no color. Example:
        // underlying 1.25 with multiplier 100 becomes 125.0 and is compared with the strike value.
        int result = 0;
        if (underlyingPrice != Double.MAX_VALUE && strikePrice != Double.MAX_VALUE)
        {
            result = ec.getColorRule().compare(underlyingPrice, strikePrice);
        }
        // The sign of the rule's comparison is mapped by side: side '1' is in the money when
        // result is positive, and any other side is in the money when it is negative.
        if (result > 0)
        {
            return (ec.getSide() == '1') ? ColorCode.inTheMoney : outOfTheMoney;
        }
        if ( result < 0 )
        {
            return ec.getSide() == '1' ? outOfTheMoney : inTheMoney;
        }
        return null;
    }

    public String toString()
    {
        return "ColorCode [" + label + ']';
    }
}
