package talrenex;

public class Portfolio {
}
