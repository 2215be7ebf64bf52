package trader.alert.data;

public class Condition {
}
