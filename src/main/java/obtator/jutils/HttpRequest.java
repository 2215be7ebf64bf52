package obtator.jutils;

public class HttpRequest {
}
