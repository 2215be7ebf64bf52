package obtator.jutils;

public class DumpUtils {
}
