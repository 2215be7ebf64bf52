package feature.optionhedger;

public interface HedgeItem {
}
