package jalrorio;

/**
 * A strategy parameter that holds the choice made, one of the choices it is made with.
 */
public class ChoiceParam {
    private Object value;

    public ChoiceParam(String[] choices, Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
