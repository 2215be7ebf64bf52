package trader.order.fa;

public class AllocationPage {
    /** The id of the allocation page of the order dialog. */
    public static final String ID = "Allocation";
}
