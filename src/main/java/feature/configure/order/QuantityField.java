package feature.configure.order;

public class QuantityField {
}
