/*
 * Turns download progress into a text message and hands it to the task held by the owning
 * NamedFilter. With a total below 1, the message is the prefix, a newline and the downloaded size.
 * Otherwise it also shows a whole-number percentage and downloaded/total sizes.
 * DigestHolder.formatBytes formats every size. A fresh message is built on each call and set only
 * when the owner's task is not null.
 */
package unnamed;

/**
 * Reports download progress as a text message to the owner's task.
 */
public class DownloadProgressListener4 extends FileTaskBase {
    /**
     * The owner's task is read again on every progress call, so a task replaced on the owner
     * receives the later messages.
     */
    public final NamedFilter owner;

    /**
     * First part of every message in both branches; it is mutable, so a new prefix shows up on the
     * next call.
     */
    public String prefix;

    public DownloadProgressListener4(NamedFilter vcf, String prefix) {
        this.owner = vcf;
        this.prefix = prefix;
    }

    @Override
    public void onProgress(long downloaded, long chunk, long total) {
        FileTaskBase downloader = this.owner.task;
        StringBuilder sb;
        String message;

        // A total of 0 or below takes this branch, which keeps the percentage division below from
        // ever dividing by zero.
        if (total < 1) {
            sb = new StringBuilder();
            String s = this.prefix;

            if (sb != null) {
                sb.append(s);

                if (sb != null) {
                    // Gives "prefix\n[<formatted downloaded> bytes] Downloading...", with no
                    // percentage or total.
                    sb.append("\n[");

                    s = DigestHolder.formatBytes(downloaded);

                    if (sb != null) {
                        sb.append(s);

                        sb.append(" bytes] Downloading...");
                    } else {
                        new NullGuardStub20().report((byte) 7, (byte) 4);
                        return;
                    }
                } else {
                    new DebugDump().toString();
                    return;
                }
            } else {
                new ByteScrambler().fail((byte) 5, (byte) 6);
                return;
            }
        } else {
            sb = new StringBuilder();
            String s = this.prefix;

            if (sb != null) {
                sb.append(s);

                if (sb != null) {
                    sb.append("\n");

                    // Truncating long arithmetic: 512 of 2048 gives 51200 / 2048 = 25; a
                    // downloaded value above the total yields more than 100.
                    long percent = downloaded * 100L / total;

                    if (sb != null) {
                        sb.append(percent);

                        if (sb != null) {
                            sb.append("% [");

                            s = DigestHolder.formatBytes(downloaded);

                            if (sb != null) {
                                sb.append(s);

                                if (sb != null) {
                                    sb.append("/");

                                    s = DigestHolder.formatBytes(total);

                                    if (sb != null) {
                                        sb.append(s);

                                        if (sb != null) {
                                            // Full text is "prefix\n25% [<downloaded>/<total>]
                                            // Downloading..." for the example above.
                                            sb.append("] Downloading...");
                                        } else {
                                            new FinalizableResource().finalize();
                                            return;
                                        }
                                    } else {
                                        Object obj = new Object();
                                        Object obj2 = new Object();
                                        new HelperR().compare(obj2, obj);
                                        return;
                                    }
                                } else {
                                    new ByteScrambler().reportError((byte) 5, (byte) 7);
                                    return;
                                }
                            } else {
                                new InputStub().setEnabled(false);
                                return;
                            }
                        } else {
                            new VendingScreen().select(-3, true);
                            return;
                        }
                    } else {
                        new ResourceAckMessage().flush();
                        return;
                    }
                } else {
                    new ByteCipherTransform().report((byte) 2, (byte) 3);
                    return;
                }
            } else {
                new HelperH().getPivotY();
                return;
            }
        }

        if (sb != null) {
            message = sb.toString();

            // When the owner has no task, the built message is not set anywhere.
            if (downloader != null) {
                downloader.setMessage(message);
            } else {
                new CachedResource().reload();
            }
        } else {
            new KeyedByteMixer().mix();
            return;
        }
    }
}
