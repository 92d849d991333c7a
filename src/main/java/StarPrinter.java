/*
 * Builds the printed pages for the current Map_Type and runs the print job. Set_Pages copies the
 * panel and dialog references into fresh Printable objects, so the pages draw whatever the panels
 * hold when printing runs. Report puts that Book behind the platform print dialog. The owner must
 * set the references before Report is called.
 */
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

/**
 * 列印: the chart modes print Page01 (the chart) and Page02 (法達星限法), the election mode
 * (Map_Type 7) prints ElectionPrint.
 */
public class StarPrinter {
	public StarCanvas star_graph_panel;
	public StarProgression star_progression_panel;
	public StarTenStar star_ten_panel;
	public StarStrength star_strength_panel;
	public StarAlaPoint star_ala_panel;
	public StarObli star_obli_panel;
	public SolarArcSearch SolarArcSearch_Dialog;
	public TransitSearch TransitSearch_Dialog;
	public FarDar FarDar_Dialog;
	public StarTenStar Progression_ten_panel;
	public Progression_Obli Progression_obli_panel;
	public StarElection star_Election_panel;
	public ElectionTenStar Election_ten_panel;
	public GeoTenStar Geo_ten_panel;
	public EightWords EightWords_panel;
	public GodStar GodStar_panel;

	public int Map_Type = 0;

	StarPrinter() {
	}

	/**
	 * The pages of the current mode, each Printable handed the panels as they are now. The
	 * Printables answer PAGE_EXISTS for every index, so the Book bounds the page count.
	 */
	Book Set_Pages(PageFormat pf) {
		Book book = new Book();
		// Map_Type 7 prints a single page; every other value prints two.
		if (Map_Type == 7) {
			ElectionPrint ep = new ElectionPrint();
			ep.Map_Type = Map_Type;
			ep.SolarArcSearch_Dialog = SolarArcSearch_Dialog;
			ep.TransitSearch_Dialog = TransitSearch_Dialog;
			ep.star_Election_panel = star_Election_panel;
			ep.Election_ten_panel = Election_ten_panel;
			ep.Geo_ten_panel = Geo_ten_panel;
			ep.EightWords_panel = EightWords_panel;
			ep.GodStar_panel = GodStar_panel;
			book.append(ep, pf);
			return book;
		}
		Page01 p1 = new Page01();
		p1.Map_Type = Map_Type;
		p1.star_graph_panel = star_graph_panel;
		p1.star_progression_panel = star_progression_panel;
		p1.star_ten_panel = star_ten_panel;
		p1.star_strength_panel = star_strength_panel;
		p1.star_ala_panel = star_ala_panel;
		p1.star_obli_panel = star_obli_panel;
		p1.Progression_ten_panel = Progression_ten_panel;
		p1.Progression_obli_panel = Progression_obli_panel;
		p1.SolarArcSearch_Dialog = SolarArcSearch_Dialog;
		// star_progression_panel must be set here, because its date panel is read even outside the
		// progression modes.
		p1.Progression_datepanel = star_progression_panel.Progression_datepanel;
		book.append(p1, pf);
		Page02 p2 = new Page02();
		p2.FarDar_Dialog = FarDar_Dialog;
		book.append(p2, pf);
		return book;
	}

	void Report() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPageable(Set_Pages(job.defaultPage()));
		// The pages are built before the dialog opens; cancelling returns with nothing printed.
		if (!job.printDialog()) {
			return; // 取消
		}
		try {
			job.print();
		} catch (PrinterException e) {
			// A failed print is reported on the console and in a message box, and no exception
			// leaves Report.
			System.out.println("{StarPrinter}" + e + "{StarPrinter}");
			JOptionPane.showMessageDialog(null, "列印失敗：" + e);
		}
	}
}
