package trader.common.activity;

public interface ActivityOwner {
}
