package unnamed;

/**
 * TODO
 */
public class ContractEntry {
}
