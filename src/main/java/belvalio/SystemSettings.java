package belvalio;

public class SystemSettings {
}
