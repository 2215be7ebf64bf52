package renretec;

public class UnderlyingSource {
}
