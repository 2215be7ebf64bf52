package renretec;

public class SearchTimerTask {
}
