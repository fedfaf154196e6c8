package unnamed;

public class SampleBank {
}
