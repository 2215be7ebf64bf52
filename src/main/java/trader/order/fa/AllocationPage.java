package trader.order.fa;

public class AllocationPage {
}
