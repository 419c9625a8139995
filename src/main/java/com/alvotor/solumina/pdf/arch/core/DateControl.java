/*
 * Builds a month/day/year date entry inside a table cell from five AcroForm fields: a month
 * choice, a read-only slash, a day choice, a second slash and a year choice. drawDateControlInCell
 * sets a drawing cursor, creates the fields through PDFFields and hands each to drawControl in
 * left-to-right order. createRect turns a fraction of the cell width into a rectangle and moves
 * the cursor past it, so the call order fixes the layout. Each field is then added to the
 * document's AcroForm and its first widget to the table's current page.
 */
package com.alvotor.solumina.pdf.arch.core;

import java.io.IOException;
import java.util.Calendar;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceCharacteristicsDictionary;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

public class DateControl
{
    private PDFFields pdfFields = new PDFFields();
    private PDDocument doc;
    private String fieldNamePreFix;
    private PDAppearanceCharacteristicsDictionary fieldAppearance;

    private float currentX;
    private float currentY;
    private boolean isHidden;

    /**
     * Passed to createTextBox as the field flag for the two slash boxes.
     */
    private static final int READ_ONLY = 1;
    /**
     * Points taken off the right and top edges of every rectangle, which leaves a gap between
     * neighbouring controls.
     */
    private static final float SEPARATOR = 2;

    private String dateValidationJSFunction;

    private static final String DATE_DEVIDER = "/";

    /**
     * Index 0 is an empty entry, so the list offers a blank choice ahead of "01" to "31".
     */
    private static final String[] DAYS = { "", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
        "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
        "31" };

    private static final String[] MONTHS = {"", "01", "02", "03", "04", "05", "06", "07", "08", "09","10", "11", "12"};

    /**
     * One blank slot followed by 50 consecutive years.
     */
    private static final String[] YEARS = new String[51];

    public DateControl( PDDocument doc, String fieldNamePreFix, PDAppearanceCharacteristicsDictionary fieldAppearance,
        boolean isHidden, String dateValidationJSFunction )
    {
        this.doc = doc;
        this.fieldNamePreFix = fieldNamePreFix;
        this.fieldAppearance = fieldAppearance;
        this.isHidden = isHidden;
        this.dateValidationJSFunction = dateValidationJSFunction;
        // The list starts at the year current when the object is built, e.g. a start year Y gives
        // "", Y, Y+1 … Y+49; the array is static, so every construction refills it for all
        // instances.
        int year = Calendar.getInstance().get( Calendar.YEAR );
        
        YEARS[0] = "";
        int i = 1;
        while( i < 51 )
            YEARS[i++] = year++ + "";        
    }

    public void drawDateControlInCell( Table<PDPage> table, Cell cell, float x, float y ) throws IOException
    {
        // The cursor starts one point left of the given x.
        currentX = x - 1;
        currentY = y;

        // Each field name is the prefix plus a suffix; the ".slash" suffixes are what drawControl
        // tests for.
        PDChoice monthCombo = pdfFields.createChoiceField( doc, fieldNamePreFix + ".mm", "", MONTHS, dateValidationJSFunction );
        PDTextField slash1 = pdfFields.createTextBox( doc, fieldNamePreFix + ".slash1", DATE_DEVIDER, READ_ONLY );
        PDChoice dateCombo = pdfFields.createChoiceField( doc, fieldNamePreFix + ".dd", "", DAYS, dateValidationJSFunction );
        PDTextField slash2 = pdfFields.createTextBox( doc, fieldNamePreFix + ".slash2", DATE_DEVIDER, READ_ONLY );
        PDChoice yearCombo = pdfFields.createChoiceField( doc, fieldNamePreFix + ".yyyy", "", YEARS, dateValidationJSFunction );

        // The fractions 0.2+0.1+0.2+0.1+0.4 add up to the whole cell; for x=50 and width 100 the
        // controls span 49–67, 69–77, 79–97, 99–107 and 109–147.
        drawControl( table, monthCombo, cell, 0.2f);
        drawControl( table, slash1, cell, 0.1f);
        drawControl( table, dateCombo, cell, 0.2f);
        drawControl( table, slash2, cell, 0.1f);
        drawControl( table, yearCombo, cell, 0.4f);
    }

    protected void drawControl( Table<PDPage> table, PDField field, Cell cell, float widthProposition ) throws IOException
    {
        // Only the first widget of a field is used, so each field must already have one.
        field.getWidgets().get( 0 ).setHidden( isHidden );
        // The test is a substring match on the field's T entry, so the two slash boxes keep their
        // default look while the choice fields get the shared appearance.
        if ( !field.getCOSObject().getString( COSName.T ).contains( "slash" ) ) //TODO:BETTER TESTING NEEDED
            field.getWidgets().get( 0 ).setAppearanceCharacteristics( fieldAppearance );

        // The rectangle is taken before the type check, so the cursor advances even for a field
        // type that is neither drawn as a text box nor as a choice.
        COSArray rect = createRect( cell, widthProposition );
        if ( field instanceof PDTextField )
            table.drawTextbox( field, rect );
        else if ( field instanceof PDChoice )
            table.drawChoiceField( field, rect );

        // The document must already have an AcroForm; without it this call has nothing to add to.
        doc.getDocumentCatalog().getAcroForm().getFields().add( field );
        table.getCurrentPage().getAnnotations().add( field.getWidgets().get( 0 ) );
    }

    protected COSArray createRect( Cell cell, float widthProposition )
    {
        float width = cell.getWidth() * widthProposition;

        COSArray rect = new COSArray();

        rect.add( new COSFloat( currentX ) );
        rect.add( new COSFloat( currentY ) );
        // Rectangle order is lower-left x, lower-left y, upper-right x, upper-right y; height is
        // the cell height minus SEPARATOR.
        rect.add( new COSFloat( currentX + width - SEPARATOR ) );
        rect.add( new COSFloat( currentY + cell.getHeight() - SEPARATOR ) );

        // The cursor moves by the full width, not the trimmed one, so SEPARATOR becomes the
        // visible gap.
        currentX += width;

        return rect;
    }
}
