package trader.action;

public class ActionResult {
}
