package feature.configure.order;

public class SelectionListener {
}
