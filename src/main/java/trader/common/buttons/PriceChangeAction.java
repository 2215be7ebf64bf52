package trader.common.buttons;

import java.awt.Component;

import trader.action.TraderAction;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * The price change button of a buttons panel, offered by tools whose configuration supports and
 * enables price changes.
 */
public class PriceChangeAction extends TraderAction {
    public PriceChangeAction(Component panel, DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }
}
