package belvalio;

public class WindowConfiguration {
}
