package obtator.jutils;

public class MenuController {
}
