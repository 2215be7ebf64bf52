package feature.group;

public class GroupedFrame {
    public GroupedFrame(Object arg0, Object arg1, Object arg2, Object arg3) {
    }
}
