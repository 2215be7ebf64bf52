package norveza;

public class ItemAction {
}
