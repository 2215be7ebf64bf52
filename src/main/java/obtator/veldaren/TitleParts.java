package obtator.veldaren;

public class TitleParts {
}
