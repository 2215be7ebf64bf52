package belvalio;

public enum ShowOrderType {
}
