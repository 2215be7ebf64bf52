package solleza;

public class StateNotifier {
}
