package renretec;

public class UnderlyingRow {
}
