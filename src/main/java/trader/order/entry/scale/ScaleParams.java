package trader.order.entry.scale;

/** The scale an order is sent with: the order size its levels are worked out from. */
public class ScaleParams extends norrivio.Attribute
{
    private int size;

    /** The order's size changed: the scale's levels are worked from it. */
    public void update(int size)
    {
        this.size = size;
    }
}
