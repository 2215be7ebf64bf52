/*
 * Order filter that accepts an order only when its contract has a non-empty code whose parsed
 * value, as text, equals the stored symbol.
 */
package jclient;

import jfix.OrderCode;
import jutils.StringUtils;

public class CodeMatchFilter implements jclient.OrderFilter2 {
    private final String symbol;

    public CodeMatchFilter(String symbol) {
        this.symbol = symbol;
    }

    public boolean matches(Order order) {
        if (StringUtils.isNotEmpty(order.getContract().getCode())) {
            // Concatenating with "" turns the parsed value into a string so the comparison is by
            // text.
            if (StringUtils.areEqual(this.symbol, "" + new OrderCode(order.getContract().getCode()
                    ).getValue())) {
                return true;
            }
        }
        return false;
    }
}
