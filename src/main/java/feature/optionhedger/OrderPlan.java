package feature.optionhedger;

public class OrderPlan extends LegOrder {
}
