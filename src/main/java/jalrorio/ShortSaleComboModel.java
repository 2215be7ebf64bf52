package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;
import jclient.ShortSaleSlot;

import trader.order.entry.OrderContext;

/**
 * The model of a combination ticket that sells short: a slot for each stock leg the combination
 * sells, on the order's account, sized the leg's ratio times the order's size. Each slot starts
 * from the order's own short sale slot (its source, hedge and location), when it has one.
 */
public class ShortSaleComboModel extends ComboModel {
    public ShortSaleComboModel(OrderContext context, Order order) {
        super(context, order, shortSlots(order));
    }

    private static ShortSaleSlot[] shortSlots(Order order) {
        List slots = new ArrayList();
        ComboLegs legs = order == null ? null : order.getComboLegs();
        for (int i = 0; legs != null && i < legs.size(); i++) {
            ComboLeg leg = legs.getLeg(i);
            if (leg.getType() != jfix.OrderType.STOCK || leg.isBuy(order.getSide()) || leg.getContract() == null) {
                continue;
            }
            ShortSaleSlot own = order.getShortSaleSlot();
            ShortSaleSlot slot = own != null ? own.copy() : new ShortSaleSlot();
            slot.setSymbol(leg.getContract().getSymbol());
            slot.setAccount(order.getAccount());
            slot.setSize(leg.getRatio() * order.getQuantity());
            slot.setOldSize(slot.getSize());
            slots.add(slot);
        }
        return (ShortSaleSlot[]) slots.toArray(new ShortSaleSlot[slots.size()]);
    }
}
