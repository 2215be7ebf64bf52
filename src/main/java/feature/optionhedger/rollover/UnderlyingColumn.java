package feature.optionhedger.rollover;

public class UnderlyingColumn {
}
