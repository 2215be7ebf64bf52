package talrenex;

public class FilterToggleListener {
}
