package feature.spread.filter;

public class SpreadAccountFilter {
}
