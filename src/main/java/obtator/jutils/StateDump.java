package obtator.jutils;

public class StateDump {
}
