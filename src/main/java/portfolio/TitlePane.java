package portfolio;

public class TitlePane {
}
