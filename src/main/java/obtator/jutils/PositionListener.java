package obtator.jutils;

public class PositionListener {
}
