/*
 * Program entry point: prints a banner, then chooses by argument count. Exactly seven arguments
 * are parsed into Parameters and the main window opens pre-filled with them, a single -h prints
 * help, and anything else opens the window with its default field texts.
 */
package ppr;

import javax.swing.SwingUtilities;

import ppr.gui.MainFrame;
import ppr.threads.app.ArgumentsException;
import ppr.threads.app.Parameters;
import ppr.threads.app.PrintHelp;
import ppr.threads.app.ReadAppArguments;

/**
 * Vstupní bod programu<br>
 *
 */
public class Main {

	/**
	 * Hlavní metoda programu
	 * @param args parametry programu z příkazové řádky
	 */
	public static void main(String[] args) {
		System.out.println("Výpočet hmotnosti kvádru");
		System.out.println("------------------------");
		System.out.println("Semestrální práce z předmětu KIV/PPR");
		System.out.println();
		System.out.println("\tAutor:     Jan Novák");
		System.out.println("\tSt. číslo: A00000");
		System.out.println("\tE-mail:    jan.novak@students.example");
		System.out.println();
		System.out.println();
		
		// Argument parsing errors only print a stack trace, so no window opens in that case.
		if(args.length == 7) { // ve správném formátu
			ReadAppArguments appArguments = null;
			try {
				appArguments = new ReadAppArguments(args);
				final Parameters parameters = appArguments.getParameters();
				
				// The window is built on the Swing event dispatch thread; parameters is final so
				// the anonymous Runnable can capture it.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						new MainFrame(parameters);
					}
				});
				
			}
			catch(ArgumentsException e) {
				e.printStackTrace();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		else if(args.length == 1 && args[0].compareTo("-h") == 0) { // print help
			new PrintHelp().print();
		}
		else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					new MainFrame();
				}
			});
		}
	}

}
