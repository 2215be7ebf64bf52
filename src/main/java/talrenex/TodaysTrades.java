package talrenex;

public class TodaysTrades {
}
