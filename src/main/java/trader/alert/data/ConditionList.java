package trader.alert.data;

public class ConditionList {
}
