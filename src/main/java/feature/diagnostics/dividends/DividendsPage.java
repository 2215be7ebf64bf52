package feature.diagnostics.dividends;

public class DividendsPage {
}
