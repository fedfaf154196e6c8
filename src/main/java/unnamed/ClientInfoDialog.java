package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Asks whether to use a clientinfo.xml the player picked; Yes (ClientInfoClickListener) reads it
 * (the dialog is its own loader) and its servers join the server list. Each connection element
 * gives one server: display (its name), address, port, version (the client version it expects,
 * also its protocol version unless packetver is given), type (a ServerType name), the addresses
 * of its client data (baseurl, remotebaseurl, dataini), registrationweb, the game masters'
 * account ids (yellow/admin), whether its Lua files are read (lua), its patch servers
 * (patchserver, with type, http, ftp, grf and inf), and for its row in the server list its flags
 * (country, a CountryCode name each), status text, the delay added to its ping (extrams) and the
 * key that shows the login form's delete button (apikey). As the settings' clientinfo button it
 * offers the .xml files of the data folder (and of the folder last read from) to pick from.
 */
public class ClientInfoDialog implements View.OnClickListener {
    public final ClientInfoDialog loader = this;

    /** Lists the .xml files to pick from; must run on the UI thread. */
    @Override
    public void onClick(View view) {
        java.util.TreeSet<File> found = new java.util.TreeSet<File>();
        for (String dir : new String[] {GlobalConfig.dataPath, GlobalConfig.lastPath == null ? null : new File(GlobalConfig.lastPath).getParent()}) {
            File[] files = dir == null ? null : new File(dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isFile() && files[i].getName().toLowerCase().endsWith(".xml")) found.add(files[i]);
            }
        }
        if (found.isEmpty()) {
            Toast.makeText(AppContext.activity, "No .xml file in " + GlobalConfig.dataPath, Toast.LENGTH_LONG).show();
            return;
        }
        final File[] files = found.toArray(new File[0]);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) names[i] = files[i].getAbsolutePath();
        new AlertDialog.Builder(AppContext.activity)
                .setTitle("Load clientinfo.xml")
                .setItems(names, (dialog, which) -> show(files[which]))
                .show();
    }

    /** Shows the question for the file; must run on the UI thread. */
    public void show(File file) {
        new AlertDialog.Builder(AppContext.activity)
                .setTitle("clientinfo.xml")
                .setMessage("Load the servers of " + file.getAbsolutePath() + "?")
                .setPositiveButton("Yes", new ClientInfoClickListener(this, file))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Reads the file and makes its servers the activity's server list, in file order, as the
     * start reads it: a file picked again replaces its rows.
     */
    public void load(File file) throws Exception {
        Document doc;
        InputStream in = new FileInputStream(file);
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } finally {
            in.close();
        }
        ServerList list = AppContext.activity.serverList;
        list.servers.clear();
        NodeList connections = doc.getElementsByTagName("connection");
        for (int i = 0; i < connections.getLength(); i++) {
            list.add(readServer((Element) connections.item(i)));
        }
    }

    public static ServerInfo readServer(Element connection) {
        ServerInfo info = new ServerInfo();
        info.name = info.serverName = text(connection, "display");
        info.address = info.host = info.ip = info.hostname = text(connection, "address");
        String port = text(connection, "port");
        info.port = info.defaultPort = port != null ? Integer.parseInt(port.trim()) : 6900;
        String version = text(connection, "version");
        if (version != null) {
            info.version = info.clientVersion = info.protocolVersion = info.sdkVersion = Integer.parseInt(version.trim());
        }
        String packetVersion = text(connection, "packetver");
        if (packetVersion != null) {
            info.protocolVersion = info.sdkVersion = Integer.parseInt(packetVersion.trim());
        }
        info.type = info.serverType = ServerType.Default;
        String type = text(connection, "type");
        if (type != null) {
            for (ServerType t : ServerType.values()) {
                if (t.name().equalsIgnoreCase(type.trim())) {
                    info.type = info.serverType = t;
                }
            }
        }
        info.baseUrl = text(connection, "baseurl");
        info.remoteBaseUrl = text(connection, "remotebaseurl");
        info.dataIniName = text(connection, "dataini");
        info.homeUrl = info.url = text(connection, "registrationweb");
        info.luaEnabled = "true".equalsIgnoreCase(String.valueOf(text(connection, "lua")).trim());
        info.status = text(connection, "status");
        info.apiKey = text(connection, "apikey");
        String extraMs = text(connection, "extrams");
        if (extraMs != null) {
            info.extraMs = Integer.parseInt(extraMs.trim());
        }
        NodeList countries = connection.getElementsByTagName("country");
        info.countries = new CountryCode[countries.getLength()];
        for (int i = 0; i < countries.getLength(); i++) {
            for (CountryCode c : CountryCode.values()) {
                if (c.name().equalsIgnoreCase(countries.item(i).getTextContent().trim())) {
                    info.countries[i] = c;
                }
            }
        }
        NodeList admins = connection.getElementsByTagName("admin");
        for (int i = 0; i < admins.getLength(); i++) {
            info.gameMasters.add(Integer.parseInt(admins.item(i).getTextContent().trim()));
        }
        NodeList patches = connection.getElementsByTagName("patchserver");
        for (int i = 0; i < patches.getLength(); i++) {
            info.serverEntries.add(new ServerEntry2(info, patches.item(i).getChildNodes()));
        }
        return info;
    }

    // The text of the first child element with that name, or null.
    public static String text(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equalsIgnoreCase(name)) {
                return n.getTextContent();
            }
        }
        return null;
    }
}
