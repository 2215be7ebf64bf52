package renretec;

public class SearchKeyListener {
}
