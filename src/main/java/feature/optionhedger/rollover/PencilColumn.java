package feature.optionhedger.rollover;

public class PencilColumn {
}
