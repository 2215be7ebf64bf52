package lannovio;

public class RestrictedWindow {
}
