package trader.action;

public class ButtonFactory {
}
