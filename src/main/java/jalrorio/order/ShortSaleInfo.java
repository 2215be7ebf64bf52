package jalrorio.order;

import java.util.ArrayList;
import java.util.List;

import jclient.ShortSaleSlot;

/**
 * The short sale data of an order: the slots its short sales are booked on with their
 * quantities, and the slots and quantities of its locates. An order ticket copies its own onto
 * the order, or clears them (null) when the order sells nothing short.
 */
public class ShortSaleInfo {
    private ShortSaleSlot[] slots;
    private int[] quantities;
    private ShortSaleSlot[] locateSlots;
    private int[] locateQuantities;
    private ShortSaleSlot[] records;

    public ShortSaleSlot[] getSlots() {
        return slots;
    }

    public void setSlots(ShortSaleSlot[] slots) {
        this.slots = slots;
    }

    public int[] getQuantities() {
        return quantities;
    }

    public void setQuantities(int[] quantities) {
        this.quantities = quantities;
    }

    public ShortSaleSlot[] getLocateSlots() {
        return locateSlots;
    }

    public void setLocateSlots(ShortSaleSlot[] locateSlots) {
        this.locateSlots = locateSlots;
    }

    public int[] getLocateQuantities() {
        return locateQuantities;
    }

    public void setLocateQuantities(int[] locateQuantities) {
        this.locateQuantities = locateQuantities;
    }

    /** The order's short sale slots booked for the account; none when it has no slots. */
    public ShortSaleSlot[] getSlotsFor(String account) {
        List found = new ArrayList();
        if (slots != null) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] != null && account != null && account.equals(slots[i].getAccount())) {
                    found.add(slots[i]);
                }
            }
        }
        return (ShortSaleSlot[]) found.toArray(new ShortSaleSlot[found.size()]);
    }

    /** The slots as the ticket sent them, kept while the ticket's own slots go back to their sizes. */
    public ShortSaleSlot[] getRecords() {
        return records;
    }

    public void setRecords(ShortSaleSlot[] records) {
        this.records = records;
    }
}
