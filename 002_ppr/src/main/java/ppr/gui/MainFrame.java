/*
 * Main window: a GridBagLayout form with labelled text fields for thread count, part, X, Y, Z and
 * integration step, a density-function combo box, a start button and a scrolling output area.
 * Pressing the button validates the fields into a Parameters object and hands it to a new
 * DialogThread, so the calculation runs off the event thread and reports back through writeText.
 * The component getters create each component lazily, and getJContentPane calls them all during
 * initialize, so every field is non-null once a constructor returns.
 */
package ppr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import ppr.threads.app.ArgumentsException;
import ppr.threads.app.Parameters;
import ppr.threads.app.ro.FncConstant;
import ppr.threads.app.ro.FncX;
import ppr.threads.app.ro.FncXYZ;
import ppr.threads.app.ro.Fncs;
import ppr.threads.inteface.Reader;

public class MainFrame extends JFrame implements Reader {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jlCountThreads = null;
	private JLabel jlPart = null;
	private JLabel jlX = null;
	private JLabel jlY = null;
	private JLabel jlZ = null;
	private JLabel jlD = null;
	private JLabel jlFncRo = null;
	private JButton jbStart = null;
	private JTextField jtfCountThreads = null;
	private JTextField jtfPart = null;
	private JTextField jtfX = null;
	private JTextField jtfY = null;
	private JTextField jtfZ = null;
	private JTextField jtfD = null;
	private JScrollPane jspOutput = null;
	private JTextArea jtaOuptut = null;
	/**
	 * Raw JComboBox filled with Fncs.values() in declaration order, so a selected index equals
	 * that constant's ordinal; the second constructor and getParameters both rely on this.
	 */
	private JComboBox jcbFncRo = null;

	/**
	 * Konstruktor. Zinitializuje <code>MainFrame</code>
	 */
	public MainFrame() {
		// Only the form with its default texts is shown; nothing is computed until the start
		// button is pressed.
		super();
		initialize();
	}
	
	/**
	 * Konstruktor. Zinitializuje <code>MainFrame</code>
	 * @param parameters parametry programu
	 */
	public MainFrame(final Parameters parameters) {
		super();
		// initialize already makes the window visible with default texts, so the lines below
		// overwrite those defaults on a frame that is showing.
		initialize();
		
		jtfCountThreads.setText(String.valueOf(parameters.getCountThreads()));
		jtfPart.setText(String.valueOf(parameters.getPart()));
		jtfX.setText(String.valueOf(parameters.getX()));
		jtfY.setText(String.valueOf(parameters.getY()));
		jtfZ.setText(String.valueOf(parameters.getZ()));
		jtfD.setText(String.valueOf(parameters.getD()));
		
		// Works because entry i of the combo box is the Fncs constant with ordinal i.
		jcbFncRo.setSelectedIndex(parameters.getRo().getFnc().ordinal());
	}

	/**
	 * Layout
	 */
	private void initialize() {
		// The size is fixed here; GridBagLayout gives spare width to the column-1 fields and spare
		// height to the output pane.
		this.setSize(382, 425);
		// Must come before the jtaOuptut call below: the text area is only created inside
		// getJContentPane, through getJspOutput, so before this it is still null.
		this.setContentPane(getJContentPane());
		this.setTitle(" Výpočet hmotnosti kvádru");
		// A null argument centres the window on the screen; it follows setSize so the centring
		// uses the final size.
		this.setLocationRelativeTo(null);
		// Closing the main window ends the whole JVM, including any calculation threads still
		// running.
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		jtaOuptut.setText("");
		
		// Shown last, once the content pane is complete.
		this.setVisible(true);
	}

	/**
	 * Vymezí okno pro jednotlivé komponenty
	 * @return <code>JPanel</code>
	 */
	private JPanel getJContentPane() {
		// Builds the form only once. Column 0 holds right-aligned labels in rows 0 to 6; column 1
		// holds the text fields in rows 0 to 5 and the combo box in row 6, each with weightx 1 so
		// they take the spare width. Row 7 is the start button and row 8 the output pane, both
		// spanning two columns.
		if (jContentPane == null) {
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.fill = GridBagConstraints.BOTH;
			gridBagConstraints14.gridy = 6;
			gridBagConstraints14.weightx = 1.0;
			gridBagConstraints14.insets = new Insets(5, 15, 5, 25);
			gridBagConstraints14.gridx = 1;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.fill = GridBagConstraints.BOTH;
			gridBagConstraints13.gridy = 8;
			gridBagConstraints13.weightx = 1.0;
			// weighty is set only here, so all extra height goes to the output pane in row 8 and
			// the form rows keep their natural height.
			gridBagConstraints13.weighty = 1.0;
			gridBagConstraints13.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints13.gridwidth = 2;
			gridBagConstraints13.gridx = 0;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.fill = GridBagConstraints.BOTH;
			gridBagConstraints12.gridy = 5;
			gridBagConstraints12.weightx = 1.0;
			gridBagConstraints12.insets = new Insets(5, 15, 5, 25);
			gridBagConstraints12.gridx = 1;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.gridy = 4;
			gridBagConstraints11.weightx = 1.0;
			gridBagConstraints11.insets = new Insets(5, 15, 5, 25);
			gridBagConstraints11.gridx = 1;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.gridy = 3;
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.insets = new Insets(5, 15, 5, 25);
			gridBagConstraints10.gridx = 1;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.gridy = 2;
			gridBagConstraints9.weightx = 1.0;
			gridBagConstraints9.insets = new Insets(5, 15, 5, 25);
			gridBagConstraints9.gridx = 1;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.gridy = 1;
			gridBagConstraints8.weightx = 1.0;
			gridBagConstraints8.insets = new Insets(5, 15, 5, 25);
			gridBagConstraints8.gridx = 1;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.fill = GridBagConstraints.BOTH;
			gridBagConstraints7.gridy = 0;
			gridBagConstraints7.weightx = 1.0;
			gridBagConstraints7.insets = new Insets(5, 15, 5, 25);
			gridBagConstraints7.gridx = 1;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.gridwidth = 2;
			// The larger top and bottom insets set the start button apart from the fields above
			// and the output below.
			gridBagConstraints6.insets = new Insets(15, 5, 15, 5);
			gridBagConstraints6.gridy = 7;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints5.anchor = GridBagConstraints.EAST;
			gridBagConstraints5.gridy = 6;
			jlFncRo = new JLabel();
			jlFncRo.setText("Funkce hustoty");
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints4.anchor = GridBagConstraints.EAST;
			gridBagConstraints4.gridy = 5;
			jlD = new JLabel();
			jlD.setText("Integrační krok");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints3.anchor = GridBagConstraints.EAST;
			gridBagConstraints3.gridy = 4;
			jlZ = new JLabel();
			jlZ.setText("Z");
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints2.anchor = GridBagConstraints.EAST;
			gridBagConstraints2.gridy = 3;
			jlY = new JLabel();
			jlY.setText("Y");
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints1.anchor = GridBagConstraints.EAST;
			gridBagConstraints1.gridy = 2;
			jlX = new JLabel();
			jlX.setText("X");
			// The constraint names do not follow row order: gridBagConstraints is row 1 for jlPart
			// and gridBagConstraints17 is row 0 for jlCountThreads, so match a label to its field
			// by gridy rather than by the number in the name.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.gridy = 1;
			jlPart = new JLabel();
			jlPart.setText("Díl práce");
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.gridx = 0;
			gridBagConstraints17.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints17.anchor = GridBagConstraints.EAST;
			gridBagConstraints17.gridy = 0;
			jlCountThreads = new JLabel();
			jlCountThreads.setText("Počet vláken");
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			// Each component is paired with the constraint of its own row; the getters called here
			// are their first calls, so they create the remaining components.
			jContentPane.add(jlCountThreads, gridBagConstraints17);
			jContentPane.add(jlPart, gridBagConstraints);
			jContentPane.add(jlX, gridBagConstraints1);
			jContentPane.add(jlY, gridBagConstraints2);
			jContentPane.add(jlZ, gridBagConstraints3);
			jContentPane.add(jlD, gridBagConstraints4);
			jContentPane.add(jlFncRo, gridBagConstraints5);
			jContentPane.add(getJbStart(), gridBagConstraints6);
			jContentPane.add(getJtfCountThreads(), gridBagConstraints7);
			jContentPane.add(getJtfPart(), gridBagConstraints8);
			jContentPane.add(getJtfX(), gridBagConstraints9);
			jContentPane.add(getJtfY(), gridBagConstraints10);
			jContentPane.add(getJtfZ(), gridBagConstraints11);
			jContentPane.add(getJtfD(), gridBagConstraints12);
			jContentPane.add(getJspOutput(), gridBagConstraints13);
			jContentPane.add(getJcbFncRo(), gridBagConstraints14);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jbStart	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJbStart() {
		if (jbStart == null) {
			jbStart = new JButton();
			jbStart.setText("Spustit výpočet");
			// The handler runs on the event dispatch thread. Reading the fields is quick, but the
			// calculation itself is started in a DialogThread so the window stays responsive; each
			// click starts a new thread with freshly read Parameters.
			jbStart.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Načíst parametry
						Parameters parameters = getParameters();
						
						// process výpočtu
						DialogThread dt = new DialogThread(MainFrame.this, parameters);
						
						// Výpočet
						dt.start();
					} catch(Exception ex) {
						// Catches both ArgumentsException from a failed range check and
						// NumberFormatException from text that does not parse, such as "abc" in
						// the thread field; nothing is started then, and the exception message is
						// shown in an error dialog.
						JOptionPane.showMessageDialog(
								MainFrame.this, ex.getMessage(),
								"Chyba", JOptionPane.ERROR_MESSAGE
						);						
					}
				}
			});
		}
		return jbStart;
	}

	/**
	 * <code>JTextField</code> pro nastavení počtu vláken
	 * @return <code>JTextField</code>
	 */
	private JTextField getJtfCountThreads() {
		if (jtfCountThreads == null) {
			jtfCountThreads = new JTextField();
			// Default of 1 thread, the smallest count getParameters accepts.
			jtfCountThreads.setText("1");
		}
		return jtfCountThreads;
	}

	/**
	 * <code>JTextField</code> pro nastavení velikosti dll. práce
	 * @return <code>JTextField</code>
	 */
	private JTextField getJtfPart() {
		if (jtfPart == null) {
			jtfPart = new JTextField();
			// Default of 100, the largest part getParameters accepts.
			jtfPart.setText("100");
		}
		return jtfPart;
	}

	/**
	 * <code>JTextField</code> pro nastavení hodnoty X
	 * @return <code>JTextField</code>
	 */
	private JTextField getJtfX() {
		if (jtfX == null) {
			jtfX = new JTextField();
			jtfX.setText("1");
		}
		return jtfX;
	}

	/**
	 * <code>JTextField</code> pro nastavení hodnoty Y
	 * @return <code>JTextField</code>
	 */
	private JTextField getJtfY() {
		if (jtfY == null) {
			jtfY = new JTextField();
			jtfY.setText("1");
		}
		return jtfY;
	}

	/**
	 * <code>JTextField</code> pro nastavení hodnoty Z
	 * @return <code>JTextField</code>
	 */
	private JTextField getJtfZ() {
		if (jtfZ == null) {
			jtfZ = new JTextField();
			jtfZ.setText("1");
		}
		return jtfZ;
	}

	/**
	 * <code>JTextField</code> pro nastavení integračního kroku
	 * @return <code>JTextField</code>
	 */
	private JTextField getJtfD() {
		if (jtfD == null) {
			jtfD = new JTextField();
			// Default step of 1; getParameters only requires the step to be greater than 0.
			jtfD.setText("1");
		}
		return jtfD;
	}

	/**
	 * Okno výstupu programu
	 * @return <code>JScrollPane</code>
	 */
	private JScrollPane getJspOutput() {
		if (jspOutput == null) {
			jspOutput = new JScrollPane();
			// The text area sits in a scroll pane, so long output scrolls instead of growing the
			// window.
			jspOutput.setViewportView(getJtaOuptut());
		}
		return jspOutput;
	}

	/**
	 * <code>JTextArea</code> pro výstup volné texty
	 * @return <code>JTextArea</code>
	 */
	private JTextArea getJtaOuptut() {
		if (jtaOuptut == null) {
			jtaOuptut = new JTextArea();
		}
		return jtaOuptut;
	}

	/**
	 * <code>JComboBox</code> pro nastavení funkce hustoty
	 * @return <code>JComboBox</code>
	 */
	private JComboBox getJcbFncRo() {
		if (jcbFncRo == null) {
			jcbFncRo = new JComboBox<Fncs>(Fncs.values());
		}
		return jcbFncRo;
	}

	/**
	 * {@inheritDoc}
	 */
	public Parameters getParameters() throws ArgumentsException {
		// Validates the fields in form order and stops at the first problem, so a bad later field
		// is not reported while an earlier one fails.
		Parameters parameters = new Parameters();
		
		// počet vláken
		parameters.setCountThreads(Integer.parseInt(jtfCountThreads.getText()));
		// The value is stored before it is checked; on failure the partly filled Parameters is
		// dropped because the exception leaves the method.
		if(parameters.getCountThreads() <= 0)
			throw new ArgumentsException();
		
		// velikost dll. části práce
		parameters.setPart(Float.parseFloat(jtfPart.getText()));
		// Accepts 0 < part <= 100: 0.5 and 100 pass, while 0 and 100.5 throw.
		if(parameters.getPart() <= 0 || parameters.getPart() > 100)
			throw new ArgumentsException();
		
		// X, Y, Z
		parameters.setX(Float.parseFloat(jtfX.getText()));
		// X, Y and Z are parsed but not range checked, so zero or negative values reach Parameters
		// unchanged.
		parameters.setY(Float.parseFloat(jtfY.getText()));
		parameters.setZ(Float.parseFloat(jtfZ.getText()));
		
		// integrační krok
		parameters.setD(Float.parseFloat(jtfD.getText()));
		// The step must be strictly positive; 0 or a negative step is rejected.
		if(parameters.getD() <= 0)
			throw new ArgumentsException();
		
		// fncRo
		int i = jcbFncRo.getSelectedIndex() + 1;
		// The index is shifted by one, so index 0 gives FncConstant, 1 gives FncX and 2 gives
		// FncXYZ. With no selection getSelectedIndex returns -1, i becomes 0 and the else branch
		// throws. The mapping is by position, so it stays correct only while the Fncs constants
		// keep that order.
		if(i == 1) {
			parameters.setRo(new FncConstant());
		} else if(i == 2) {
			parameters.setRo(new FncX());
		} else if(i == 3) {
			parameters.setRo(new FncXYZ());
		} else {
			throw new ArgumentsException();
		}
		
		return parameters;
	}

	/**
	 * Přidá do okna výstupu volný text
	 * @param text volný text 
	 */
	public void writeText(String text) {
		// Each message ends with a newline, so successive calls from DialogThread appear as
		// separate lines.
		jtaOuptut.append(text);
		jtaOuptut.append("\n");
	}
}
