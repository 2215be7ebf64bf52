package trader.common;

public class PassiveBoxListener {
}
