package talrenex;

public class MenuEnabler {
}
