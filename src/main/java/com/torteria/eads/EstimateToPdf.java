/*
 * Builds an estimate PDF at the given path in one constructor call: a logo read from the class
 * path, a centered title, a two-column table of three chosen items, and a snapshot of the frame's
 * render view. The items are taken from choix by position (seat, wood trim, carpet), so the list
 * needs at least three entries. Document and IO errors are printed to standard error, and the
 * document is closed either way.
 */
package com.torteria.eads;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class EstimateToPdf {
	/**
	 * Each instance writes exactly one document, which the constructor opens and then closes.
	 */
	Document document = new Document();
	PdfContentByte contentByte;
	BaseFont baseFont;
	
	public EstimateToPdf(EadsMainFrame frame, String filePath, ArrayList<String> choix){
		
		Font times30 = new Font(Font.TIMES_ROMAN, 30);
		Font helvetica15 = new Font(Font.HELVETICA, 15);
		Font helvetica10 = new Font(Font.HELVETICA, 10);
		
		try {
			// The writer has to be bound to the document before open, so that content added
			// afterwards is written to the file.
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));

			document.setMargins(20, 20, 20, 20);
			document.open();
			contentByte = writer.getDirectContent();
			baseFont = BaseFont.createFont(BaseFont.TIMES_ROMAN, BaseFont.CP1252, false);
			contentByte.setFontAndSize(baseFont, 30);
			
			Image awtimage = ImageIO.read(EadsMainFrame.class.getClassLoader().getResource("data/texture/torteria.png"));
			com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(awtimage, null);
			image.setAlignment(com.lowagie.text.Image.TEXTWRAP);
			document.add(image);
			
			Paragraph p = new Paragraph(new Phrase("Mr Smith's configuration :\n", times30));
			p.setAlignment(Element.ALIGN_CENTER);
			p.setSpacingBefore(150);
			p.setSpacingAfter(30);
			document.add(p);
			
			PdfPTable table = new PdfPTable(2);
			// These are relative widths: the object column gets a quarter of the table and the
			// designation column three quarters. setWidthPercentage(100) below then stretches the
			// table across the space inside the 20-point margins.
			float[] widths = {0.25f, 0.75f};
			table.setWidths(widths);
			String[] head = {"Object ", "Designation"};
			for(int i=0;i<2;i++){
				Paragraph para = new Paragraph(head[i], helvetica15);
				PdfPCell cell = new PdfPCell(para);
				cell.setBackgroundColor(new Color(225, 255, 207));
				table.addCell(cell);
			}
		
			table.addCell(new Phrase("Seat : ", helvetica10));
			PdfPCell cell = new PdfPCell(new Phrase(choix.get(0), helvetica10));
			table.addCell(cell);
			table.addCell(new Phrase("Wood Trim : ", helvetica10));
			cell = new PdfPCell(new Phrase(choix.get(1), helvetica10));
			table.addCell(cell);
			table.addCell(new Phrase("Carpet : ", helvetica10));
			cell = new PdfPCell(new Phrase(choix.get(2), helvetica10));
			table.addCell(cell);
	
			table.setWidthPercentage(100);
			
			table.setSpacingAfter(10);
			// add table to document
			document.add(table);

			// The render component is painted into an off-screen image at its current size, so a
			// zero width or height makes the BufferedImage constructor throw.
			awtimage = new BufferedImage(frame.getRender().getWidth(),frame.getRender().getHeight(),BufferedImage.TYPE_INT_RGB);
		    frame.getRender().paintAll(awtimage.getGraphics());
			image = com.lowagie.text.Image.getInstance(awtimage, null);
			image.setAlignment(com.lowagie.text.Image.TEXTWRAP | com.lowagie.text.Image.MIDDLE);
			// At 78 percent, a 640-pixel-wide render is placed about 499 points wide.
			image.scalePercent(78);
			document.add(image);
		
		} catch (DocumentException de) {
			System.err.println(de.getMessage());
		} catch (IOException ioe) {
			System.err.println(ioe.getMessage());
		}
		
		// This runs after success and after either caught exception, so content added before a
		// failure is still flushed.
		document.close();
		
	}
}
