package jalrotor.base;

public class ExpandableRowRenderer {
}
