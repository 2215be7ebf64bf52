package norrivio.attribs;

public class CustomerAccount {
}
