package feature.blotter;

public class OrderDialog {
}
