package jsecdef;

public class TopicList {
}
