package norveza.columns;

public class ClickTraderAdvOrderColumn {
}
