/*
 * Italicises a cell's font when LimitPriceHolder applies to the order's type.
 */
package trader.order.confirm;

import norrivio.attribs.holder.LimitPriceHolder;

import java.awt.Font;

import jclient.Order;

class LimitPriceFontDecorator implements FontDecorator {

  final Order order;
  final DialogOwner owner;

  LimitPriceFontDecorator(DialogOwner owner, Order order) {
    this.owner = owner;
    this.order = order;
  }

  public void decorate(DecoratedCell cell) {
    if(LimitPriceHolder.appliesTo(this.order.getType())) {
      Font font = cell.getFont();
      // Style bit 2 is Font.ITALIC; OR-ing it in keeps any existing bold, so a bold cell becomes
      // bold italic.
      cell.setFont(font.deriveFont(font.getStyle() | 2));
    }
  }
}
