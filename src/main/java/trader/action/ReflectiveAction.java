package trader.action;

public class ReflectiveAction {
}
