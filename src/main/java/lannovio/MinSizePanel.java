/*
 * A contract view tied to its owning book window that reports a zero minimum size, so layouts may
 * shrink it fully.
 */
package lannovio;

import java.awt.Dimension;

import jclient.Contract2;

import trader.common.ContractView;
import trader.common.TradingContext;

class MinSizePanel extends ContractView {
    final DeepBookWindow2 owner;

    MinSizePanel(DeepBookWindow2 owner, TradingContext context, Contract2 contract, boolean enabled) {
        super(context, contract, enabled);
        this.owner = owner;
    }

    @Override
    public Dimension getMinimumSize() { return new Dimension(); }
}
