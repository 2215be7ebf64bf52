package jsecdef;

public class AccessTag {
}
