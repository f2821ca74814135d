package bin;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** FileFilter for JFileChooser - jpg, png, bmp
 * 
 * <B>Description:</B> It shows only jpg, png, bmp files and names without extension.
 * 
 */

class PictureFilter extends FileFilter {
	/** Which extension is correct
	 * @param file File
	 * @return true if file extension meets the requirements
	 */
	public boolean accept( File file ) {
		String filename = file.getName();
		// The check is case-sensitive except for .JPG. Names with no dot are accepted, which keeps
		// such directories visible.
		if(filename.endsWith(".jpg") || filename.endsWith(".JPG") || filename.endsWith(".png")|| filename.endsWith(".bmp") ||filename.indexOf('.')==-1)
			return true;
		return false;
	}
	
	/** Get description of accepted files
	 * @return Description
	 */
	public String getDescription(){
		return "picture files (*.jpg, *.png, *.bmp)";
	}
}
