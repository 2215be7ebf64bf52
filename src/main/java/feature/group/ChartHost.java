package feature.group;

public class ChartHost {
    public ChartHost(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }
}
