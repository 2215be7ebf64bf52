package obtator.jutils;

public class DateUtils {
}
