package trader.common;

public class RolloverMouseListener {
}
