package norveza;

public class ClickTraderController {
}
