/*
 * Menu action that asks for k, the top of the output brightness range, and passes it to the form.
 */
package bin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/** Set k
 * 
 * <B>Description:</B> Set value of k (k represents max. brightness value).
 * 
 */

class SetKAct extends AbstractAction {

		private static final long serialVersionUID = 1L;

		Form form;
		
		public SetKAct(Form form) {
			this.form = form;
		}
		
		public void actionPerformed(ActionEvent e) {
			String text = JOptionPane.showInputDialog("k: ");
			int k = 0;
			// A null text means the dialog was cancelled, so nothing changes.
			if(text!=null){
				try{
					k = Integer.parseInt(text);
				}catch(Exception ex){
					// With no return here, k stays 0 and the range message below is shown as well.
					JOptionPane.showMessageDialog(form,"k is supposed to be integer","Error", JOptionPane.ERROR_MESSAGE);
				}
				// Only 1 to 255 is stored, so 300 is rejected and the previous k, or the default
				// 150, stays.
				if ( k > 0 && k < 256 ) {
					form.setK(k);
				}
				else {
					JOptionPane.showMessageDialog(form,"k (brightness) is supposed to be between 0 and 255","Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
}
