package belvalio;

public enum WindowGroup {
}
