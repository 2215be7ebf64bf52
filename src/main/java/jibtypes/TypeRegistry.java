package jibtypes;

public class TypeRegistry {
}
