package bin;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.DirectColorModel;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** LoadImage
 * 
 * <B>Description:</B> Load image, save image.
 * 
 */

public class LoadImage {
	
	/**
	 * Holds the last loaded picture; setImage and Write both work on it, so both need a successful
	 * Load first.
	 */
	private BufferedImage bufIm;
	private DirectColorModel cm;
	
	/** Get image from bufIm
	 * return Image from buffered image
	 */
	public Image getImage() {
		if (bufIm != null)
			return Toolkit.getDefaultToolkit().createImage(bufIm.getSource());
		return null;
	}
	
	/** Set brightness to bufIm
	 * @param imgBright Brightness
	 */
	public void setImage( int[] imgBright ) {
		for ( int i=0; i < imgBright.length; i++ ) {
			// Each value is narrowed to a byte and copied into blue, green and red, which gives a
			// grey pixel; the pixel keeps its alpha.
			int b = (byte)imgBright[i] & 0xff;
			// Index i maps to x = i % width and y = i / width; for width 100, i 250 is (50, 2).
			int alpha = bufIm.getRGB(i % bufIm.getWidth() ,i / bufIm.getWidth()) & 0xff000000;
			bufIm.setRGB(i % bufIm.getWidth() ,i / bufIm.getWidth(),alpha+b+(b<<8)+(b<<16));
		}
	}
	
	/** Load image
	 * @param f Input file (File)
	 * @return brightness values
	 * @throws IOException
	 */
	public int[] Load(File f) throws IOException {
		BufferedImage read = null;
		try {
			read = ImageIO.read(f);
		} catch(IOException e){
			throw e;
		}
		// ImageIO gives null for a file it cannot decode; the previous picture then stays.
		if (read == null)
			throw new IOException("Cannot decode " + f.getName());
		bufIm = read;
		int[] brightVals = new int[bufIm.getWidth() * bufIm.getHeight() ];
		// One packed ARGB int per pixel, in row order, with scansize equal to the width.
		brightVals = bufIm.getRGB(0, 0, bufIm.getWidth(), bufIm.getHeight(), null, 0, bufIm.getWidth());
					
		// Masks take red from bits 16-23, green from bits 8-15 and blue from bits 0-7.
		cm = new DirectColorModel(32, 0xff0000, 0xff00, 0xff );
		for ( int i=0; i < brightVals.length; i++){
			brightVals[i] = GetGrayscale(brightVals[i],cm);
			// The grey pixel is written back, so the picture shown and saved is grey as well.
			bufIm.setRGB(i % bufIm.getWidth() ,i / bufIm.getWidth(),brightVals[i]);
			brightVals[i] = cm.getBlue(brightVals[i]); /* it doesn't matter if Blue, Red or Green channel */
		}
		return brightVals;
	}
	
	/** Write image to file
	 * @param br Brightness values
	 * @param f Output file
	 * @throws IOException
	 */
	public void Write( int[] br, File f ) throws IOException {
		try{
			// The text after the last dot names the ImageIO format, so "out.1.png" gives "png".
			// ImageIO writes nothing and returns false for a format it cannot write, such as jpg
			// of a picture with alpha.
			if (!ImageIO.write(bufIm, f.getName().substring(f.getName().lastIndexOf('.') + 1), f ))
				throw new IOException("Cannot write " + f.getName());
			System.out.println(f.getName().substring(f.getName().lastIndexOf('.')));			
		}catch(IOException e){
			throw e;
		}
	}
	
	/** Create grayscale color from RGB one
	 * @param rgb RGB color value
	 * @param cm DirectColorModel
	 * @return Grayscale color value (-> brightness)
	 */
	private int GetGrayscale(int rgb, DirectColorModel cm) {
        // Weighted sum 0.299 R + 0.587 G + 0.114 B; (200,100,50) gives 59.8 + 58.7 + 5.7,
        // truncated to 124. The pixel keeps its alpha.
        int r =  (int) (0.299 * cm.getRed( rgb )+ 0.587 * cm.getGreen( rgb ) + 0.114 * cm.getBlue( rgb ));
        int g =  (int) (0.299 * cm.getRed( rgb )+ 0.587 * cm.getGreen( rgb ) + 0.114 * cm.getBlue( rgb ));
        int b =  (int) (0.299 * cm.getRed( rgb )+ 0.587 * cm.getGreen( rgb ) + 0.114 * cm.getBlue( rgb ));
        return (rgb & 0xff000000) + r + (g<<8) + (b<<16);
    }
}
