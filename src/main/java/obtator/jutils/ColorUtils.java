package obtator.jutils;

public class ColorUtils {
}
