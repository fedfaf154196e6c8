/*
 * Parses one configuration entry, given an id, a type token and a value, into an operation kind
 * and a file name, and describe renders it as text. The token is matched ignoring case: FLD
 * becomes RAR, FLD_DELETE or FLD, GRF becomes GRF_DELETE or GRF, and any other token throws
 * FlaggedException.
 */
package unnamed;

import java.util.Objects;

public class FileOperation {
    public int id;
    public FileOperationType type;
    public String fileName;

    public FileOperation(ConfigParser parser, int id, String typeToken, String value) {
        this.id = id;
        boolean recursive = value.endsWith("*");
        FileOperationType type = null;
        String upperToken = typeToken.toUpperCase();
        if (upperToken.equals("FLD")) {
            // The .rar test runs first and ignores case, so "Data.RAR" is RAR, while "data.rar*"
            // fails it and becomes FLD_DELETE.
            if (value.toLowerCase().endsWith(".rar")) {
                type = FileOperationType.RAR;
            } else if (recursive) {
                type = FileOperationType.FLD_DELETE;
            } else {
                type = FileOperationType.FLD;
            }
        } else if (upperToken.equals("GRF")) {
            if (recursive) {
                type = FileOperationType.GRF_DELETE;
            } else {
                type = FileOperationType.GRF;
            }
        }

        this.type = type;
        if (this.type != null) {
            this.fileName = value;
            // One trailing asterisk is stripped, so "maps*" stores "maps".
            if (value.endsWith("*")) {
                this.fileName = this.fileName.substring(0, this.fileName.length() - 1);
            }

            Objects.toString(this.type);
        } else {
            throw new FlaggedException("Unknown operation type: " + typeToken + " " + value);
        }
    }

    public final String describe() {
        return StringHelper.create("id=")
                .append(this.id)
                .append(" type=")
                .append(this.type)
                .append(" fn=")
                .append(this.fileName)
                .toString();
    }
}
