package belvalio;

public interface ICleanupSettings {
}
