/*
 * A settings tree node for the trader settings' SLB config. It adds one custom field node for the
 * stock loan layout, labelled with the STOCK_LOAN key held in a static field.
 */
package feature.configure.plugins.custom.section;

import feature.configure.plugins.custom.CustomFieldNode;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.SettingsConfigNode;

import javax.swing.JTree;

import jcolumn.TradingLayoutType;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

public class StockLoanBorrowSection extends SettingsConfigNode {
 
    /**
     * Set by the static initializer when the class is initialized, so it is filled before any
     * constructor reads it. Being public and non-final, other code can reassign it.
     */
    public static String stockLoanTag;

    @Override
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.STOCK_LOAN;
    }

    @Override
    public String tagName() {
        return "Stock_Loan_Borrow";
    }

    @Override
    public String description() {
        return slbDesc;
    }

    public StockLoanBorrowSection(GenericConfigNode parent) {
        super(parent, appContext().getSettings().getTraderSettings().getSlbConfig(), false);
        // The node is registered through addPanel and labelled with stockLoanTag's current value.
        addPanel(new CustomFieldNode(this, TradingLayoutType.STOCK_LOAN_LAYOUT, stockLoanTag));
    }

    static {
    	stockLoanTag = TagConstants.STOCK_LOAN.key();
    }
}
