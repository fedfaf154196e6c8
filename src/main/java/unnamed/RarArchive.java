/*
 * Opens an archive file and parses the block headers of its current volume into one list. It then
 * sums the packed sizes of the file entries for progress and hands those entries out in order.
 * init() swaps in a volume: it closes the old file, resets the header list and the read cursor,
 * and reports progress. extractFile() resets the shared range stream and decompresses one entry
 * through a lazily created Unpacker. It then checks the entry's CRC; the window carries over
 * between entries when the solid flag is set. init must run before nextFile or extract, because
 * both work on the headers it fills.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RarArchive implements Closeable {

	/**
	 * readHeaders checks this for null before it throws on an unknown header type.
	 */
	public static Logger LOG = Logger.getLogger(RarArchive.class.getName());

	public FileHolder fileHolder;

	/**
	 * The current volume's file; close() sets it to null, and readHeaders then ends quietly
	 * instead of failing.
	 */
	public ByteInput input;
	/** The open volume, as the range stream reads it. */
	public ByteInput source;

	/**
	 * Created on the first extraction and then reused, so a solid entry sees the window that the
	 * previous extraction left.
	 */
	public Unpacker unpacker;

	/**
	 * All headers of the current volume in file order; readHeaders clears this list first.
	 */
	public final List<PropsHeader> headers = new ArrayList<PropsHeader>();

	public MarkHeader markHeader = null;

	public ExtendedHeader archiveHeader = null;

	/**
	 * Cursor into headers for nextFile; readHeaders resets it to 0.
	 */
	public int readIndex;

	/**
	 * Sum of packSize over the type 3 entries, rebuilt by init; doneSize is reset to 0 there as
	 * well.
	 */
	public long packedSize = 0;

	public long doneSize = 0;

	/**
	 * May be null; when it is set, init casts it to ProgressCallback.
	 */
	public final Tagged progress;

	public final ByteRangeStream rangeStream;

	public DataBuffer dataBuffer;

	/** Bytes extracted so far out of bytesTotal, told to the listener. */
	public long bytesRead;
	public long bytesTotal;
	public ProgressListener listener;

	/** The archive under the names the stream and the volume naming read it by. */
	public RarArchive options = this;
	public RarArchive config = this;
	/** Old archives check their data with the 16-bit rotating sum instead of CRC-32. */
	public boolean rotatedChecksum;
	/** Volume names keep the old .rNN scheme when set. */
	public boolean enabled;
	/** The file entry handed out last. */
	public FileHeader header;

	/** Moves on to the next volume and reads its headers. */
	public void setCurrentFile(FileHolder holder) throws FileNotFoundException {
		// Because init clears headers and readIndex, nextHeader starts again from the new volume's
		// first entry.
		init(holder);
	}

	/** The next file entry of the current volume, or null. */
	public FileHeader nextHeader() {
		return nextFile();
	}

	/**
	 * The first volume is parsed before rangeStream is assigned; init and close do not touch
	 * rangeStream, so that order works.
	 */
	public RarArchive(File file, Tagged progress) throws FileNotFoundException {
		DataBuffer buffer = new DataBuffer(file);
		this.dataBuffer = buffer;

		this.progress = progress;

		this.init(buffer.resolve(this, null));

		this.rangeStream = new ByteRangeStream(this);
	}

	public void init(FileHolder fileHolder) throws FileNotFoundException {
		this.fileHolder = fileHolder;

		final ReadOnlyRandomAccessFile randomAccessFile = new ReadOnlyRandomAccessFile(fileHolder.file);
		final long totalSize = fileHolder.file.length();

		this.packedSize = this.doneSize = 0;

		// The new file is already open in a local at this point; this closes the previous volume's
		// file and cancels any running reader before input is replaced.
		this.close();

		this.input = randomAccessFile;
		this.source = randomAccessFile;

		// A parse error is logged, not thrown, so a damaged volume keeps the headers read before
		// the failure, and packedSize counts only those.
		try {
			this.readHeaders(totalSize);
		} catch (Exception e) {
			LOG.log(Level.WARNING, "exception in archive constructor maybe file is encrypted or currupt", e);
		}

		// Example: two file entries with packSize 100 and 250 give packedSize 350.
		for (PropsHeader fileHeader : headers) {
			if (fileHeader.getType() == 3) {
				this.packedSize += ((FileHeader) fileHeader).packSize;
			}
		}

		// The report uses doneSize 0 and the new packedSize.
		if (progress != null) {
			((ProgressCallback) progress).update(this.doneSize, this.packedSize);
		}
	}

	@Override
	public void close() {
		if (input != null) {
			input.close();
			input = null;
		}
		// The unpacker and its decoder exist only after an extraction, hence the chain of null
		// checks.
		if (this.unpacker != null && this.unpacker.decoder != null && this.unpacker.decoder.reader != null) {
			this.unpacker.decoder.reader.cancel();
		}
	}

	/**
	 * Each pass reads a 7-byte base header at the current position and dispatches on its type. It
	 * reads that type's extra bytes and records the header. It then either continues, when the
	 * next header directly follows, or seeks to newpos past the block's data. Parsing stops at end
	 * of file, when input is null, or after a case 9 header.
	 */
	public final void readHeaders(final long fileSize) throws IOException, ErrorCodeException {
		this.markHeader = null;
		this.archiveHeader = null;
		this.headers.clear();
		this.readIndex = 0;

		for (;;) {
			final byte[] shortBuffer = new byte[7];
			ReadOnlyRandomAccessFile inputLocal = (ReadOnlyRandomAccessFile) this.input;
			if (inputLocal == null) {
				return;
			}
			// The header's start is kept as dataStart; every newpos below is computed from it.
			long pos = inputLocal.getFilePointer();
			if (pos >= fileSize) {
				return;
			}

			// input is fetched again before each read, and parsing ends quietly once it has become
			// null.
			inputLocal = (ReadOnlyRandomAccessFile) this.input;
			if (inputLocal == null) {
				return;
			}

			inputLocal.readFully(shortBuffer, 0, shortBuffer.length);

			PropsHeader header = new PropsHeader(shortBuffer);
			header.dataStart = pos;

			int extraSize;
			long newpos;
			// The cases are the indices that ActionTable.indexOf returns for the header type, not
			// the raw type values.
			switch (ActionTable.indexOf(header.getType())) {
				case 0:
					// main archive header
					extraSize = (header.flags & 0x200) != 0 ? 7 : 6;
					final byte[] mainBuffer = new byte[extraSize];

					inputLocal = (ReadOnlyRandomAccessFile) this.input;
					if (inputLocal == null) {
						return;
					}
					inputLocal.readFully(mainBuffer, 0, mainBuffer.length);

					final ExtendedHeader h1 = new ExtendedHeader(header, mainBuffer);
					this.headers.add(h1);
					this.archiveHeader = h1;
					// The header is already recorded when error 9 is thrown; this aborts the rest
					// of parsing.
					if ((h1.flags & 0x80) != 0) {
						throw new ErrorCodeException(9);
					}
					continue;
				case 1:
					MarkHeader mh = new MarkHeader(header);
					this.markHeader = mh;
					// The mark header's fields are written back at offsets 0, 2, 3 and 5,
					// rebuilding the seven bytes read so they can be compared byte by byte.
					final byte[] buff = new byte[7];
					StringTable.putValue(buff, 0, mh.count);
					buff[2] = mh.type;
					StringTable.putValue(buff, 3, mh.flags);
					StringTable.putValue(buff, 5, mh.offset);
					boolean valid = false;
					// Both signatures start with 82; byte 1 then picks which form is being
					// checked.
					if (buff[0] == 82) {
						// "RE~^" marks the old format, "Rar!\x1a\x07\x00" the current one
						if (buff[1] == 69) {
							if (buff[2] == 126) {
								if (buff[3] == 94) {
									// marked is what later makes extractFile start outCrc at 0
									// instead of -1.
									mh.marked = true;
									valid = true;
								}
							}
						} else if (buff[1] == 97) {
							if (buff[2] == 114) {
								if (buff[3] == 33) {
									if (buff[4] == 26) {
										if (buff[5] == 7) {
											if (buff[6] == 0) {
												mh.marked = false;
												valid = true;
											}
										}
									}
								}
							}
						}
					}
					// Matching neither signature gives error 4.
					if (!valid) {
						throw new ErrorCodeException(4);
					}

					// The mark header carries no data, so the next header is read right after it.
					this.headers.add(this.markHeader);

					continue;
				// newpos skips the rest of the block beyond the 6 bytes read; for example, a
				// header at 1000 with size 20 moves the position to 1020.
				case 3:
					extraSize = 6;
					final byte[] fileHeaderBuffer = new byte[extraSize];

					inputLocal = (ReadOnlyRandomAccessFile) this.input;
					if (inputLocal == null) {
						return;
					}
					inputLocal.readFully(fileHeaderBuffer, 0, fileHeaderBuffer.length);

					header = new NewSubHeader(header, fileHeaderBuffer);

					this.headers.add(header);

					newpos = header.dataStart + header.size;

					break;
				// 8 extra bytes; no seek follows, so the next header must come right after them.
				case 7:
					extraSize = 8;
					final byte[] fileHeaderBuffer3 = new byte[extraSize];

					inputLocal = (ReadOnlyRandomAccessFile) this.input;
					if (inputLocal == null) {
						return;
					}
					inputLocal.readFully(fileHeaderBuffer3, 0, fileHeaderBuffer3.length);

					header = new HeaderEncoder(header, fileHeaderBuffer3);

					this.headers.add(header);

					continue;
				// 7 extra bytes; no seek follows, as in case 7.
				case 4:
					extraSize = 7;
					final byte[] pb = new byte[extraSize];

					inputLocal = (ReadOnlyRandomAccessFile) this.input;
					if (inputLocal == null) {
						return;
					}
					inputLocal.readFully(pb, 0, pb.length);

					header = new ProtectHeader(header, pb);

					this.headers.add(header);

					continue;
				// Flag 2 adds 4 bytes and flag 8 adds 2, so both together give 6; with neither
				// flag set, nothing is read and the buffer passed on is null.
				case 9:
					extraSize = ((header.flags & 2) != 0 ? 4 : 0) + ((header.flags & 8) != 0 ? 2 : 0);
					final byte[] sb;
					if (extraSize > 0) {
						sb = new byte[extraSize];
						inputLocal = (ReadOnlyRandomAccessFile) this.input;
						if (inputLocal == null) {
							return;
						}
						inputLocal.readFully(sb, 0, sb.length);

						header = new ServiceHeader(header, sb);
					} else {
						header = new ServiceHeader(header, null);
					}

					this.headers.add(header);
					// Parsing ends after this header, and any bytes after it are never read.
					return;
				default:
					// blocks carrying an additional 4 byte field
					final byte[] blockBuffer = new byte[4];

					inputLocal = (ReadOnlyRandomAccessFile) this.input;
					if (inputLocal == null) {
						return;
					}
					inputLocal.readFully(blockBuffer, 0, blockBuffer.length);

					BlockHeader block = new BlockHeader(header, blockBuffer);

					switch (ActionTable.indexOf(block.getType())) {
						case 2:
						case 8:
							// Example: a block of size 40 gives a 29-byte buffer; newHeaderBuffer
							// rejects a negative size or one larger than the bytes left in the
							// file.
							extraSize = block.size - 7 - 4;
							final byte[] fileHeaderBuffer2 = newHeaderBuffer(extraSize, inputLocal, fileSize);

							inputLocal = (ReadOnlyRandomAccessFile) this.input;
							if (inputLocal == null) {
								return;
							}
							inputLocal.readFully(fileHeaderBuffer2, 0, fileHeaderBuffer2.length);

							final FileHeader fh = new FileHeader(block, fileHeaderBuffer2);
							this.headers.add(fh);
							// The seek skips both the header and the packed data: dataStart 500,
							// size 40 and packSize 1000 give 1540.
							newpos = fh.dataStart + fh.size + fh.packSize;

							break;
						// Three more bytes give the sub-block header; only subtypes 0, 1 and 2 are
						// recorded, and any other subtype is dropped.
						case 5:
							extraSize = 3;

							final byte[] mb = new byte[extraSize];

							inputLocal = (ReadOnlyRandomAccessFile) this.input;
							if (inputLocal == null) {
								return;
							}
							inputLocal.readFully(mb, 0, mb.length);

							BlockHeader2 sh = new BlockHeader2(block, mb);

							if (sh == null) {
								return;
							}

							sh.parse();

							if (sh == null) {
								return;
							}

							switch (ActionTable.indexOf(sh.getSubType())) {
								case 0:
									final byte[] check = new byte[10];

									inputLocal = (ReadOnlyRandomAccessFile) this.input;
									if (inputLocal == null) {
										return;
									}
									inputLocal.readFully(check, 0, check.length);

									RecoveryHeader ch = new RecoveryHeader(sh, check);
									if (ch != null) {
										ch.parse();

										this.headers.add(ch);
									}

									break;
								case 1:
									// 7 + 4 + 3 removes the base header, the block field and the
									// sub-block bytes already read.
									final byte[] check2 = newHeaderBuffer(sh.size - 7 - 4 - 3, inputLocal, fileSize);

									inputLocal = (ReadOnlyRandomAccessFile) this.input;
									if (inputLocal == null) {
										return;
									}
									inputLocal.readFully(check2, 0, check2.length);

									CommentHeader comment = new CommentHeader(sh, check2);
									if (comment != null) {
										comment.parse();

										this.headers.add(comment);
									}

									break;
								case 2:
									final byte[] check23 = new byte[8];

									inputLocal = (ReadOnlyRandomAccessFile) this.input;
									if (inputLocal == null) {
										return;
									}
									inputLocal.readFully(check23, 0, check23.length);

									FileInfoChunk ch2 = new FileInfoChunk(sh, check23);
									if (ch2 != null) {
										ch2.parse();

										this.headers.add(ch2);
									}

									break;
							}

							// There is no seek, so the next header must follow directly after the
							// bytes read.
							continue;
						// The end header is not added to headers; it is used only to compute
						// newpos.
						case 6:
							extraSize = block.size - 7 - 4;
							final byte[] eb = newHeaderBuffer(extraSize, inputLocal, fileSize);

							inputLocal = (ReadOnlyRandomAccessFile) this.input;
							if (inputLocal == null) {
								return;
							}
							inputLocal.readFully(eb, 0, eb.length);

							EndHeader eh = new EndHeader(block, eb);
							// The seek skips the header itself and nextHeaderSize more bytes.
							newpos = eh.dataStart + eh.size + eh.nextHeaderSize;
							break;
						// With LOG set this throws error 3, which init logs before stopping;
						// without LOG, parsing ends silently.
						default:
							if (LOG != null) {
								LOG.warning("Unknown Header");
								throw new ErrorCodeException(3);
							}
							return;
					}
					break;
			}

			// skip the block's data and continue with the next header
			final ReadOnlyRandomAccessFile inputLocal2 = (ReadOnlyRandomAccessFile) this.input;
			if (inputLocal2 == null) {
				return;
			}
			// Requiring newpos to move forward keeps a zero or negative size from re-reading the
			// same header forever.
			if (newpos <= pos) {
				throw new ErrorCodeException(4);
			}
			inputLocal2.seek(newpos);
		}
	}

	/**
	 * Example: with fileSize 10000, file pointer 9990 and size 20, only 10 bytes remain, so this
	 * throws error 4.
	 */
	private static byte[] newHeaderBuffer(final int size, final ReadOnlyRandomAccessFile in, final long fileSize)
			throws IOException, ErrorCodeException {
		if (size < 0 || size > fileSize - in.getFilePointer()) {
			throw new ErrorCodeException(4);
		}
		return new byte[size];
	}

	/**
	 * Scans on from readIndex and leaves the cursor just past the entry returned, so repeated
	 * calls walk the file entries in order. It returns null once the list is exhausted, until
	 * readHeaders resets the cursor.
	 */
	public FileHeader nextFile() {
		final int l = headers.size();
		while (readIndex < l) {
			PropsHeader h = headers.get(readIndex++);

			// Only type 3 headers are file entries; any other type is skipped.
			if (h.getType() == 3) {
				this.header = (FileHeader) h;
				return this.header;
			}
		}
		return null;
	}

	/**
	 * The entry must be in the current volume's header list, otherwise this throws error 6; any
	 * other failure is wrapped in an ErrorCodeException.
	 */
	public void extract(FileHeader header, OutputStream stream) throws ErrorCodeException {
		if (!this.headers.contains(header)) {
			throw new ErrorCodeException(6);
		}

		try {
			this.extractFile(header, stream);
		} catch (Exception e) {
			if (e instanceof ErrorCodeException) {
				throw (ErrorCodeException) e;
			}
			throw new ErrorCodeException(e);
		}
	}

	/**
	 * Decompresses one entry into stream through the shared rangeStream and unpacker, then
	 * compares the computed CRC with the stored one.
	 */
	public final void extractFile(FileHeader header, OutputStream stream) throws IOException, ErrorCodeException {
		// The stream state from any previous extraction is cleared before openHeader() starts the new
		// entry.
		rangeStream.outputStream = stream;
		rangeStream.position = rangeStream.written = rangeStream.remaining = 0;
		rangeStream.crc = rangeStream.outCrc = -1;
		rangeStream.currentHeader = null;

		rangeStream.openHeader(header);

		// This runs after openHeader and replaces the -1 set above with 0 for the old-signature
		// form.
		rangeStream.outCrc = markHeader.marked ? 0 : -1;

		// Built once on the shared rangeStream, so later entries reuse the same Unpacker.
		if (unpacker == null) {
			unpacker = new Unpacker(rangeStream);
		}

		// a non-solid entry starts with a fresh window
		if ((header.flags & 0x10) == 0) {
			// The fresh window is 0x400000 = 4,194,304 bytes, and windowPos and reset(false)
			// restart the decoder state with it.
			unpacker.window = new byte[0x400000];
			unpacker.windowPos = 0;
			unpacker.reset(false);
		}

		unpacker.writeLimit = header.writeLimit;

		try {
			// The second argument is true for solid entries, matching the window reuse above.
			unpacker.unpack(header.unpackedSize, (header.flags & 0x10) != 0);

			// The CRC is checked against the stream's current header after unpacking, not against
			// the header that was passed in.
			final FileHeader header2 = this.rangeStream.currentHeader;
			// For split entries the checksum comes from crc, otherwise from outCrc. The
			// stored CRC is compared with its bitwise complement.
			final long crc = header2.isSplit() ? rangeStream.crc : rangeStream.outCrc;
			if (~crc != header2.crc) {
				throw new ErrorCodeException(2);
			}
		} catch (Exception e) {
			// As in close(), the decoder's reader is cancelled before the error is rethrown.
			if (this.unpacker.decoder != null && this.unpacker.decoder.reader != null) {
				this.unpacker.decoder.reader.cancel();
			}

			if (e instanceof ErrorCodeException) {
				throw (ErrorCodeException) e;
			}
			throw new ErrorCodeException(e);
		}
	}
}
