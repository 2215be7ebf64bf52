package trader.quotematrix;

public class PickWindowItem {
}
