/*
 * Menu action that runs the form's brightness conversion when the item is clicked.
 */
package bin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** convert
 * 
 * <B>Description:</B> Convert the brightness of picture
 * 
 */

class ConvertAct extends AbstractAction {
	private static final long serialVersionUID = 1L;
	Form form;
	
	public ConvertAct (Form form) {
		this.form = form;
	}
	
	public void actionPerformed(ActionEvent e) {
		// The conversion is skipped until a picture has loaded, because the form's pixel array
		// stays null before then.
		if (form.getImgVals() != null )
			form.convert();
	}
}
