package belvalio;

public interface IExportSettings {
}
