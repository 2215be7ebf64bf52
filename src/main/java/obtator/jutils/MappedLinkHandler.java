package obtator.jutils;

public class MappedLinkHandler {
}
