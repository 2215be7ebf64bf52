package trader.alert.detail;

public class LoadExpressionTask {
}
