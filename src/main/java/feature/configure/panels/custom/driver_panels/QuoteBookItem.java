package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;

/**
 * Quote book row in the quote settings; null or non-Boolean input throws.
 */
class QuoteBookItem extends ConfigItem
{
  final OrderDriverPanel owner;

  QuoteBookItem(OrderDriverPanel paramOrderDriverPanel, String paramString, DescriptionTag paramDescriptionTag)
  {
    super(paramString, paramDescriptionTag);
    this.owner = paramOrderDriverPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getQuoteSettings().isQuoteBook());
  }

  @Override
  protected void setValue(Object paramObject) {
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().getSettings().getQuoteSettings().setQuoteBook(bool);
  }
}
