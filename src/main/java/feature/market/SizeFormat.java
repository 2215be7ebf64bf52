package feature.market;

public class SizeFormat {
}
