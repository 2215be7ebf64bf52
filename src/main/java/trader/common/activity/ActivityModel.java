package trader.common.activity;

public class ActivityModel {
}
