package trader.common;

public class ValueColoring {
}
