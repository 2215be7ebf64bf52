package feature.configure.panels.custom;

public class ClearingProfilesPanel {
}
