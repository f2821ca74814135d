package ppr.gui;

import java.text.SimpleDateFormat;
import java.util.Date;

import ppr.threads.app.Parameters;
import ppr.threads.app.ThreadManager;

/**
 * Dialog vypočtu. Vystupuhje jako okno nepřistupné.<br>
 * Vypočet probíhá v novém vlákně, aby se hlavní okno
 * neblokovalo
 *
 */
public class DialogThread extends Thread {

	/**
	 * The calculation runs in this thread so the main window stays responsive.
	 */
	private MainFrame mainFrame = null;
	private Parameters parameters = null;
	
	/**
	 * Kontruktor
	 * @param mainFrame hlavní okno programu
	 * @param parameters parametry programu
	 */
	public DialogThread(MainFrame mainFrame, final Parameters parameters) {
		this.mainFrame = mainFrame;
		this.parameters = parameters;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		// vytvoření okna výpočtu
		final Process process = new Process(this.mainFrame);
			
		// Animace načítani
		int dots = 0, dotLimit = 5;
		// The dialog is modal, so setVisible(true) blocks until it is hidden; calling it on its
		// own thread lets this loop keep updating the label.
		new Thread(new Runnable() {

			public void run() {
				process.setVisible(true);
			}
		}).start();
		
		// Aplikační vlákno
		final ThreadManager manager = new ThreadManager(parameters);
		// Lowest priority leaves CPU time for the window and this progress loop.
		manager.setPriority(Thread.MIN_PRIORITY);
		manager.start();
			
		// The loop also waits for the dialog to be shown, so a quick calculation cannot hide it
		// before the helper thread shows it.
		while(manager.isAlive() || !process.isVisible()) {
			dots++;
			// dots cycles through 0 to 4, so the label shows "Počítám" followed by zero to four
			// dots.
			dots %= dotLimit;
				
			StringBuilder sb = new StringBuilder("Počítám");
			for(int d = 0; d < dots; d++)
				sb.append('.');
			process.print(sb.toString());
				
			// probouzím se každých 500 ml.sec
			try{ Thread.sleep(500); } catch(InterruptedException e) {}
		}
			
		// Hiding the dialog releases the thread blocked in setVisible(true).
		process.setVisible(false);
		// Odečtení času a zvoleného formátu
		SimpleDateFormat sdf = new SimpleDateFormat("m'm':s's':S'ms'");
		this.mainFrame.writeText(new StringBuilder("Doba výpočtu: ").append(sdf.format(new Date(manager.getEndTime() - manager.getStartTime()))).toString());
			
		// hmotnost
		this.mainFrame.writeText(new StringBuilder("Celková hmotnost: ").append(manager.getTotalWeight()).toString());
	}
}
