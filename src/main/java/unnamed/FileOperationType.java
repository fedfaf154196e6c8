package unnamed;

/**
 * What one line of a patch list does: unpack a RAR into the data folder, copy a file into the
 * folder (FLD) or delete it there, merge a GRF into the archive or delete from it.
 */
public enum FileOperationType {
    RAR,
    FLD,
    FLD_DELETE,
    GRF,
    GRF_DELETE
}
