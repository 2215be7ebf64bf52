package trader.alert.action;

public class AccessTag {
}
