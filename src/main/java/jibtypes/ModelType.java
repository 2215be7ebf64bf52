package jibtypes;

public class ModelType {
}
