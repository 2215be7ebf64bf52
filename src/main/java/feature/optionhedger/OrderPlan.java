package feature.optionhedger;

public class OrderPlan {
}
