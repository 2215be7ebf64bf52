package app.portfolio;

public class PositionTablePanel {
}
