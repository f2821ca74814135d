package dusan;

/**
 * Entry class that builds one matrix of random values and then prints it after one RadekSpocti
 * thread per row has finished.
 */
public class Matice{
    private boolean invokedStandalone = false;

    /**
    * the main method which creates a new Matrix object of order 3<br>
    * and then starts one RadekSpocti thread for each row of the Matrix
    * @param args not used
    */
    public static void main(String[] args) {
        (new Matice()).invokedStandalone = true;
        // order is both the matrix size and the number of threads started, one per row.
        int    order = 3;
        RadekSpocti threads[];

        threads = new RadekSpocti[order];
        Matrix original = new Matrix(order);

        /* create as many RadekSpocti objects as there are rows in the Matrix
         * each inherits the row assigned to it from the matrix
         */

        for (int i = 0; i < order; i++) {
            // Each thread gets its row index, the row array from dejRadek and the shared matrix it
            // hands its result back to.
            threads[i] = new RadekSpocti(i, original.dejRadek(i), original);
            threads[i].start();
        }

        /* Wait for the RadekSpocti threads to finish. The join here blocks
         * the continuation of the main thread until the called thread returns.
         */

        for (int i = 0; i < order; i++) {
            try {
                // Joins run in start order; an interrupt only prints a message, and the loop goes
                // on to the next thread.
                threads[i].join();
            }
            catch (InterruptedException e) {
                System.out.println("Thread is interrupted!");
            }
        }

        // This runs only after the join loop has passed every thread.
        original.printOutMatrix();

    } // end main
} // class Matice
