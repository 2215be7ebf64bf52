package belvalio;

public enum RefreshInterval {
}
