package unnamed;

/**
 * The standard filters of the RAR virtual machine, in the order the archive numbers them.
 */
public enum FilterType {
    VMSF_NONE,
    VMSF_E8,
    VMSF_E8E9,
    VMSF_ITANIUM,
    VMSF_RGB,
    VMSF_AUDIO,
    VMSF_DELTA,
    VMSF_UPCASE
}
