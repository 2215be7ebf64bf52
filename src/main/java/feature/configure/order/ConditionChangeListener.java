package feature.configure.order;

public class ConditionChangeListener {
}
