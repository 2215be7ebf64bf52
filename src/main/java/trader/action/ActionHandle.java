package trader.action;

public class ActionHandle {
}
