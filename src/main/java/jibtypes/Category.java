package jibtypes;

public class Category {
    public static final Category PRIMARY = new Category("PRIMARY");

    private final String name;

    protected Category(String name) {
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
