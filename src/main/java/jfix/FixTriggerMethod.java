package jfix;

public class FixTriggerMethod {
    public static final FixTriggerMethod DEFAULT = new FixTriggerMethod("DEFAULT");

    private final String name;

    protected FixTriggerMethod(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
