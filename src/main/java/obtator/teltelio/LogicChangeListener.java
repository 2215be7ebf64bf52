package obtator.teltelio;

public class LogicChangeListener {
}
