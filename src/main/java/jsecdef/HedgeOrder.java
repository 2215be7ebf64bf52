package jsecdef;

public class HedgeOrder {
}
