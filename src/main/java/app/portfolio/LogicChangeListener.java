package app.portfolio;

public class LogicChangeListener {
}
