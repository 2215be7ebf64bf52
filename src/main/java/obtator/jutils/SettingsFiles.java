package obtator.jutils;

public class SettingsFiles {
}
