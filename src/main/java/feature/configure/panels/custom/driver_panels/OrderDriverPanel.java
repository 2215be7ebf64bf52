/*
 * Builds the order-driver configuration page, adding rows in constructor order; some rows depend
 * on the application context. A short-sell reset button appears only when short selling and its
 * reset are both allowed, and it starts disabled when no short-sale entries are stored. The
 * create-order-ticket row needs both the blotter window and the Blotter feature key. Its control
 * is disabled whenever isCreateOrderAllowed reports a forced or default blotter. The basis-quote
 * check box is disabled when the feature set locks basis quotes.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import feature.selector.FeatureKey;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import jfix.QaFeatureSet;
import trader.action.AbstractAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Panel control for order driver stuff.
 */
public class OrderDriverPanel extends ConfigPanel2
{
  public OrderDriverPanel()
  {
    add(new ReserveToggleItem(this, "Configuration_Property5"));
    add(new ConfigProperty6Item(this, "Configuration_Property6"));
    add(new ConfigProperty7Item(this, "Configuration_Property7"));
    add(new ConfigProperty9Item(this, "Configuration_Property9"));
    add(new ConfigProperty11Item(this, "Configuration_Property11"));
    add(new RoundUsStocksItem(this, "Round_US_Stocks_to_100_Txt"));
    add(new ConfigProperty13Item(this, "Configuration_Property13"));
    add(new WorkspaceBooleanOption(this, "Monitor_basis_points"));
    // enabled first holds the short-sell permission, then the reset permission, and is later
    // overwritten by the blotter-window check.
    boolean enabled = getAppContext().canShortSell();
    if (enabled) {
      enabled = getAppContext().isShortSellResetAllowed();
      if (enabled) {
        // The action is kept in a variable so it can be enabled or disabled after its button has
        // been created.
        AbstractAction resetAction = new ResetShortSellAction(this, new DescriptionTag("Reset_Short_Sell"));
        JPanel buttonPanel = new JPanel();
        // The trailing glue keeps the button at the left edge.
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(resetAction.createButton());
        buttonPanel.add(Box.createHorizontalGlue());
        add(buttonPanel);
        // The button starts disabled when there are no short-sell entries, e.g. size 0 gives hasEntries =
        // 0, so not enabled.
        int hasEntries = getAppContext().getSettings().getShortSaleSettings().size() > 0 ? 1 : 0;
        resetAction.setEnabled(hasEntries != 0);
      }
    }
    // This overwrites the short-sell result, so the blotter rows do not depend on short-sell
    // permissions.
    enabled = getAppContext().getFeatureSet().isBlotterWindowEnabled();
    if ((enabled) && (getAppContext().getFeatureKeys().contains(FeatureKey.Blotter))) {
      ConfigItem ticketItem = new CreateOrderTicketItem(this, "Create_order_ticket");
      // a ticket that is forced on cannot be switched off
      ticketItem.getComponent().setEnabled(!isCreateOrderAllowed());
      add(ticketItem);
    }
    add(new ActionCheckBoxOption());
    add(new QuoteBookItem(this, TagConstants.QUOTE_BOOK.getText(), TagConstants.QUOTE_BOOK_DESC));
    ConfigItem basisQuoteItem = new BasisQuoteItem(this, TagConstants.BASIS_QUOTE.getText(), TagConstants.BASIS_QUOTE_DESC);
    add(basisQuoteItem);
    if (getAppContext().getFeatureSet().isBasisQuoteLocked()) {
      // The lock applies only when the row's component is a JCheckBox; any other component stays
      // enabled.
      if ((basisQuoteItem.getComponent() instanceof JCheckBox)) {
        ((JCheckBox)basisQuoteItem.getComponent()).setEnabled(false);
      }
    }

    add(new TagValueItem(this, TagConstants.TAG_VALUE.getText(), TagConstants.TAG_VALUE_DESC));
  }

  /**
   * Returns true when the feature set forces the blotter or makes it the default, and false only
   * when neither holds.
   */
  private boolean isCreateOrderAllowed()
  {
    QaFeatureSet featureSet = getAppContext().getFeatureSet();
    if ((!featureSet.isForceBlotter()) && 
      (!featureSet.isDefaultBlotter())) return false;

    return true;
  }

  /**
   * Gives CreateOrderTicketItem access to the private check for a given panel instance.
   */
  static boolean isCreateOrderAllowedFor(OrderDriverPanel panel) {
    return panel.isCreateOrderAllowed();
  }
}
