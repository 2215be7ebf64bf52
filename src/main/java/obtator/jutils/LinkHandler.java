package obtator.jutils;

public class LinkHandler {
}
