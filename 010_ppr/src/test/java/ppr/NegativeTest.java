/*
 * Runs Negative.main on a small generated image and compares the input and output files byte by
 * byte. image draws a 5x3 colour gradient and writes it in the given ImageIO format to the
 * temporary directory. runErr captures System.err as UTF-8 and restores it afterwards.
 */
package ppr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NegativeTest {

	@TempDir
	File dir;

	private File image(String format) throws Exception {
		// Red is x*50 (at most 200), green is y*90+20 (at most 200) and blue is 255-x*40 (at least
		// 95), so every channel stays within 0..255 and no channel spills into another.
		BufferedImage img = new BufferedImage(5, 3, BufferedImage.TYPE_3BYTE_BGR);
		for (int x = 0; x < 5; x++)
			for (int y = 0; y < 3; y++)
				img.setRGB(x, y, (x * 50) << 16 | (y * 90 + 20) << 8 | (255 - x * 40));
		File f = new File(dir, "in." + format);
		// ImageIO.write returns false when no writer exists for the format, so the assertion
		// ensures the input file was really written.
		assertTrue(ImageIO.write(img, format, f));
		return f;
	}

	private static String runErr(String... args) throws Exception {
		PrintStream old = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buf, true, "UTF-8"));
		try {
			Negative.main(args);
		} finally {
			System.setErr(old);
		}
		return buf.toString("UTF-8");
	}

	@Test
	void everyByteBecomesKMinusInputClampedAtZero() throws Exception {
		File in = image("bmp");
		File out = new File(dir, "out.bmp");
		runErr("2", "4", "200", in.getPath(), out.getPath());
		byte[] a = Files.readAllBytes(in.toPath());
		byte[] b = Files.readAllBytes(out.toPath());
		assertEquals(a.length, b.length);
		// The first 54 bytes, a BMP file header and an info header, must pass through unchanged.
		assertArrayEquals(Arrays.copyOf(a, 54), Arrays.copyOf(b, 54));
		for (int i = 54; i < a.length; i++)
			assertEquals(Math.max(0, 200 - (a[i] & 0xff)), b[i] & 0xff, "byte " + i);
	}

	@Test
	void pngIsRefusedAndNothingWritten() throws Exception {
		File out = new File(dir, "out.bmp");
		String err = runErr("2", "4", "200", image("png").getPath(), out.getPath());
		assertTrue(err.contains("neni bitmapa"), err);
		assertFalse(out.exists());
	}

	@Test
	void kOutOfRangePrintsRangeMessage() throws Exception {
		String err = runErr("2", "4", "300", "in.bmp", "out.bmp");
		assertTrue(err.contains("velikost k musi byt v rozsahu <0;255>"), err);
	}
}
