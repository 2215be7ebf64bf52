package talrenex;

public class PositionItem {
}
