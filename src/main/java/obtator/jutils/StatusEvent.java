package obtator.jutils;

public class StatusEvent {
}
