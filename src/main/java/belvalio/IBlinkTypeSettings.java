package belvalio;

public interface IBlinkTypeSettings {
}
