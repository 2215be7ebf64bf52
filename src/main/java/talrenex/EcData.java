package talrenex;

public class EcData {
}
