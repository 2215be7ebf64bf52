package portfolio;

public class DataChangeListener {
}
