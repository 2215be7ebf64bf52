package feature.configure;

public class TitlePane {
}
