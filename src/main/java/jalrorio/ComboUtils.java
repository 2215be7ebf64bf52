package jalrorio;

public class ComboUtils {
}
