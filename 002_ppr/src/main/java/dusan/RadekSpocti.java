/*
 * A thread whose run stores the row array it was given into the shared Matrix at index mytag.
 */
package dusan;

class RadekSpocti extends Thread {

    private Matrix out;
    private int     mradek[];
    private int     vradek[];
    private int     mytag;

    RadekSpocti(int tag, int []radekVoli, Matrix outt) {
            mytag = tag;
        out = outt;
        mradek = radekVoli;
    }

    public void run() {
        out.nastavRadek(mytag, mradek);
    } 

}
