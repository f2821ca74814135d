/*
 * Modal status dialog, owned by the main frame, with one large bold centred label; print replaces
 * the label text and repaints. DialogThread shows it from a helper thread and refreshes its
 * message every half second until the calculation ends.
 */
package ppr.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * dialog plynoucího výpočtu
 *
 */
public class Process extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jlInfo = null;

	/**
	 * <code>Process</code> dialog
	 * @param owner vlastník dialogu
	 */
	public Process(JFrame owner) {
		super(owner);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(280, 140);
		this.setContentPane(getJContentPane());
		// The close button is ignored, so the dialog cannot be dismissed while the calculation
		// runs.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// A null argument centres the dialog on the screen rather than over its owner.
		this.setLocationRelativeTo(null);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		this.setTitle("Stav");
		// Because the dialog is modal, setVisible(true) blocks the calling thread until it is
		// hidden, which is why DialogThread shows it from a separate thread.
		this.setModal(true);
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jlInfo = new JLabel();
			jlInfo.setText("");
			jlInfo.setHorizontalTextPosition(SwingConstants.CENTER);
			jlInfo.setHorizontalAlignment(SwingConstants.CENTER);
			jlInfo.setFont(new Font("Dialog", Font.BOLD, 20));
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(jlInfo, BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * Tiskne na obrazovku
	 * @param info informace
	 */
	public void print(String info) {
		jlInfo.setText(info);
		this.repaint();
	}
}
