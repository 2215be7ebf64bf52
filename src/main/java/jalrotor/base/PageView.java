package jalrotor.base;

public class PageView {
}
