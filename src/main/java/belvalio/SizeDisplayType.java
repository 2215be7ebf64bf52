package belvalio;

public enum SizeDisplayType {
}
