package obtator.jclient;

public interface ClientWindow {
}
