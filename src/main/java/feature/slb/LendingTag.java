package feature.slb;

public class LendingTag {
}
