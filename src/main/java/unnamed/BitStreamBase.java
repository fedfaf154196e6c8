package unnamed;

public class BitStreamBase {
}
