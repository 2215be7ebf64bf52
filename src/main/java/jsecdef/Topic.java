package jsecdef;

public class Topic {
}
