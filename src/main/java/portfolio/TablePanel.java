package portfolio;

public class TablePanel {
}
