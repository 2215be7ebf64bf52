package solleza;

public class DataEngine {
}
