package jsecdef;

public class ItemList {
}
