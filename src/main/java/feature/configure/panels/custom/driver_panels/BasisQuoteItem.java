/*
 * Binds the quote settings' basis-quote flag to a configuration row that also carries a spacer and
 * an open-panel button. getValue boxes the stored flag, and setValue writes it back only while
 * isEnabled() reports true.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

class BasisQuoteItem extends ConfigItem
{
  final OrderDriverPanel owner;

  BasisQuoteItem(OrderDriverPanel owner, String name, DescriptionTag unitTag)
  {
    super(name, unitTag);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getQuoteSettings().isBasisQuote());
  }

  @Override
  protected void setValue(Object value) {
    // While the row is disabled, setValue drops the incoming value and leaves the stored flag
    // unchanged.
    if (isEnabled()) {
      // A non-Boolean value throws ClassCastException, and null throws NullPointerException on
      // unboxing.
      boolean basisQuote = ((Boolean)value).booleanValue();
      ConfigPanel.getAppContext().getSettings().getQuoteSettings().setBasisQuote(basisQuote);
    }
  }

  @Override
  protected void addExtraComponents() {
    // The spacer sits between the row's own control and the open-panel button added next.
    add(SwingUtils.createSpacer());
    add(new OpenPanelAction(this, TagConstants.OPEN_PANEL).createButton());
  }
}
