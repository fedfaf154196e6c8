package unnamed;

/**
 * An operand of a RAR VM instruction: its type (1 register, 2 immediate, 3 register-relative
 * memory), the register, the value and the memory offset.
 */
public class RarOperand {
    public int type;
    public int register;
    public int value;
    public int offset;
}
