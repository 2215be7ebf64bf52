package feature.optionhedger;

public interface HedgeRowBase {
}
