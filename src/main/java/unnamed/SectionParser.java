package unnamed;

/**
 * Handler of table slot 55, among the status packets after 0xB0 and 0xB1: a stat's base and bonus
 * (0x141, read by StatusUpdatePacket).
 */
public class SectionParser extends StatusUpdatePacket {
}
