package bin;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/** Save file
 * 
 * <B>Description:</B> Action for saving file
 * 
 */

class SaveFileAct extends AbstractAction {

	private static final long serialVersionUID = 1L;
	Form form;
	public SaveFileAct (Form f){
		form = f;
	}
	
	public void actionPerformed(ActionEvent arg0) {

		JFileChooser fc = new JFileChooser();
        PictureFilter pf = new PictureFilter();
        fc.setFileFilter(pf);
        File f = new File(".");
        fc.setCurrentDirectory(f);
        int returnVal = fc.showSaveDialog(form);
        f = fc.getSelectedFile();
        if ( f != null )
        	f = new File(f.getParentFile(), checkFile(f.getName()));
        // A loaded image is needed because Write saves the picture kept from the last load.
        if ( form.getImgVals() == null ) {
        		  JOptionPane.showMessageDialog(form,"Cannot save file: no input","Error", JOptionPane.ERROR_MESSAGE);
        	}
        else
        {
        	if ( returnVal == JFileChooser.APPROVE_OPTION ) {
        	  form.saveFile(f);
        	}
        	else {
        		JOptionPane.showMessageDialog(form,"Cannot save file: wrong format","Error", JOptionPane.ERROR_MESSAGE);
        	}
        }
	}
	
	/** When writing to the file, we have to check whether the user specify the extension
	 * @param name File name
	 * @return Returns new filename with extension
	 */
	private String checkFile( String name ){
		// Any of the three extensions anywhere in the name counts; otherwise .jpg is appended, so
		// "out" becomes "out.jpg".
		if (!name.contains(".png") && !name.contains(".jpg")&& !name.contains(".bmp")){
			JOptionPane.showMessageDialog(form,"extension not set - implicit extension .jpg");
			return name + ".jpg";
		}
		return name;
	}
}
