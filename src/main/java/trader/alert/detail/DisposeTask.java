package trader.alert.detail;

public class DisposeTask {
}
