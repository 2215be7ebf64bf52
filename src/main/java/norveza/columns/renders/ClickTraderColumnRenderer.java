package norveza.columns.renders;

public class ClickTraderColumnRenderer {
}
