package feature.group;

public class GroupMessage {
}
