package feature.market;

public class SizeParser {
}
