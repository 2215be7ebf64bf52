package app.portfolio;

public class PositionCallback {
}
