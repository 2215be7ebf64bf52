package trader.action;

public class ActionGroupButton {
}
