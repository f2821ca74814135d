/*
 * Menu action that asks for the amount of work a worker takes at once and stores it in the form's
 * farmer.
 */
package bin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/** Set a
 * 
 * <B>Description:</B> a represents amount of work for one worker.
 * 
 */

class SetAAct extends AbstractAction{
	private static final long serialVersionUID = 1L;

	Form form;
	
	public SetAAct(Form form) {
		this.form = form;
	}
	
	public void actionPerformed(ActionEvent e) {
		String text = JOptionPane.showInputDialog("amount: ");
		int a = 0;
		// A null text means the dialog was cancelled, so the old value stays.
		if(text!=null){
			try{
				a = Integer.parseInt(text);
			}catch(Exception ex){
				JOptionPane.showMessageDialog(form,"amount is supposed to be integer","Error", JOptionPane.ERROR_MESSAGE);
				// Returning here keeps a non-number from going on to the range check.
				return;
			}
			// Zero or negative values are rejected, since the farmer divides the image length by
			// this step.
			if ( a > 0 ) {
				form.setA(a);
			}
			else {
				JOptionPane.showMessageDialog(form,"a is supposed to be greater than 0","Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
