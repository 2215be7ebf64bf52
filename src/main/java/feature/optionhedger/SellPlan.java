package feature.optionhedger;

public class SellPlan {
}
