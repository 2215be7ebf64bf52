package talrenex;

public class Rejection {
}
