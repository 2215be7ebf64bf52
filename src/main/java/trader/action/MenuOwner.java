package trader.action;

public interface MenuOwner {
}
