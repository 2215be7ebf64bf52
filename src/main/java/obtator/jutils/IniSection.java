package obtator.jutils;

public class IniSection {
}
