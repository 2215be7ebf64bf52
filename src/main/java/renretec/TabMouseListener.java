package renretec;

public class TabMouseListener {
}
