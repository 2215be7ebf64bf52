package talrenex;

public class ItemCollector {
}
