package feature.blotter.crossorder;

public class CrossOrderConfirmSettings {
}
