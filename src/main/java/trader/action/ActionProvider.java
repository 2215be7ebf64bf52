package trader.action;

public interface ActionProvider {
}
