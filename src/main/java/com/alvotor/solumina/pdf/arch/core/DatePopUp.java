/*
 * Lays a given text field and push button side by side in one table cell and registers both with
 * the document's AcroForm and the current page. drawDateControlInCell sets the cursor and draws
 * the text field first; createRect leaves the cursor on that field's right edge, so the button
 * starts exactly there. Widths are fixed by the kind of control, not by the fraction passed in.
 */
package com.alvotor.solumina.pdf.arch.core;

import java.io.IOException;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

public class DatePopUp {
	private PDPushButton pdfPushButton;
	private PDTextField pdfTetField;
	private float currentX;
    private float currentY;
    private PDDocument doc;
	/**
	 * Trimmed from the right edge of each rectangle.
	 */
	private static final float SEPARATOR = 0.5f;
	
	public DatePopUp(){}
	
	public DatePopUp( PDDocument doc, PDPushButton pdfPushButton, PDTextField pdfTetField)
	{
		this.pdfPushButton = pdfPushButton;
		this.pdfTetField = pdfTetField;
		this.doc=doc;
	}
	
	public PDDocument getDoc() {
		return doc;
	}

	public PDPushButton getPdfPushButton() {
		return pdfPushButton;
	}

	public PDTextField getPdfTetField() {
		return pdfTetField;
	}
	
	  public void drawDateControlInCell( Table<PDPage> table, Cell cell, float x, float y ) throws IOException
	  {
        // The cursor starts one point left of the given x.
        currentX = x - 1;
        currentY = y;
        
		// The text field must come first, since the button is placed where the text field's
		// rectangle ends.
		drawControl( table, pdfTetField, cell, 0.85f);
	    drawControl( table, pdfPushButton, cell, 0.15f);
	  }
	  /**
	     * The push button gets a fixed width; the text field takes the rest of the cell.
	     */
		  protected void drawControl( Table<PDPage> table, PDField field, Cell cell, float widthProposition ) throws IOException
		  {
		      COSArray rect;
		      if ( field instanceof PDTextField ){
		    	  rect = createRect( cell, widthProposition,"TEXTBOX" );
		          table.drawTextbox( field, rect );
		      }
		      else if ( field instanceof PDPushButton ){
		    	  rect = createRect( cell, widthProposition,"BUTTON" );
		          table.drawButtonField( field, rect );
		      }
              
		      // The document must have an AcroForm, and the field must already carry a widget for
		      // the page annotation.
		      doc.getDocumentCatalog().getAcroForm().getFields().add( field );
		      table.getCurrentPage().getAnnotations().add( field.getWidgets().get( 0 ) );
		  }

		  protected COSArray createRect( Cell cell, float widthProposition, String calledFrom) throws IOException
		  {
		      float width;
		      // For a cell 100 wide the text box gets 93 points and the button a fixed 7.
		      if("TEXTBOX".equals(calledFrom))
		    	    width = cell.getWidth()-7;
		      else
		    	  width = 7;
		      
		      boolean IS_FIRST_WIDTH_ZERO = false;
		      
		      float x1 = IS_FIRST_WIDTH_ZERO ? currentX : currentX;
			  float y1;
			  // The text box is one point shorter than the cell and the button a 7-point square,
			  // both topped at rowLineHeight − 2.5 above currentY.
			  if("TEXTBOX".equals(calledFrom))
			      y1 = IS_FIRST_WIDTH_ZERO ? currentY : currentY + (cell.getRowLineHeight()-2) - cell.getHeight() + 0.5f;
		      else
		    	  y1 = currentY + cell.getRowLineHeight()-2.5f-7;
		      float x2 = IS_FIRST_WIDTH_ZERO ? currentX : currentX + width - SEPARATOR;
		      float y2 = IS_FIRST_WIDTH_ZERO ? currentY : currentY + cell.getRowLineHeight()-2.5f;
		      
		      COSArray rect = new COSArray();

		      rect.add( new COSFloat( x1 ));
		      rect.add( new COSFloat( y1 ));
		      rect.add( new COSFloat( x2  ));
		      rect.add( new COSFloat( y2));

		      // For x=50 and width 100 the text box spans 49–141.5 and the button 141.5–148.
		      currentX = x2;

		      return rect;
		  }
}
