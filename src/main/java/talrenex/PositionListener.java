package talrenex;

public interface PositionListener {
}
