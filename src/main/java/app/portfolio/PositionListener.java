package app.portfolio;

public interface PositionListener {
}
