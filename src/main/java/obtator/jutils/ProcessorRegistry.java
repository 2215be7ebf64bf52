package obtator.jutils;

public class ProcessorRegistry {
}
