package solleza.settings;

public class StudyTypes
{
}
