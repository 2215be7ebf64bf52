package obtator.veldaren;

public class UniformButtons {
}
