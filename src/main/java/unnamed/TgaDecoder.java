/*
 * Decodes a TGA stream into a TgaImage. readHeader fills in the type, size, bit depth and
 * orientation. decode then reads uncompressed pixels (types 2 and 3) or run-length encoded pixels
 * (type 10), swaps the first and third byte of each pixel of three or more bytes, and reverses row
 * order when the descriptor bit is set. Errors while reading are caught and the partly filled
 * TgaImage is returned. Type 1 and unknown types come back without decode assigning pixels.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TgaDecoder {

	public static TgaImage decode(InputStream source) throws IOException {
		TgaImage tga = new TgaImage();
		InputStream input;
		try {
			input = new BufferedInputStream(source);
		} catch (Exception streamError) {
			return tga;
		}
		try {
			readHeader(input, tga);
		} catch (Exception headerError) {
			input.close();
			return tga;
		}

		if (tga.imageType == 1) {
			input.close();
			return tga;
		} else if (tga.imageType == 2 || tga.imageType == 3 || tga.imageType == 10) {
			// Depths below 8 bits give 0 bytes per pixel; 24 bits gives 3 and 32 gives 4.
			int bytesPerPixel = tga.bitsPerPixel / 8;
			// The size is computed as a long so a large header, such as 65535 x 65535 at 4 bytes,
			// is rejected before the int cast instead of overflowing.
			long pixelBytes = (long) tga.width * tga.height * bytesPerPixel;
			if (pixelBytes > Integer.MAX_VALUE) {
				input.close();
				return tga;
			}
			tga.pixels = new byte[(int) pixelBytes];

			try {
				if (tga.imageType == 10) {
					// run-length encoded pixel data
					int position = 0;
					int pixelCount = tga.width * tga.height;
					int bytesPerPixelColor = tga.bitsPerPixel / 8;
					// The buffer holds at least four bytes; only bytesPerPixelColor of them are
					// filled and copied.
					byte[] colorBuffer = new byte[Math.max(4, bytesPerPixelColor)];
					int rleRemaining = 0;
					int chunkHeader = 0;

					for (int i = 0; i < pixelCount; i++) {
						boolean isRle = false;
						// Inside a packet, rleRemaining counts pixels the packet still owes. For a
						// run packet, colorBuffer still holds the repeated color, so nothing is
						// read.
						if (rleRemaining != 0) {
							--rleRemaining;
							if (chunkHeader != 0) {
								isRle = true;
							}
						} else {
							// A high bit in the header marks a run packet, and the low seven bits
							// are the count minus one. Example: 0x83 gives this pixel plus three
							// repeats, four in all; 0x02 gives three raw pixels.
							int header = input.read();
							if (header == -1)
								break;
							chunkHeader = header & 0x80;
							rleRemaining = header;
							if (chunkHeader != 0) {
								rleRemaining -= 128;
							}
						}
						if (!isRle) {
							// A short read or end of stream stops decoding, and the remaining
							// pixel bytes stay as allocated.
							if (input.read(colorBuffer, 0, bytesPerPixelColor) != bytesPerPixelColor) {
								break;
							}

							// BGR to RGB
							if (bytesPerPixelColor >= 3) {
								byte temp = colorBuffer[0];
								colorBuffer[0] = colorBuffer[2];
								colorBuffer[2] = temp;
							}
						}
						// Stops when the packet counts would write past the pixel array.
						if (position + bytesPerPixelColor > tga.pixels.length) {
							break;
						}
						System.arraycopy(colorBuffer, 0, tga.pixels, position, bytesPerPixelColor);
						position += bytesPerPixelColor;
					}
				} else {
					int bytesPerPixelUncomp = tga.bitsPerPixel / 8;
					int totalBytes = tga.width * tga.height * bytesPerPixelUncomp;
					// A single read call; if fewer than totalBytes arrive, the rest of the array
					// stays as allocated.
					input.read(tga.pixels, 0, totalBytes);

					// BGR to RGB
					if (bytesPerPixelUncomp >= 3) {
						// Swaps bytes 0 and 2 of each pixel, so stored B,G,R,A becomes R,G,B,A.
						// 16-bit and 8-bit pixels are left as read.
						for (int i = 0; i < totalBytes; i += bytesPerPixelUncomp) {
							byte temp = tga.pixels[i];
							tga.pixels[i] = tga.pixels[i + 2];
							tga.pixels[i + 2] = temp;
						}
					}
				}
			} catch (Exception pixelError) {
				input.close();
				return tga;
			}
			input.close();

			int bytesPerPixelF = tga.bitsPerPixel / 8;
			int scanlineSize = bytesPerPixelF * tga.width;
			byte[] scanlineBuffer;

			// flip is 1 only when descriptor bit 0x20, the TGA top-left origin flag, was set. In
			// that case the rows are reversed into bottom-up order.
			if (tga.flip == 0) {
				return tga;
			}

			// swap scanlines to turn the image upside down
			scanlineBuffer = new byte[scanlineSize];
			// Swaps row y with row height-1-y through scanlineBuffer. For a height of 5, rows 0
			// and 4 and rows 1 and 3 swap, and row 2 stays.
			for (int y = 0; y < tga.height / 2; ++y) {
				System.arraycopy(tga.pixels, y * scanlineSize, scanlineBuffer, 0, scanlineSize);
				System.arraycopy(tga.pixels, (tga.height - (y + 1)) * scanlineSize, tga.pixels, y * scanlineSize, scanlineSize);
				System.arraycopy(scanlineBuffer, 0, tga.pixels, (tga.height - (y + 1)) * scanlineSize, scanlineSize);
			}
			// Cleared so the image is marked as already being in its final row order.
			tga.flip = 0;

			return tga;
		} else {
			input.close();
			return tga;
		}
	}

	public static void readHeader(InputStream source, TgaImage tga) throws IOException {
		// The 18-byte header holds ID length, color map type and image type, then nine color map
		// and origin bytes that are skipped. Little-endian width and height, bit depth and
		// descriptor follow, and the ID field after the header is skipped too.
		int idLength = source.read() & 0xFF;
		source.read();
		tga.imageType = (byte) source.read();
		source.read();
		source.read();
		source.read();
		source.read();
		source.read();
		source.read();
		source.read();
		source.read();
		source.read();
		// Low byte first: bytes 0x80 and 0x02 give a width of 640.
		tga.width = source.read() & 0xFF;
		tga.width |= (source.read() & 0xFF) << 8;
		tga.height = source.read() & 0xFF;
		tga.height |= (source.read() & 0xFF) << 8;
		tga.bitsPerPixel = source.read() & 0xFF;
		int descriptor = source.read();
		for (int i = 0; i < idLength; i++) {
			source.read();
		}
		tga.flip = 0;
		if ((descriptor & 0x20) != 0) {
			tga.flip = 1;
		}
	}
}
