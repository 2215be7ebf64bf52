package obtator.jutils;

public class DateFormatter {
}
