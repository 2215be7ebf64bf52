package jsecdef;

public class TopicFilterModel {
}
