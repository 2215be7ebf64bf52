package feature.optionhedger;

public interface HedgeRow {
}
