package lannovio;

public class TitlePane {
}
