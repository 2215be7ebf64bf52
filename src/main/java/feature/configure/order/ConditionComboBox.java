package feature.configure.order;

public class ConditionComboBox {
}
