package solleza;

public class GraphSettingsUtil {
}
