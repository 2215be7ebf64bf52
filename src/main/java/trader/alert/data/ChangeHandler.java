package trader.alert.data;

public interface ChangeHandler {
}
