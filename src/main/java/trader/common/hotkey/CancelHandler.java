package trader.common.hotkey;

public interface CancelHandler {
}
