package norveza;

public class CloseAction {
}
