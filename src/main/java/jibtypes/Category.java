package jibtypes;

/** An order's category as an execution report gives it (the primary order of its fills); see OrderCategory. */
public class Category extends OrderCategory {
    public static final Category PRIMARY = new Category("PRIMARY");

    protected Category(String name) {
        super(name);
    }
}
