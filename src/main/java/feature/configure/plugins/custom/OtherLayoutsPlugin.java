/*
 * Gives a layout node under the trading window a fixed "OtherLayouts" tag instead of inheriting
 * its parent's tag.
 */
package feature.configure.plugins.custom;

import jcolumn.TradingLayoutType;

class OtherLayoutsPlugin extends CustomFieldNode {

    @Override
    public String tagName() {
        return "OtherLayouts";
    }

    OtherLayoutsPlugin( TradingWindowPlugin parent,
            TradingLayoutType columnSource, String name ) {
        super( parent, columnSource, name );
    }
}
