package obtator.jutils;

public class StringSink {
}
