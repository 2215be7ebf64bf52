package trader.action;

public interface ActionSupport {
}
