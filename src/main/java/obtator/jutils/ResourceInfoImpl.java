package obtator.jutils;

public class ResourceInfoImpl {
}
