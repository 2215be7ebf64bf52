package calrelor;

public class LogicChangeListener {
}
