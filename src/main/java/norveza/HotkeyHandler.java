package norveza;

public class HotkeyHandler {
}
