package app.portfolio;

public class PositionUpdate {
}
