package norrivio.attribs;

public class ClearingAccount {
}
