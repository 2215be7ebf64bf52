package jsecdef;

public class ComboList {
}
