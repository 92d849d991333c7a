/*
 * Splits a Vector of data items into numbered pages for an AWT canvas that can show them on screen
 * or send them to a printer. Subclasses decide, through pagesPerData and dataPerPage, whether one
 * item spans several pages or one page holds several items. The constructor counts the pages with
 * totalPages and then builds pagePositions, which maps each page to a data index and a sub-page
 * index. nextPage and previousPage move currentPage and drop the cached image, so the next update
 * paints the new page.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintGraphics;
import java.util.Vector;

abstract public class PrintCanvas extends Canvas {
	
	Image buffer;
	protected Vector data;
	protected int   currentPage;

	protected int dotPerInch;	

	/**
	 * One entry of the page table: the index of the data item a page shows and which of that
	 * item's sub-pages it is.
	 */
	class Pair { int data, subpage;
		         Pair(int a,int b) { data = a; subpage = b; } };
	protected Pair [] pagePositions;
	private int total;

	protected abstract int  pagesPerData (Object o);
	protected abstract int  dataPerPage (int page);
			
	// constructor
	public PrintCanvas(Vector v) {
		// 72 dpi by default
		dotPerInch = 72;
		
		// working data
		data = v;
		
		// current page being viewed/printed
		currentPage = 0;
		
		// calculate pages in document
		total = totalPages();
		
		// set up a lookup table converting from page to data source
		pagePositions = new Pair [total];
		// This walk must call pagesPerData and dataPerPage with the same arguments as totalPages
		// did, or it will not fill exactly total slots. Example: item 0 spans 3 pages and
		// dataPerPage(3) is 2. Pages 0 to 2 map to (0,0), (0,1) and (0,2), page 3 maps to (1,0),
		// and n jumps to 3.
		int n = 0;		
		for (int i=0; i<total; i++) {
			int ppd = pagesPerData(data.elementAt(n));
			if (ppd>1) {
				for (int j=0; j<ppd; j++) pagePositions[i+j] = new Pair(n,j);
				// the loop increment advances past the last sub page
				i+=ppd-1; n++; 
			}
			else {
				pagePositions[i] = new Pair(n,0);
				n += dataPerPage(i);
			}
		}		
	}
	
	// calculate total pages
	public int totalPages() {
		// i counts the pages found so far and n is the next data index. Items that span several
		// pages add all their pages at once. Otherwise dataPerPage(i) items share one page, so n
		// may step past data.size() and end the loop.
		int i=0, n=0; 
		while (n<data.size()) {
			int j = pagesPerData(data.elementAt(n));
			if (j>1) {
				i+=j; 
				n++;
			}
			else {
				n+=dataPerPage(i);
				i++;
			}
		}
		return i;
	}

	public void setResolution (int dpi) {
		dotPerInch = dpi;
	}
	
	public int getResolution () {
		return dotPerInch;
	}
	
	public int getDataIndex () {
		return pagePositions[currentPage].data;
	}

	public int getSubPageIndex () {
		return pagePositions[currentPage].subpage;
	}

	public String getMedia () {
		return "A4";
	}

	public String getOrientation () {
		return "portrait";
	}

	public boolean firstPage () { return currentPage <= 0;     }
	/**
	 * currentPage counts from 0, so the last page is total - 1.
	 */
	public boolean lastPage  () { return (currentPage+1)>=total; }

	// Note: pages count from 0 internally (similar to all array indices)
	public boolean nextPage  () {
						        if ((currentPage+1)>=total) return false;
		                        // Clearing the cached image makes update paint the new page
		                        // instead of redrawing the old one.
		                        buffer = null;
 			                    currentPage++; 								
								return true; }

	public boolean previousPage () { 
								   if (currentPage==0) return false; 
		                           buffer = null;
								   currentPage--; 
			                       return true; }

	/**
	 * Each size is the paper's size in inches times dotPerInch, truncated. Example: A4 portrait at
	 * 72 dpi gives 8.27*72 = 595.44, so 595 wide, and 11.69*72 = 841.68, so 841 high. With the
	 * getMedia and getOrientation shown, only the A4 portrait branch runs.
	 */
	public Dimension getPreferredSize() {
		if (getMedia().equals("A4")) {
			if (getOrientation().equals("portrait"))
				return new Dimension ((int) (8.27 * dotPerInch), 
					                  (int) (11.69 * dotPerInch));
			else
				return new Dimension ((int) (11.69 * dotPerInch), 
					                  (int) (8.27 * dotPerInch));
		}
		else if (getMedia().equals("B4")) {
			if (getOrientation().equals("portrait"))
				return new Dimension ((int) (9.84 * dotPerInch), 
				                      (int) (13.9 * dotPerInch));
			else
				return new Dimension ((int) (13.9 * dotPerInch), 
		  		                      (int) (9.84 * dotPerInch));
		}
		else if (getMedia().equals("A3")) {
			if (getOrientation().equals("portrait")) 
				return new Dimension ((int) (11.69 * dotPerInch), 
				                      (int) (16.54 * dotPerInch));
			else
				return new Dimension ((int) (16.54 * dotPerInch), 
				                      (int) (11.69 * dotPerInch));
		}
		else if (getMedia().equals("LETTER")) {
			if (getOrientation().equals("portrait"))
				return new Dimension ((int) (8.5 * dotPerInch), 11 * dotPerInch);
			else
				return new Dimension (11 * dotPerInch, (int) (8.5 * dotPerInch));
		}
		else {
			// default 8 x 11.2 inches in size, portrait
			return new Dimension (8*dotPerInch, (int) (11.2*dotPerInch));
		}
	}
	
	/**
	 * Printer graphics are painted directly. For screen drawing the page is painted once into an
	 * image of the preferred size, and later updates just copy that image. If createImage returns
	 * null, the page is painted straight onto g.
	 */
	public void update(Graphics g) {
		Graphics gg = g;
		if (buffer != null) {
			// re-use buffer image instead of drawing again
			g.drawImage (buffer,0,0,this);	
		}
		else { 
			// create a image backed graphics
			if (!(g instanceof PrintGraphics)) {
				Dimension d = getPreferredSize();
				buffer = createImage (d.width,d.height);
				if (buffer!=null) gg = buffer.getGraphics();			
			}
			paint (gg);
			if (buffer!=null) {
				gg.dispose();
				g.drawImage (buffer,0,0,this);
			}
		}		
	}
}
