package talrenex;

public class TreeView {
}
