/*
 * Menu action that lets the user pick a picture in a file chooser and hands the chosen file to the
 * form, which loads and shows it.
 */
package bin;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/** OpenFile
 * 
 * <B>Description:</B> Action - Open file with images
 * 
 */

class OpenFileAct extends AbstractAction{
	
	private static final long serialVersionUID = 1L;
	Form form;
	
	public OpenFileAct(Form f){
		form = f;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		
		JFileChooser fc;
        fc = new JFileChooser();
        
        File f = new File(".");
        
        PictureFilter pf = new PictureFilter();
        
        // With the all-files entry removed, the picture filter is the only choice, so the list
        // shows only names it accepts.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
        fc.setFileFilter(pf);
        // Browsing starts in the process's working directory.
        fc.setCurrentDirectory(f);
        int returnVal = fc.showOpenDialog(form);
        f = fc.getSelectedFile();
        // Only an approved choice reaches the form, and loading errors are reported there.
        if ( returnVal == JFileChooser.APPROVE_OPTION ) {
        	  form.openFile(f);
        	}
        	else if ( returnVal == JFileChooser.ERROR_OPTION ) {
        		// Shown only when the chooser reports an error, not on Cancel.
        		JOptionPane.showMessageDialog(form,"Cannot open file: wrong format","Error", JOptionPane.ERROR_MESSAGE);
        	}
	}
	

}
