package obtator.jutils;

public class MenuAction {
}
