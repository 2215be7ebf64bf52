package obtator.teltelio;

public class Easing {
}
