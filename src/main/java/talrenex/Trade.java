package talrenex;

public class Trade {
}
