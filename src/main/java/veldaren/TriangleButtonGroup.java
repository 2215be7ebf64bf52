package veldaren;

/** A group of triangle buttons laid out along one axis. */
public class TriangleButtonGroup {

    /** The group's layout settings: whether its buttons stand along a vertical axis. */
    public static class Settings {
        private boolean vertical;

        public boolean isVertical() {
            return vertical;
        }
    }

    private final Settings settings = new Settings();

    static Settings settings(TriangleButtonGroup group) {
        return group.settings;
    }
}
