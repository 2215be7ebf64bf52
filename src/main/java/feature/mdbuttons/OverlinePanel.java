package feature.mdbuttons;

public class OverlinePanel {
}
