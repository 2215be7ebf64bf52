package talrenex;

public class WriteCollector {
}
