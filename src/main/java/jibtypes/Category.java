package jibtypes;

public class Category {
}
