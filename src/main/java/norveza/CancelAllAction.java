package norveza;

public class CancelAllAction {
}
