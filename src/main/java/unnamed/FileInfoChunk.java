package unnamed;

/*
 * FileInfoChunk
 * 
 * This class represents a chunk containing file metadata
 */
public class FileInfoChunk extends BlockHeader2 {
    /*
     * Content file type identifier
     * 
     * Represents the type or format of the data file
     */
    public int fileType;
    
    /*
     * Creator identifier
     * 
     * Identifies who or what created this file
     */
    public int creator;

    /*
     * Constructor
     * 
     * @param header The base block header
     * @param data The chunk data containing file information
     */
    public FileInfoChunk(BlockHeader2 header, byte[] data) {
        // First, initialize the base block structure
        super(header);

        // Extract file type information from the first 4 bytes
        fileType = StringTable.readInt(data, 0);
        
        // Extract creator information from the next 4 bytes
        creator = StringTable.readInt(data, 4);
    }

    /**
     * Prints the base block first, then one line per field as a label followed by the decimal int
     * value, e.g. a fileType of 7 prints "filetype: 7" and a creator of 3 prints "creator :3".
     */
    @Override
    public void display() {
        // First, display the base block information
        super.display();

        // Build the file type display message using string builder
        StringBuilder builder = StringHelper.newBuilder("filetype: ");
        
        // Get the file type value
        int fileTypeValue = fileType;
        
        // Check if builder is null (unlikely but checked)
        if (builder == null) {
            new ContextHelper().log();
            return;
        }
        
        // Append the file type value
        builder.append(fileTypeValue);
        
        // Check for null again
        if (builder == null) {
            new AlphaHandler().setAutoMirrored(true);
            return;
        }
        
        // Convert to string and display
        DebugLog2.log(builder.toString());

        // Build the creator display message
        builder = new StringBuilder();
        
        // Check if builder is null (unlikely but checked)
        if (builder == null) {
            new AlphaHandler().onLevelChange(2);
            return;
        }
        
        // Append creator label
        builder.append("creator :");
        
        // Get the creator value
        int creatorValue = creator;
        
        // Check for null again
        if (builder == null) {
            new ByteMixer2().mix();
            return;
        }
        
        // Append the creator value
        builder.append(creatorValue);
        
        // Check for null again
        if (builder == null) {
            new GlobalLayoutVisibilityTracker().onGlobalLayout();
            return;
        }
        
        // Convert to string and display
        DebugLog2.log(builder.toString());
    }
}
