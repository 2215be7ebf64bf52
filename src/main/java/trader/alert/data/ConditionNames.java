package trader.alert.data;

public class ConditionNames {
}
