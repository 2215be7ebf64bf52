package feature.diagnostics;

public class WindowHandler {
}
