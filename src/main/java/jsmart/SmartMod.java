package jsmart;

public class SmartMod {
}
