package feature.configure;

public class HotkeyCellRenderer {
}
