package norveza.columns.renders;

public class HotkeyCursors {
}
