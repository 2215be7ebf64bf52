/*
 * The select method first checks the list, then picks its scan by price: an exact-strike match, or
 * a threshold scan against the underlying's market price. A winner that is not already a SecDef is
 * copied into one. Both scans skip list entries that are not SecurityDefinition.
 */
package feature.optionhedger;

import java.util.Iterator;
import java.util.List;

import jclient.Contract2;

import jsecdef.SecDef;
import jsecdef.SecurityDefinition;

/**
 * Picks one option by strike. With a price given, the option of that very strike. Without one
 * (Double.MAX_VALUE), a call takes the lowest strike at least the given percent above the
 * underlying's market price, and a put the highest strike at least that percent below it.
 */
public class StrikeSelector {
    private final Object underlying;
    private final char right;
    private final double price;
    /**
     * A whole percent offset from the market price, so 10 means 10%.
     */
    private final int percentAbove;

    public StrikeSelector(Object underlying, char right, double price, int percentAbove) {
        this.underlying = underlying;
        this.right = right;
        this.price = price;
        this.percentAbove = percentAbove;
    }

    /**
     * @return the picked option, or null when none fits
     */
    public SecDef select(List candidates) {
        if (candidates == null) {
            return null;
        }
        // Double.MAX_VALUE in price means no strike was given, and the market price is read only
        // on that path.
        SecurityDefinition best = price != Double.MAX_VALUE ? sameStrike(candidates) : byPercent(candidates, marketPrice());
        return best == null ? null : toSecDef(best);
    }

    private SecurityDefinition sameStrike(List candidates) {
        for (Iterator it = candidates.iterator(); it.hasNext();) {
            Object o = it.next();
            // Strikes are compared with exact double equality, and the first match in list order
            // wins.
            if (o instanceof SecurityDefinition && ((SecurityDefinition) o).getStrike() == price) {
                return (SecurityDefinition) o;
            }
        }
        return null;
    }

    SecurityDefinition byPercent(List candidates, double marketPrice) {
        // The check !(marketPrice > 0) also rejects NaN, and MAX_VALUE is what marketPrice returns
        // for an underlying that is not a Contract2, so select then gives null.
        if (!(marketPrice > 0) || marketPrice == Double.MAX_VALUE) {
            return null;
        }
        boolean call = ExpirationSelector.isCall(right);
        // Example: with market 50 and percent 10, a call's limit is 50*110/100=55 and a put's is
        // 50*90/100=45.
        double limit = call ? marketPrice * (100 + percentAbove) / 100 : marketPrice * (100 - percentAbove) / 100;
        SecurityDefinition best = null;
        for (Iterator it = candidates.iterator(); it.hasNext();) {
            Object o = it.next();
            if (!(o instanceof SecurityDefinition)) {
                continue;
            }
            SecurityDefinition option = (SecurityDefinition) o;
            double strike = option.getStrike();
            // Strikes on the wrong side of the limit are skipped; a strike equal to the limit is
            // kept.
            if (call ? strike < limit : strike > limit) {
                continue;
            }
            // Keeps the strike nearest the limit, and on a tie the earlier one stays. Example:
            // call strikes 60, 55, 52 with limit 55: 52 is skipped, 60 is replaced by 55.
            if (best == null || (call ? strike < best.getStrike() : strike > best.getStrike())) {
                best = option;
            }
        }
        return best;
    }

    private double marketPrice() {
        return underlying instanceof Contract2 ? ((Contract2) underlying).getPrice() : Double.MAX_VALUE;
    }

    private static SecDef toSecDef(SecurityDefinition option) {
        // Returned as it is, with no copy made.
        if (option instanceof SecDef) {
            return (SecDef) option;
        }
        // Only the listed fields are copied; all others keep the values a new SecDef starts with.
        SecDef def = new SecDef();
        def.setConid(option.getConid());
        def.setSymbol(option.getSymbol());
        def.setSecType(option.getSecType());
        def.setExchange(option.getExchange());
        def.setCurrency(option.getCurrency());
        def.setLocalSymbol(option.getLocalSymbol());
        def.setExpiry(option.getExpiry());
        def.setStrike(option.getStrike());
        def.setRight(option.getRight());
        def.setMultiplier(option.getMultiplier());
        return def;
    }
}
