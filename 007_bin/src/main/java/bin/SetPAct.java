/*
 * Menu action that asks for p, the number of worker threads in each conversion pass, and passes it
 * to the form.
 */
package bin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/** Set p (parallel processes count)
 * 
 * <B>Description:</B> Set p - how many parallel workers will be created
 * 
 */
class SetPAct extends AbstractAction{
	private static final long serialVersionUID = 1L;

	Form form;
	
	public SetPAct(Form form) {
		this.form = form;
	}
	
	public void actionPerformed(ActionEvent e) {
		String text = JOptionPane.showInputDialog("p: ");
		int p = 0;
		// A null text means the dialog was cancelled, so nothing changes.
		if(text!=null){
			try{
				p = Integer.parseInt(text);
			}catch(Exception ex){
				// With no return here, a non-number leaves p at 0, so the range message follows.
				JOptionPane.showMessageDialog(form,"p is supposed to be integer","Error", JOptionPane.ERROR_MESSAGE);
			}
			// Values below 1 are rejected, since the farmer starts p threads in each pass.
			if ( p > 0 ) {
				form.setP(p);
			}
			else {
				JOptionPane.showMessageDialog(form,"p is supposed to be greater than 0","Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
