package bin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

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
		assertArrayEquals(new int[] {0, 75, 150, 37, 112}, img);
		assertEquals(3, farmer.getP());
	}

	@Test
	void openConvertAndSaveThroughTheForm() throws Exception {
		int[] rgb = {0x102030, 0xff8040, 0x00ff00, 0x808080, 0xffffff, 0x400000};
		BufferedImage in = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		int[] grey = new int[rgb.length];
		int min = 255, max = 0;
		for (int i = 0; i < rgb.length; i++) {
			in.setRGB(i % 3, i / 3, rgb[i]);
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
			File saved = new File(dir, "out.png");
			form.saveFile(saved);
			BufferedImage out = ImageIO.read(saved);
			for (int i = 0; i < grey.length; i++) {
				int expected = (int) ((double) ((grey[i] - min) * 200) / (double) (max - min));
				assertEquals(expected * 0x10101, out.getRGB(i % 3, i / 3) & 0xffffff, "pixel " + i);
			}
		} finally {
			form.dispose();
		}
	}

	@Test
	void pictureFilterTakesJpgPngBmpAndFolders() {
		PictureFilter filter = new PictureFilter();
		for (String name : new String[] {"a.jpg", "a.JPG", "a.png", "a.bmp", "folder"})
			assertTrue(filter.accept(new File(name)), name);
		assertFalse(filter.accept(new File("a.gif")));
	}
}
