package belvalio;

public enum DisplayType {
}
