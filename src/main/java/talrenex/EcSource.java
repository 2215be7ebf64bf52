package talrenex;

public class EcSource {
}
