package feature.ui;

public class MenuEntry {
}
