package feature.market;

public class SizeFormatter {
}
