package app.portfolio;

public class TableSelectionListener {
}
