package ppr.threads.inteface;

import ppr.threads.app.ArgumentsException;
import ppr.threads.app.Parameters;

/**
 * Interface - pro nacteni parametru programu
 *
 */
public interface Reader {
	/**
	 * Vraci vstupni parametry
	 *
	 * @return parametry vypoctu
	 * @exception ArgumentsException
	 */
	Parameters getParameters() throws ArgumentsException;

} // konec Reader
