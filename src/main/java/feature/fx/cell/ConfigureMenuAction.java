/*
 * Action with the configure icon that pops up a menu of two HotkeyMenuAction items, one for order
 * defaults and one for price display. Both items are bound to the same OrderProcessor, so choosing
 * either one acts through that owner's cell.
 */
package feature.fx.cell;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;

import pelbetec.ConfigureFXPriceDisplayAction;
import pelbetec.ConfigureOrderDefaultsAction;

import veldaren.TitlePopupMenu;

import trader.action.SimpleAction;
import trader.common.IconRegistry;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

final class ConfigureMenuAction
  extends SimpleAction
{
  private final JPopupMenu menu = new TitlePopupMenu();
  private final SimpleAction priceDisplayAction;
  private final SimpleAction orderDefaultsAction;
  final OrderProcessor owner;
  
  private ConfigureMenuAction(OrderProcessor owner)
  {
    super(IconRegistry.CONFIGURE_ICON);
    this.owner = owner;
    priceDisplayAction = new HotkeyMenuAction(this.owner, new DescriptionTag("Configure_Price_Display"), new ConfigureFXPriceDisplayAction());
    orderDefaultsAction = new HotkeyMenuAction(this.owner, TagConstants.CONFIGURE_ORDER_DEFAULTS, new ConfigureOrderDefaultsAction());
    
    // Order defaults is added first, so it appears above price display in the menu.
    menu.add(orderDefaultsAction.toMenuItem());
    menu.add(priceDisplayAction.toMenuItem());
  }
  
  @Override
  public void perform(ActionEvent e)
  {
    // The menu opens at the source component's bottom-right corner, and the event source must be a
    // Component for the cast.
    Component btn = (Component)e.getSource();
    menu.show(btn, btn.getWidth(), btn.getHeight());
  }
  
  /**
   * This package constructor ignores the access argument and delegates to the private constructor.
   */
  ConfigureMenuAction(OrderProcessor owner, OrderProcessorAccess access)
  {
    this(owner);
  }
}
