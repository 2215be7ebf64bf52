package norveza;

public class ClickTraderView {
}
