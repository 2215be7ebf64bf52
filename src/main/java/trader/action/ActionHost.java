package trader.action;

public interface ActionHost {
}
