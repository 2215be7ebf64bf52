package trader.common.activity;

public class ActivityInfo {
}
