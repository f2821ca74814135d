package Evrito;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Třída TextExport - uloží vstupní hodnoty a výsledky výpočtu do HTML souboru.
 *
 */
public class TextExport {
	
	private Model model;
	
	public TextExport(Model model){
		this.model=model;
	}
	
	/**
	 * Metoda zapíše výsledky do souboru ve složce vypisy, pojmenovaného podle aktuálního data a času.
	 */
	public void UlozData() {
		Calendar calendar = new GregorianCalendar();
		try {
			//formát pro dvoumístná čísla v datu a čase
			NumberFormat nfd = NumberFormat.getInstance();
			nfd.setMinimumIntegerDigits(2);
			// The folder vypisy must already exist. Otherwise opening the file throws an
			// IOException, which is caught below and only reported. Calendar.HOUR_OF_DAY uses the
			// 24-hour clock (0–23), and month is 0-based, hence the +1. With nfd, a month of 3 is written
			// as "03".
			File f = new File("vypisy/hodnoty"+calendar.get(Calendar.YEAR)+""+nfd.format(calendar.get(Calendar.MONTH)+1)+""+nfd.format(calendar.get(Calendar.DATE))+""+nfd.format(calendar.get(Calendar.SECOND))+""+nfd.format(calendar.get(Calendar.MINUTE))+""+nfd.format(calendar.get(Calendar.HOUR_OF_DAY))+".html");
			OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(f, false), "windows-1250");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n<html lang=\"cs\">\n<head>\n<meta http-equiv=\"Content-Language\" content=\"cs\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1250\">\n<title>V\u00fdsledky v\u00fdpo\u010dtu hodnot intenzit - "+calendar.get(Calendar.HOUR_OF_DAY)+":"+nfd.format(calendar.get(Calendar.MINUTE))+":"+nfd.format(calendar.get(Calendar.SECOND))+" "+calendar.get(Calendar.DATE)+"."+(calendar.get(Calendar.MONTH)+1)+"."+calendar.get(Calendar.YEAR)+"</title>\n"+
			    	"<link rel=\"StyleSheet\" href=\"styl.css\" TYPE=\"text/css\">"+
				"</head>\n"+
				"<body>\n");
			//Vstupní hodnoty
			bw.write("<div class=\"nadpis\">Vstupn\u00ed hodnoty</div>\n<br/>");
			bw.write("<span class=\"parametry\">Sou\u0159adnice n\u00e1boje:</span>"+
			  	"<span class=\"hodnoty\"> [");
			bw.write(model.GetEvrito().GetSouradnice().GetX()+", "+model.GetEvrito().GetSouradnice().GetY()+", "+model.GetEvrito().GetSouradnice().GetZ()+"]</span><br/>\n");
			bw.write("<span class=\"parametry\">Hodnota n\u00e1boje:</span><span class=\"hodnoty\"> "+model.GetEvrito().GetEvrito()+"C</span><br/>\n");
			bw.write("<span class=\"parametry\">Velikost plochy:</span><span class=\"hodnoty\"> "+model.GetPlocha().GetRozmer().GetX()+"x"+model.GetPlocha().GetRozmer().GetY()+"</span><br/>\n");
			bw.write("<span class=\"parametry\">Relativn\u00ed permeabilita:</span><span class=\"hodnoty\"> "+model.GetEpsilon_r()+"</span><br/>\n");
			bw.write("<span class=\"parametry\">Po\u010det proces\u016f:</span><span class=\"hodnoty\"> "+model.GetPocetProcesu()+"</span><br/><br/>\n");
			//Výsledky
			bw.write("<div class=\"nadpis\">V\u00fdsledky</div>\n<br/>");
			bw.write("<span class=\"parametry\">\u010cas b\u011bhu programu:</span><span class=\"hodnoty\"> "+model.GetCasBehu()+" ms</span><br/>\n");
			bw.write("<br/>\n");
			bw.write("<table cellpadding=\"2\">\n");
			bw.write("<tr align=\"center\">\n<td>Y\\X</td>\n");
			//tabulka intenzit a směrů, intenzity zaokrouhlené na dvě desetinná místa
			NumberFormat nf = NumberFormat.getInstance();
			// The number is formatted in the default locale, so the decimal separator and grouping
			// follow it. For example, 1234.567 becomes "1,234.57" in an English locale.
			nf.setMaximumFractionDigits(2);
 			double [][] intenzity = model.GetPlocha().GetIntenzity();
 			Vektor [][] smery = model.GetPlocha().GetSmery();
			// The header row has one column per x index, numbered from 1.
			for(int i=0;i<intenzity.length;i++){
				bw.write("<td><span class=\"souradnice\">"+(i+1)+"</span></td>\n");
			}
			bw.write("</tr>\n");
			// intenzity[0] throws if the x size is 0. That exception is not an IOException, so it
			// is not caught here.
			for(int j=0;j<intenzity[0].length;j++){
				bw.write("<tr align=\"center\">\n");
				// Runs one step past the last index, because column 0 is the row label and the
				// data for x index i-1 goes in column i.
				for(int i=0;i<=intenzity.length;i++){
					if(i==0) {
						bw.write("<td><span class=\"souradnice\">"+(j+1)+"</span></td>\n");
					} else {
						bw.write("<td width=\"100\"><span class=\"data\">"+nf.format(intenzity[i-1][j])+"</span><br/>"+
							"<span class=\"smery\">[");
						bw.write(smery[i-1][j].GetX()+",&nbsp;"+smery[i-1][j].GetY()+",&nbsp;"+smery[i-1][j].GetZ()+"]</span></td>\n");
					}
				}
				bw.write("</tr>\n");
			}
			bw.write("</table>\n");
			bw.write("</body>\n</html>");
			bw.close();
			fw.close();	
		} catch (IOException e) {
				System.out.println("V\u00fdstupn\u00ed soubor nelze otev\u0159\u00edt pro z\u00e1pis");
		}
	}
}
