package trader.alert.data;

/** One named value the alert watches, as the data tab shows it. */
public class DataItem {
    private final String name;
    private final Object value;

    public DataItem(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
