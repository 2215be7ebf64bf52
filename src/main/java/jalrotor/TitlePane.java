package jalrotor;

public class TitlePane {
}
