package trader.common;

public class ToggleListener {
}
