package belvalio;

public class ApiSettings {
}
