/*
 * Packet and XML helper whose behaviour depends on the type field: type 0 and type 1 each answer a
 * named result code, other types answer 414, and the XML constructor fixes type at 3. On success
 * type 0 throws a non-reportable ClientException, type 1 finishes the shared AppContext.download
 * by placing its data and waking its waiter, and other types close the hotkey bar's dialog panel.
 * The XML side walks a pull parser at one depth, handing elements there to readElement and
 * skipping others, with attribute helpers that accept bare or android:-prefixed names.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlConfigPacket extends ByteSink implements ChunkReader {

    /**
     * Selects the branch in getId, handle, parseStats and encode; the parser constructor sets 3,
     * which falls into each default branch.
     */
    public final int type;


    public XmlConfigPacket(int type) {
        this.type = type;
    }

    /**
     * Reads sibling elements from the parser's current event until an END_TAG or END_DOCUMENT;
     * parse and I/O errors are printed and end the loop, leaving the object only partly read.
     */
    public XmlConfigPacket(XmlPullParser parser, int depth) {
        this.type = 3;

        try {
            while(true) {
                int eventType = parser.getEventType();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    return;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    // Only elements exactly at depth are read; start tags at any other depth go
                    // through skipElement instead.
                    if (parser.getDepth() == depth) {
                        this.readElement(parser);
                    } else {
                        this.skipElement(parser);
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    // An END_TAG here closes the parent element, and the parser is left on it for
                    // the caller.
                    return;
                }

                parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so a missing attribute
     * (null) or any other text yields false.
     */
    public boolean getBooleanAttribute(XmlPullParser parser, String name) {
        try {
            return Boolean.parseBoolean(this.getAttribute(parser, name));
        } catch (Exception e) {
            if (e == null) {
                new DialogFallback().mutate();
            } else {
                e.printStackTrace();
            }

            return false;
        }
    }

    public Drawable getDrawable(Context context) {
        throw null;
    }

    @Override
    public void encode(ByteBuffer byteBuffer) {
        // Both branches call the same encoder, so the bytes written do not depend on type.
        switch (type) {
            case 0:
                ProtocolUtils.encodeStats(this, byteBuffer);
                break;
            default:
                ProtocolUtils.encodeStats(this, byteBuffer);
                break;
        }
    }

    @Override
    public void skip(ByteBuffer byteBuffer) {

    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public StatsEntry parseStats(ByteBuffer buffer) {
        switch (type) {
            case 0:
                return ProtocolUtils.readStats(this, buffer);
            case 1:
                return ProtocolUtils.readStats(this, buffer);
            default:
                return ProtocolUtils.readStats(this, buffer);
        }
    }

    @Override
    public short getId() {
        // Types 0 and 1 map to named result codes; any other type, including the parser-built 3,
        // reports id 414.
        switch (type) {
            case 0:
                return ResultCode.BC_CLIENTINFO_FAILED.code;
            case 1:
                return ResultCode.BC_RESOURCEFINISH.code;
            default:
                return 414;
        }
    }

    @Override
    public void handle(ByteBuffer buffer, int length, boolean failed, int extra) {
        switch (type) {
            case 0:
                // For type 0 a non-failed packet means the server config could not be fetched; the
                // exception is marked not reportable and propagates out of handle, while a failed
                // packet is ignored.
                if (!failed) {
                    ClientException error = new ClientException(null,
                            "Failed to retrieve server config from master-server", false);
                    error.reportable = false;
                    throw error;
                }
                return;
            case 1:
                if (!failed) {
                    // Finishing needs the shared download; Objects.requireNonNull throws
                    // NullPointerException when none is set.
                    DownloadTask download = AppContext.download;

                    Objects.requireNonNull(download);

                    try {
                        // Any state other than 3 goes through ensureOpen before the streams are
                        // used.
                        if (download.state != 3) {
                            download.ensureOpen();
                        }

                        // An already completed download only has its open streams closed and moves
                        // to state 5; break leaves the switch, skipping file placement, the waiter
                        // and the listener.
                        if (download.completed) {
                            if (download.useFile) {
                                download.fileStream.close();
                            }

                            if (download.useMemory) {
                                download.memoryStream.close();
                            }

                            download.state = 5;
                            break;
                        }

                        // Memory downloads take the buffered bytes, and compressed ones are
                        // decoded with totalBytes and headerSize cast to int.
                        if (download.useMemory) {
                            download.data = download.memoryStream.toByteArray();
                            if (download.compressed) {
                                download.data = DataCodec.decode(download.data,
                                        (int) download.totalBytes, (int) download.headerSize,
                                        false);
                            }
                        }

                        if (download.useFile) {
                            if (download.compressed) {
                                FileUtil.truncate(download.fileStream, download.headerSize);
                            }

                            download.fileStream.close();
                        }

                        if (download.useMemory) {
                            download.memoryStream.close();
                            download.useMemory = false;
                        }

                        if (download.useFile) {
                            String path = download.fileName;
                            // Names starting with data/ (case-insensitive, backslashes counted as
                            // slashes) go under dataDir/ddata, others under dataDir, with the name
                            // appended unchanged: data/a.bin becomes dataDir/ddata/data/a.bin and
                            // a.bin becomes dataDir/a.bin.
                            boolean inDataFolder = path.toLowerCase().replace("\\", "/").startsWith("data/");
                            StringBuilder sb = new StringBuilder();
                            if (inDataFolder) {
                                sb.append(GlobalConfig.dataDir);
                                sb.append("/");
                                sb.append("ddata");
                            } else {
                                sb.append(GlobalConfig.dataDir);
                            }
                            sb.append("/");
                            sb.append(download.fileName);
                            path = sb.toString();
                            String tempPath = path + ".tmp";
                            File tempFile = new File(tempPath);
                            File targetFile = new File(path);
                            File baseDir = new File(GlobalConfig.dataDir + "/");
                            // Both paths must resolve inside dataDir after canonicalisation, so a
                            // name such as ../x.bin is refused before anything is deleted or
                            // written.
                            if (!isInside(baseDir, targetFile) || !isInside(baseDir, tempFile)) {
                                throw new SpriteInitException(
                                        "Invalid download file name: " + download.fileName);
                            }
                            // The old target is removed first so the rename or rewrite below does
                            // not meet an existing file.
                            targetFile.delete();

                            // Compressed downloads not marked skipTemp are written to the target
                            // from download.data, which is read back through FileUtil from
                            // fileName.tmp under dataDir when not held in memory, and the temp
                            // file is then deleted; other downloads are renamed from the temp
                            // file, and a failed rename throws.
                            if (download.compressed && !download.skipTemp) {
                                if (!download.useMemory) {
                                    download.data = FileUtil.getFile(GlobalConfig.dataDir + "/",
                                            download.fileName + ".tmp", true);
                                    download.data = FileUtil.readBytes(download.data, true, null);
                                }

                                FileOutputStream output = new FileOutputStream(targetFile);
                                try {
                                    output.write(download.data);
                                } finally {
                                    output.close();
                                }
                                tempFile.delete();
                            } else if (!tempFile.renameTo(targetFile)) {
                                throw new SpriteInitException(
                                        "Failed to rename/move temp file after download: "
                                                + download.fileName);
                            }

                            download.useFile = false;
                        }

                        download.state = 1;
                        download.fileName = null;
                        Thread waiter = download.waiter;
                        if (waiter != null) {
                            // notify must run while holding the waiter's monitor, or Java throws
                            // IllegalMonitorStateException; the field is cleared inside the same
                            // lock.
                            synchronized (waiter) {
                                download.waiter = null;
                                waiter.notify();
                            }
                        }

                        FileTaskBase listener = download.listener;
                        if (listener != null) {
                            // The listener gets one final report with the total as first and third
                            // argument and 0 as the second.
                            long total = download.totalBytes;
                            listener.onProgress(total, 0L, total);
                        }
                    } catch (IOException e) {
                        // I/O errors from any step above, including canonicalisation in isInside,
                        // are rethrown as SpriteInitException carrying the cause and text of the
                        // form "message: fileName", e.g. "disk full: a.bin".
                        StringBuilder message = new StringBuilder();
                        if (e == null) {
                            Object element = new Object();
                            new ElementList<>().add(element);
                            return;
                        }
                        String localizedMessage = e.getLocalizedMessage();
                        if (message == null) {
                            new DecoderHolder().toString();
                            return;
                        }
                        message.append(localizedMessage);
                        if (message == null) {
                            new ByteMixer2().mix((byte) 4, (byte) 4);
                            return;
                        }
                        message.append(": ");
                        String fileName = download.fileName;
                        if (message == null) {
                            new ByteCipherTransform().reset();
                            return;
                        }
                        message.append(fileName);
                        if (message != null) {
                            throw new SpriteInitException(e, message.toString());
                        }

                        new SkillsFragment().close();
                    }
                }
                return;
            default:
                if (!failed) {
                    // Other types dismiss the hotkey bar's dialog panel and then select a fixed
                    // CacheEntry at index 0; when the panel is missing, the error reporter is
                    // called with 7 and nothing else changes.
                    DialogPanel dialogPanel = AppContext.ui.hotkeyBar.dialogPanel;
                    if (dialogPanel == null) {
                        new ErrorCodeReporter().report(7);
                        return;
                    } else {
                        dialogPanel.dismiss();
                        HotkeyBar ui = AppContext.ui.hotkeyBar;
                        CacheEntry cacheEntry = new CacheEntry(297, 1, 0, 0, 5, false);
                        if (ui == null) {
                            new PaintHelper().getFillAlpha();
                            return;
                        }
                        ui.selectEntry(cacheEntry, 0);
                    }
                }
                return;
        }
    }

    /**
     * Checks containment by canonical path prefix, appending a separator to the base so that base
     * /data/app does not accept /data/app2/x; canonical paths have . and .. resolved first. Throws
     * IOException when a path cannot be canonicalised.
     */
    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * A missing attribute gives defaultValue, whereas text that FloatParser rejects with an
     * exception gives null rather than the default.
     */
    public Float getFloatAttribute(XmlPullParser parser, String name, Float defaultValue) {
        String value = this.getAttribute(parser, name);
        if (value == null) {
            return defaultValue;
        } else {
            try {
                return FloatParser.parse(value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB or a known colour name; a missing or unparseable
     * value yields null, so callers must check before unboxing.
     */
    public Integer getColorAttribute(XmlPullParser parser, String name) {
        String value = this.getAttribute(parser, name);
        if (value == null) {
            return null;
        } else {
            Integer color = null;

            try {
                color = Color.parseColor(value);
                return color;
            } catch (Exception e) {
                e.printStackTrace();
                return color;
            }
        }
    }

    public void readElement(XmlPullParser parser) {
        throw null;
    }

    /**
     * Expects the parser on a START_TAG: the first next() steps inside it, events are consumed
     * until an END_TAG, and the final next() moves past that tag.
     */
    public void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.next();

        int eventType;
        do {
            eventType = parser.getEventType();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                return;
            }

            // A nested start tag is skipped by a recursive call, after which this call returns at
            // once.
            if (eventType == XmlPullParser.START_TAG) {
                this.skipElement(parser);
                return;
            }

            if (eventType != XmlPullParser.END_TAG) {
                parser.next();
            }
        } while (eventType != XmlPullParser.END_TAG);

        parser.next();
    }

    /**
     * Matches either the plain name or the name StringHelper.withPrefix builds from "android:" and
     * name, returning the first matching attribute's value, or null when none match.
     */
    public String getAttribute(XmlPullParser parser, String name) {
        String prefixedName = StringHelper.withPrefix("android:", name);

        for(int index = 0; index < parser.getAttributeCount(); ++index) {
            String attributeName = parser.getAttributeName(index);
            if (attributeName.equals(name) || attributeName.equals(prefixedName)) {
                return parser.getAttributeValue(index);
            }
        }

        return null;
    }
}
