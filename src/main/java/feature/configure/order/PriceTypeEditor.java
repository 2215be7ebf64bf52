package feature.configure.order;

public class PriceTypeEditor {
}
