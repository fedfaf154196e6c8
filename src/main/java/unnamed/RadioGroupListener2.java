package unnamed;

// g4 shell
public class RadioGroupListener2 {
}
