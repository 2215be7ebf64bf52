package trader.alert.wizard;

public class ConditionSection {
}
