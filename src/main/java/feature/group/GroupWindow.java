package feature.group;

public class GroupWindow {
    public GroupWindow(Object arg0, Object arg1, Object name, Object arg3) {
    }
}
