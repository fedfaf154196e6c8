package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ServerEntry2 {

    /**
     * Later nodes with the same name overwrite earlier ones; unrecognised node names are ignored.
     */
    public ServerEntry2(ServerInfo server, NodeList nodeList) {
        int length = nodeList.getLength();

        for (int i = 0; i < length; i++) {
            Node item = nodeList.item(i);

            String name = item.getNodeName();
            String value = item.getTextContent();

            // A type node with no match yields 0, while a missing one leaves the default of 1.
            // Matching ignores case.
            if (name.equals("type")) {
                // falls back to 0 when no known type name matches
                int matched = 0;
                for (int typeValue : SoundManager2.getTypes()) {
                    if (value.equalsIgnoreCase(SoundManager2.getTypeName(typeValue))) {
                        matched = typeValue;
                        break;
                    }
                }
                this.type = matched;
            } else if (name.equals("http")) {
                this.http = value;
            } else if (name.equals("ftp")) {
                this.ftp = value;
            } else if (name.equals("grf")) {
                this.grf = value;
            } else if (name.equals("inf")) {
                this.inf = value;
            }
        }
    }

    /**
     * One of the values returned by <code>SoundManager2.getTypes()</code>.
     *
     * @see SoundManager2#getTypes()
     */
    public int type = 1; // default

    /**
     * Text of the <code>http</code> node.
     */
    public String http;

    /**
     * Text of the <code>ftp</code> node.
     */
    public String ftp;

    /**
     * Text of the <code>grf</code> node.
     */
    public String grf;

    /**
     * Text of the <code>inf</code> node.
     */
    public String inf;
}
