/*
 * Checks that Negative copies the first 54 bytes of a BMP file and turns every later byte b into
 * max(0, 100 - b), with 100 given as the third argument.
 */
package ppr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NegativeTest {

	@Test
	void everyByteBecomesKMinusInputClampedAtZero(@TempDir File dir) throws Exception {
		BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_3BYTE_BGR);
		// Multiplying i by a fixed step gives six different colours.
		for (int i = 0; i < 6; i++)
			img.setRGB(i % 3, i / 3, i * 0x2a3b4c);
		File in = new File(dir, "in.bmp"), out = new File(dir, "out.bmp");
		ImageIO.write(img, "bmp", in);
		Captured.out(() -> Negative.main(new String[] {"2", "1", "100", in.getPath(), out.getPath()}));
		byte[] a = Files.readAllBytes(in.toPath()), b = Files.readAllBytes(out.toPath());
		assertEquals(a.length, b.length);
		for (int i = 0; i < a.length; i++)
			assertEquals(i < 54 ? a[i] & 0xff : Math.max(0, 100 - (a[i] & 0xff)), b[i] & 0xff, "byte " + i);
	}
}
