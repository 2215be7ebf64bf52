/*
 * Binds the quote settings' quote-book flag to a boolean row that has a description tag. getValue
 * boxes the stored flag and setValue unboxes and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;

class QuoteBookItem extends ConfigItem
{
  final OrderDriverPanel owner;

  QuoteBookItem(OrderDriverPanel owner, String name, DescriptionTag description)
  {
    super(name, description);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getQuoteSettings().isQuoteBook());
  }

  @Override
  protected void setValue(Object value) {
    // A non-Boolean value throws ClassCastException, and null throws NullPointerException.
    boolean quoteBook = ((Boolean)value).booleanValue();
    ConfigPanel.getAppContext().getSettings().getQuoteSettings().setQuoteBook(quoteBook);
  }
}
