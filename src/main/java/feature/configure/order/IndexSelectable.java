package feature.configure.order;

public class IndexSelectable {
}
