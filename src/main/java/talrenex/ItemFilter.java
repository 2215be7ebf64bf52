package talrenex;

public class ItemFilter {
}
