package belvalio;

public enum ExportType {
}
