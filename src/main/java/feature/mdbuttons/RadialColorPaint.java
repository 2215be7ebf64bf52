package feature.mdbuttons;

public class RadialColorPaint {
}
