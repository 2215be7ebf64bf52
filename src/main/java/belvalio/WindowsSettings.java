package belvalio;

public class WindowsSettings {
}
