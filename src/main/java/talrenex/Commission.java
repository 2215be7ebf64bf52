package talrenex;

public class Commission {
}
