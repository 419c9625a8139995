/*
 * Draws one thumbnail tile on a page: a border, a 12-point coloured title bar with the tag and
 * revision, and the thumbnail image stretched into the space below the bar. Tiles are 144 points
 * tall and as wide as a page column minus 20. Callers set the thumbnail, tag, rev and files, then
 * call drawImageListControl, which opens an append content stream, draws the parts in order and
 * closes it. Drawing the thumbnail records its rectangle, and only then is the first file
 * specification registered in the shared AttachmentCounter's array and map.
 */
package com.alvotor.solumina.pdf.arch.core;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.SoluminaArchivingEnums;

import java.awt.Color;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/*
 * Purpose of this class is to draw thumbnails with a tag/rev title bar and register their attachments. 
 */
public class ImageListControl
{
	/**
	 * Tile height in points; the title bar and thumbnail heights are laid out to fill it.
	 */
	public static final float HEIGHT = 144;
	private final float WIDTH;
	private final float TAG_TITLE_SEPARATION = 3;
	private PDPageContentStream contentStream;
	private PDDocument doc;
	private PDPage page;

	private PDImageXObject thumbnail;
	private List<String> fileNames;
	private List<PDComplexFileSpecification> files;
	
	private float x;
	private float y;
	private String tag = "";
	private String rev = null;
	private PDRectangle thumbnailRectangle;
	private AttachmentCounter attachmentCounter;

	public ImageListControl( PDDocument doc, PDPage page, float x, float y, int columnCount, AttachmentCounter attachmentCounter )
	{
		this.doc = doc;
		this.page = page;
		this.x = x;
		this.y = y;
		// A 612-point wide page with 3 columns gives 612/3 − 20 = 184; a columnCount of 0 yields
		// an infinite float width rather than an exception.
		this.WIDTH = (page.getMediaBox().getWidth()/columnCount) - 20;
		this.attachmentCounter = attachmentCounter;		
	}

	public void drawImageListControl() throws IOException
	{
		// APPEND keeps the page's existing content; the stream must be closed before another
		// stream writes to this page.
		contentStream = new PDPageContentStream( doc, page, PDPageContentStream.AppendMode.APPEND, true );

		// Border, bar and image are drawn in painting order, and drawFileLinks relies on the
		// rectangle set by drawThumbnailImage.
		drawBorder();
		drawTagRevTitle();
		drawThumbnailImage();
		
		drawFileLinks();
		
		contentStream.close();
	}

	protected void drawBorder() throws IOException
	{
		// Corners run top-left, top-right, bottom-right, bottom-left around the tile.
		float[] xc = { x, x + WIDTH, x + WIDTH, x };
		float[] yc = { y + HEIGHT, y + HEIGHT, y, y };
		PDFUtils.drawPolygon( contentStream, xc, yc );
	}

	/**
	 * Title bar with tag and revision
	 * @throws IOException
	 */
	private void drawTagRevTitle() throws IOException 
	{
		Color TITLE_COLOR = SoluminaArchivingEnums.PdfColors.TITLE_COLOR.value();

		// y + 144 − 3 − 9 = y + 132, so the 12-point bar fills the top of the tile.
		float yTitle = y + HEIGHT - TAG_TITLE_SEPARATION-9;
		float xTitle = x ;

		// Title bar background
		contentStream.setNonStrokingColor( TITLE_COLOR );
		contentStream.addRect( xTitle, yTitle, WIDTH, 12 );
		contentStream.fill();

		contentStream.beginText();
		contentStream.setFont( PDFUtils.loadFont( doc, "ttf/helvetica.ttf" ), 6 );
		// The text baseline sits 3 points right of and above the bar's lower-left corner.
		contentStream.newLineAtOffset( xTitle + TAG_TITLE_SEPARATION, yTitle + TAG_TITLE_SEPARATION );
		// Switching to black after the fill keeps the bar in the title colour while the text is
		// black.
		contentStream.setNonStrokingColor( Color.BLACK );

		// In case we have a tag show it
		if ( StringUtils.isNotEmpty( tag ) )
			contentStream.showText( PDFUtils.getPdfLabel( "Tag" ) + " : " + tag + ", " + PDFUtils.getPdfLabel( "Rev" ) + " : " + rev );

		// Runs even when no text was shown, keeping beginText and endText paired.
		contentStream.endText();
	}

	protected void drawThumbnailImage() throws IOException
	{
		if ( thumbnail != null )
		{
			float thmbWidth = WIDTH;
			float thmbHeight = 132; // height below the 12 point title bar
			float thmbX = x;
			float thmbY = y;
			
			// The image is scaled to exactly WIDTH × 132, so its aspect ratio is not kept.
			contentStream.drawImage( thumbnail, thmbX, thmbY, thmbWidth, thmbHeight );
			
			thumbnailRectangle = new PDRectangle();
			thumbnailRectangle.setLowerLeftX( thmbX );
			thumbnailRectangle.setLowerLeftY( thmbY );
			thumbnailRectangle.setUpperRightX( thmbX+thmbWidth );
			thumbnailRectangle.setUpperRightY( thmbY+thmbHeight );
		}
	}

	/**
	 * if the thumbnail was drawn then register the first file as an attachment
	 * @throws IOException
	 */
	protected void drawFileLinks() throws IOException
	{
		// Only the first file specification is used; a null or empty list registers nothing.
		if ( files != null && files.size() > 0 && thumbnailRectangle != null ){
			PDComplexFileSpecification fileSpecification = files.get( 0 );
			
			//register the file specification in both the array and the map
			attachmentCounter.addCOSObjectToCOSArray( fileSpecification );
			// Keyed by the specification's file name, so under Map semantics a repeated name
			// replaces the earlier map entry while the array still gets both objects.
			attachmentCounter.addAttachmentToMap( fileSpecification.getFile(), fileSpecification );
		}
	}

	public PDDocument getDoc()
	{
		return doc;
	}

	public PDPage getPage()
	{
		return page;
	}

	public void setPage( PDPage page )
	{
		this.page = page;
	}

	public float getWidth()
	{
		return WIDTH;
	}

	public float getHeight()
	{
		return HEIGHT;
	}

	public PDImageXObject getThumbnail()
	{
		return thumbnail;
	}

	public void setThumbnail( PDImageXObject thumbnail )
	{
		this.thumbnail = thumbnail;
	}

	public List<String> getFileNames()
	{
		return fileNames;
	}

	public void setFileNames( List<String> fileNames )
	{
		this.fileNames = fileNames;
	}

	public float getX()
	{
		return x;
	}

	public void setX( float x )
	{
		this.x = x;
	}

	public float getY()
	{
		return y;
	}

	public void setY( float y )
	{
		this.y = y;
	}

	public void setTag( String tag )
	{
		this.tag = tag;
	}

	public String getTag()
	{
		return tag;
	}

	public void setRev( String rev )
	{
		this.rev = rev;
	}

	public String getRev()
	{
		return rev;
	}

	public List<PDComplexFileSpecification> getFiles()
	{
		return files;
	}

	public void setFiles( List<PDComplexFileSpecification> files )
	{
		this.files = files;
	}
	
}
