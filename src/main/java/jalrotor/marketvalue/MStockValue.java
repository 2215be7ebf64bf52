package jalrotor.marketvalue;

public class MStockValue {
}
