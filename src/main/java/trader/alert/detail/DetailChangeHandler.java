package trader.alert.detail;

public class DetailChangeHandler {
}
