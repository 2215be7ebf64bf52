package obtator.jconnection;

public class Dispatcher {
}
