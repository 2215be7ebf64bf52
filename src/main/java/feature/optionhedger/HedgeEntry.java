package feature.optionhedger;

public class HedgeEntry {
}
