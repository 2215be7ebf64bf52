package app.portfolio;

public class PositionKey {
}
