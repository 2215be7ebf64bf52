package jalrorio;

/**
 * A strategy parameter that holds one of a fixed set of choices.
 */
public class ChoiceParam {
    private final String[] choices;
    private Object value;

    public ChoiceParam(String[] choices, Object value) {
        this.choices = choices;
        this.value = value;
    }

    public String[] getChoices() {
        return choices;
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
