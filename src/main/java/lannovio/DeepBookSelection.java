/*
 * Carries the size and price of a picked deep book row along with its contract.
 * DeepBookHotkeys.createOrder uses the size when the order's size is 0, and the price when its
 * price type is MKT_DEPTH_PRICE.
 */
package lannovio;

import jclient.Contract2;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

public class DeepBookSelection extends Selection
{

    public DeepBookSelection(Contract2 ticker, SelectionProvider provider)
    {
        super(ticker, provider);
    }

    public int getSize()
    {
        return size;
    }

    public double getPrice()
    {
        return price;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    private int size;
    private double price;
}
