package obtator.veldaren;

public class WrapLayout {
    public WrapLayout(int hgap, Object arg1, Object arg2) {
    }
}
