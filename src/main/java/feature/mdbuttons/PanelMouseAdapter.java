package feature.mdbuttons;

public class PanelMouseAdapter {
}
