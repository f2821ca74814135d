/*
 * Tests the greyscale stretch: Farmer maps the smallest value to 0 and the largest to K, and Form
 * opens, converts and saves an image with that mapping. It also checks LoadImage's refusal to
 * write jpg with alpha, and which names PictureFilter accepts.
 */
package bin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FormTest {

	@TempDir
	File dir;

	@Test
	void farmerMapsMinMaxOntoZeroK() {
		Farmer farmer = new Farmer();
		farmer.setK(150);
		farmer.setP(5);
		farmer.setStep(2);
		int[] img = {20, 120, 220, 70, 170};
		farmer.convert(img);
		// With min 20 and max 220, each value v becomes (v - 20) * 150 / 200, truncated: 120 gives
		// 75, 70 gives 37.5, which becomes 37, and 170 gives 112.5, which becomes 112.
		assertArrayEquals(new int[] {0, 75, 150, 37, 112}, img);
		assertEquals(3, farmer.getP());
	}

	@Test
	void openConvertAndSaveThroughTheForm() throws Exception {
		// A picture with alpha: the grey pixels keep it, dark ones included.
		int[] rgb = {0xff102030, 0xffff8040, 0x8000ff00, 0xff808080, 0xffffffff, 0xff400000};
		BufferedImage in = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
		int[] grey = new int[rgb.length];
		int min = 255, max = 0;
		for (int i = 0; i < rgb.length; i++) {
			in.setRGB(i % 3, i / 3, rgb[i]);
			// Each grey value is 0.299 r + 0.587 g + 0.114 b, truncated to an int and masked to
			// 0..255; min and max are taken over all six pixels.
			int r = rgb[i] >> 16 & 0xff, g = rgb[i] >> 8 & 0xff, b = rgb[i] & 0xff;
			grey[i] = (int) (0.299 * r + 0.587 * g + 0.114 * b) & 0xff;
			min = Math.min(min, grey[i]);
			max = Math.max(max, grey[i]);
		}
		File png = new File(dir, "in.png");
		ImageIO.write(in, "png", png);

		Form form = new Form();
		try {
			form.setK(200);
			form.setP(2);
			form.setA(4);
			form.openFile(png);
			form.convert();
			// The format is named by the text after the last dot.
			File saved = new File(dir, "out.grey.png");
			form.saveFile(saved);
			BufferedImage out = ImageIO.read(saved);
			for (int i = 0; i < grey.length; i++) {
				// The grey value is stretched onto 0..200 by the image's own min and max, then
				// truncated.
				int expected = (int) ((double) ((grey[i] - min) * 200) / (double) (max - min));
				// Alpha is kept from the input pixel, and multiplying the grey value by 0x10101
				// places it in the red, green and blue channels.
				assertEquals((rgb[i] & 0xff000000) + expected * 0x10101, out.getRGB(i % 3, i / 3), "pixel " + i);
			}
			// jpg cannot hold alpha: ImageIO writes nothing, and that is reported, not taken as saved.
			LoadImage li = new LoadImage();
			li.Load(png);
			File jpg = new File(dir, "out.jpg");
			assertThrows(IOException.class, () -> li.Write(null, jpg));
			assertFalse(jpg.exists());
		} finally {
			form.dispose();
		}
	}

	@Test
	void pictureFilterTakesJpgPngBmpAndFolders() {
		PictureFilter filter = new PictureFilter();
		for (String name : new String[] {"a.jpg", "a.JPG", "a.png", "a.bmp", "folder"})
			assertTrue(filter.accept(new File(name)), name);
		// A gif file is refused.
		assertFalse(filter.accept(new File("a.gif")));
	}
}
