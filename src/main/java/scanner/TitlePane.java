package scanner;

public interface TitlePane
{
}
