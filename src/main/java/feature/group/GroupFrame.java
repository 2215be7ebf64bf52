package feature.group;

public class GroupFrame {
}
