package trader.action;

public class ActionEntry {
}
