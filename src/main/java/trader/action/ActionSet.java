package trader.action;

public class ActionSet {
}
