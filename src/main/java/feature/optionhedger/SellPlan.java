package feature.optionhedger;

public class SellPlan extends HedgeEntry {
}
