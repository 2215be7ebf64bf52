package feature.configure.panels.generic;

public interface HotkeyHandler {
}
