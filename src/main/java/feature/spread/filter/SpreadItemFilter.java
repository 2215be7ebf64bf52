package feature.spread.filter;

public class SpreadItemFilter {
}
