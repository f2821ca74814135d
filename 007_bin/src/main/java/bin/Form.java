package bin;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/** Form - GUI
 * 
 * <B>Description:</B> Contains main form and menu.
 * 
 */
public class Form extends JFrame {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Grey values of the loaded image, one per pixel in row order; null until a file has loaded.
	 */
	private int[] imgVals; 
	private LoadImage li = new LoadImage();
	private JPanel jp;
	
	/**
	 * One Farmer for the life of the form, so k, p and step set through the menus carry over
	 * between conversions.
	 */
	private Farmer farmer = new Farmer();
	
	public Form () {		
		this.setTitle("Image convertor");
		this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		// Sized before centring, so setLocationRelativeTo works with the final size.
		this.setSize(800, 580);
		jp = new JPanel();

		this.setLayout(new BorderLayout());
		
		this.add(jp);
		
		this.setJMenuBar(createMenuBar());
		
		this.setLocationRelativeTo(null);
		
		// Shown last, so the frame appears with its panel and menu bar already in place.
		this.setVisible(true);		
	}
	
	/** Get the values of pixels of the image
	 * @return Image pixels values
	 */
	public int[] getImgVals(){
		return this.imgVals;
	}
	
	/** Set k (max brightness value) 
	 * @param k New k
	 */
	public void setK(int k){
		farmer.setK(k);
	}
	
	/** Set p (count of processes)
	 * @param p New p
	 */
	public void setP(int p){
		farmer.setP(p);
	}
	
	/** Set a (amount of work for one worker)
	 * @param a New a
	 */
	public void setA(int a){
		farmer.setStep(a);
	}
	
	/** Convert the image
	 */
	protected void convert(){
		/* These properties wasn't set yet */
		if (farmer.getK() == -1) {
			JOptionPane.showMessageDialog(this,"k not set - implicit value of 150");
			farmer.setK(150);
		}
		if( farmer.getP() == -1) {
			JOptionPane.showMessageDialog(this,"p not set - implicit value of 5");
			farmer.setP(5);
		}
		if (farmer.getStep() == -1) {
			JOptionPane.showMessageDialog(this,"amount of work not set - implicit value of 1000");
			farmer.setStep(1000);
		}
		
		// This call has an empty body; the Farmer creates its threads inside convert.
		farmer.InitWorkers();
		
		/* Start computing in farmer */
		farmer.convert(imgVals);
		/* Get the image with converted values and show it */
		li.setImage(imgVals);
		Image i = li.getImage();	
		if (i != null) {
			jp.removeAll();
			ImageIcon img = new ImageIcon(i);
			JLabel jl = new JLabel(img);
			jp.add(jl);
			this.validate();
			this.repaint();
		}
	}
	
	/** Open the file and load image from it (by LoadImage li)
	 * @param f file (File)
	 */
	protected void openFile(File f){
		
		// Any exception, including an unreadable format, ends in one error dialog; imgVals then
		// keeps its previous value.
		try {
			imgVals = li.Load(f);
		} catch ( Exception e) {
			JOptionPane.showMessageDialog(this,"Missing or corrupted file!","Error", JOptionPane.ERROR_MESSAGE);
		}
		
		// The panel is replaced only when LoadImage holds a picture.
		Image i = li.getImage();	
		
		if (i != null) {
			jp.removeAll();
			ImageIcon img = new ImageIcon(li.getImage());
			JLabel jl = new JLabel(img);
			jp.add(jl);
			this.validate();
			this.repaint();
		}
	}
	
	/** Save brightness values into file
	 * @param f file (File)
	 */
	public void saveFile(File f){
		// Save errors are printed to standard output and shown in an error dialog.
		try {
			li.Write(imgVals, f);
		} catch (Exception e) {
			System.out.println("Exception when saving the file");
			JOptionPane.showMessageDialog(this,"Cannot save the file!","Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/** Create menu bar for the form
	 * @return Menu bar
	 */
	private JMenuBar createMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        JMenu menu;
        
        menu = new JMenu("File");
        menuBar.add(menu);
        
        ImageIcon icon = createIcon("openFile");
        JMenuItem menuItem = new JMenuItem("Open File", icon);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,ActionEvent.CTRL_MASK));
        menuItem.addActionListener(new OpenFileAct(this));
        menu.add(menuItem);
        
        icon = createIcon("convert");
        menuItem = new JMenuItem("Convert", icon);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,ActionEvent.CTRL_MASK));
        menuItem.addActionListener(new ConvertAct(this));
        menuItem.setToolTipText("Recompute brightness values from interval <min,max> to <0,k>");
        menu.add(menuItem);
        
        icon = createIcon("saveFile");
        menuItem = new JMenuItem("Save File", icon);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK));
        menuItem.addActionListener(new SaveFileAct(this));
        menu.add(menuItem);
        
        icon = createIcon("exit");
        menuItem = new JMenuItem("Exit", icon);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0));
        // Exit ends the JVM at once, the same as closing the window with EXIT_ON_CLOSE.
        menuItem.addActionListener (new ActionListener (){	
			public void actionPerformed(ActionEvent arg0) {
				System.exit(0);				
			}
        	
        });
        menu.add(menuItem);
        
        menu = new JMenu("Parametres");
        menuBar.add(menu);
        
        menuItem = new JMenuItem("No. of processes");
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,ActionEvent.CTRL_MASK));
        menuItem.addActionListener (new SetPAct(this));     
        menuItem.setToolTipText("how many processes will compute the values for this image");
        menu.add(menuItem);
        
        menuItem = new JMenuItem("Amount of work");
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,ActionEvent.CTRL_MASK));
        menuItem.addActionListener (new SetAAct(this));
        menuItem.setToolTipText("Amount of work set to one process (model farmer-worker)");
        menu.add(menuItem);
        
        menuItem = new JMenuItem("k");
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K,ActionEvent.CTRL_MASK));
        menuItem.addActionListener (new SetKAct(this));
        menuItem.setToolTipText("maximum value of brightness (after conversion)");
        menu.add(menuItem);
        
        menu = new JMenu("Help");
        menuBar.add(menu);
        
        icon = createIcon("about");
        menuItem = new JMenuItem("About Image convertor", icon);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11,0));
        menuItem.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				JOptionPane.showMessageDialog(Form.this,ProgramInfo(),"Author",JOptionPane.INFORMATION_MESSAGE);
			}       	
        });
        menu.add(menuItem);
        
        icon = createIcon("author");
        menuItem = new JMenuItem("Author", icon);
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F12,0));
        menuItem.addActionListener (new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				JOptionPane.showMessageDialog(Form.this,AutorInfo(),"Author",JOptionPane.INFORMATION_MESSAGE);
			}       	
        });
        menu.add(menuItem);
        
        return menuBar;
    }
    
	/** Create icon 
	 * @param name name of the icon
	 * @return Icon
	 */
    private ImageIcon createIcon(String name) {
		// Icons are looked up as icons/<name>.gif; a missing one returns null, and the menu item
		// then shows its text only.
		URL url = this.getClass().getClassLoader().getResource("icons/" + name + ".gif");
		if (url == null) {
			return null;
			}
		return new ImageIcon(url);
    }       
    
    /** Return info about author
	 * @return Author info
	 */
	private String AutorInfo(){
		// The leading <html> makes the dialog render the markup instead of printing it.
		return "<html>Author: <font color=\"blue\">Alex Example</font><br> Created: 25. 12. 2006<br>Version: 1.1</html>";
	}
	
	/** Program info
	 * @return Info about program
	 */
	private String ProgramInfo (){
		return "<html><font color=\"blue\">Purpose:</font><br>Find min&max brightness in the image <br>and convert it to interval 0-k. <br>This is done by using p processors.</html>";
	}
	
}
