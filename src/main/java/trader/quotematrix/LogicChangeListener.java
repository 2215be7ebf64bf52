package trader.quotematrix;

public class LogicChangeListener {
}
