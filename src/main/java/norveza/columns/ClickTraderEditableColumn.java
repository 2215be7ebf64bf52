package norveza.columns;

public class ClickTraderEditableColumn {
}
