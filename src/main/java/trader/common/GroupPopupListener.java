package trader.common;

public class GroupPopupListener {
}
