package belvalio;

public enum CompletedOrderBlinkType {
}
