/*
 * Builds AcroForm fields for a PDDocument: text boxes, combo boxes, checkboxes, captioned push
 * buttons and image push buttons. It also embeds file attachments. Every field creator first
 * builds a raw dictionary through createNewCosDict, holding a field type, a name and a fixed
 * rectangle. It then constructs the PDFBox field against the document's AcroForm and merges the
 * dictionary into it with addAll, so the field dictionary also acts as its first widget. Values,
 * flags, appearance and optional JavaScript are applied after that merge, and the returned field
 * is not placed on any page by these methods. Attachments are wrapped in a file specification and
 * passed to an AttachmentCounter.
 */
package com.alvotor.solumina.pdf.arch.core;

import com.alvotor.common.SoluminaArchivingEnums;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.apache.pdfbox.pdmodel.interactive.action.PDAnnotationAdditionalActions;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceCharacteristicsDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.springframework.web.util.HtmlUtils;

public class PDFFields
{
	  private static final int DEFAULT_FLAG = 0;
	  private static final String TEXTBOX_FIELD_TYPE = "Tx";
	  private static final String BUTTON_FIELD_TYPE = "Btn";
	  private static final String CHECKBOX_FIELD_TYPE = "Ch";

	  /**
	   * Default appearance: font resource Helv at 6 points, with text drawn in black (gray level
	   * 0).
	   */
	  private static final String DA_STRING = "/Helv 6.0 Tf 0 g";

	  /**
	   * Helvetica-Bold at 6 points; the trailing 1 1 1 rg comes after 0 g, so the last fill colour
	   * set is white.
	   */
	  private static final String DA_STRING_FOR_BTN = "/" + PDType1Font.HELVETICA_BOLD.getName() + " " + 6.0F + " Tf 0 g 1 1 1 rg ";
	  /**
	   * Helv at 10 points with RGB fill 0, 0.4, 0, a dark green.
	   */
	  private static final String DA_STRING_FOR_CHECKBOX = "/Helv 10 Tf 0 0.4 0 rg";
	  private static final int FLAG_LOCKED = 128;
	  /**
	   * Bit 18 of the field flags, which makes a choice field a combo box rather than a list box.
	   */
	  private static final int FLAG_COMBO = 131072;

	  /**
	   * All the text box overloads lead to the seven-argument version. Omitted arguments become no
	   * JavaScript, flag 0, left alignment (0) and maxLength 0.
	   */
	  public PDTextField createTextBox(PDDocument doc, String name, String value) throws IOException
	  {
	    return createTextBox(doc, name, value, null, DEFAULT_FLAG, 0);
	  }

	  public PDTextField createTextBox(PDDocument doc, String name, String value, String jsFunction) throws IOException
	  {
	    return createTextBox(doc, name, value, jsFunction, DEFAULT_FLAG, 0);
	  }
	  
	  public PDTextField createTextBox(PDDocument doc, String name, String value, int flag) throws IOException
	  {
	    return createTextBox(doc, name, value, null, flag, 0);
	  }

	  public PDTextField createTextBox(PDDocument doc, String name, String value, String jsFunction, int flag) throws IOException
	  {
	    return createTextBox(doc, name, value, jsFunction, flag, 0);
	  }
	  
	  public PDTextField createTextBox(PDDocument doc, String name, String value, String jsFunction, int flag,int allignText) throws IOException
	  {
		  return createTextBox(doc, name, value, jsFunction, flag,allignText, 0);
	  }

	  public PDTextField createTextBox(PDDocument doc, String name, String value, String jsFunction, int flag, int allignText, int maxLength) throws IOException
	  {
	    // Values may arrive HTML-escaped. For example "&amp;" is stored as "&".
	    value = HtmlUtils.htmlUnescape(value);
	    // The dictionary holds none of Q, Ff or MaxLen, so the addAll merge below keeps the values
	    // set just before it.
	    COSDictionary cosDict = createCosDictForTextbox(name, value);
	    PDTextField textbox = new PDTextField(doc.getDocumentCatalog().getAcroForm());
	    // Quadding: 0 is left, 1 is centred and 2 is right, per the PDF form specification.
	    textbox.setQ(allignText);
	    textbox.setFieldFlags(flag);
	    // A maxLength of 0 leaves MaxLen unset, so the text has no length limit.
	    if (maxLength != 0)
	    {
	      textbox.setMaxLen(maxLength);
	    }
	    textbox.getCOSObject().addAll(cosDict);
	    if(StringUtils.isNotEmpty(jsFunction)) 
	    {
	     addJsToField(jsFunction, textbox);
	    }
	    return textbox;
	  }

	  private COSDictionary createCosDictForTextbox(String name, String value)
	  {
	    COSDictionary cosDict = createNewCosDict(name, TEXTBOX_FIELD_TYPE);
	    cosDict.setItem(COSName.V, new COSString(value));
	    cosDict.setItem(COSName.DA, new COSString(DA_STRING));
	    return cosDict;
	  }
	  
	  /**
	   * Wraps the script as a JavaScript action on the Bl trigger, which fires when the field
	   * loses input focus. It replaces any additional-actions dictionary already on the first
	   * widget, which for these fields is the field dictionary itself.
	   */
	  private void addJsToField(String jsFunction, PDField field) throws IOException 
	  {
	    PDActionJavaScript textBoxJs = new PDActionJavaScript(jsFunction);
	    PDAnnotationAdditionalActions action = new PDAnnotationAdditionalActions();
	    action.setBl(textBoxJs);
	    field.getWidgets().get(0).setActions(action);
	  }

	  /**
	   * Same as addJsToField, but uses the U trigger, which fires when the mouse button is
	   * released inside the widget.
	   */
	  private void addJsToButton(String jsFunction, PDField field) throws IOException
	  {
	    PDActionJavaScript buttonJs = new PDActionJavaScript(jsFunction);
	    PDAnnotationAdditionalActions action = new PDAnnotationAdditionalActions();
	    action.setU(buttonJs);
	    field.getWidgets().get(0).setActions(action);
	  }

	  /**
	   * A Btn field with no Ff bits is the PDF checkbox form; its on or off state comes from
	   * statusToUpdate.
	   */
	  public PDCheckBox createCheckBox(PDDocument doc, String name, String statusToUpdate) throws IOException
	  {
	    COSDictionary cosDict = createCosDictForCheckbox(name);
	    PDCheckBox checkbox = new PDCheckBox(doc.getDocumentCatalog().getAcroForm());
	    checkbox.getCOSObject().addAll(cosDict);
	    setCheckboxValue(statusToUpdate, checkbox);
	    return checkbox;
	  }

	  private COSDictionary createCosDictForCheckbox(String name)
	  {
	    COSDictionary cosDict = createNewCosDict(name, BUTTON_FIELD_TYPE);
	    cosDict.setItem(COSName.DA, new COSString(DA_STRING_FOR_CHECKBOX));
	    return cosDict;
	  }

	  private void setCheckboxValue(String statusToUpdate, PDCheckBox checkbox) throws IOException
	  {
	    // Matching ignores case and accepts null. "accept", "COMPLETE" or "Skip" set the on state
	    // Yes, while null, empty or any other status such as "REJECT" leaves the box Off.
	    if (StringUtils.equalsIgnoreCase(statusToUpdate, "ACCEPT") || StringUtils.equalsIgnoreCase(statusToUpdate, "Complete") || StringUtils.equalsIgnoreCase(statusToUpdate, "SKIP"))
	    {
	      checkbox.setValue("Yes");
	    }
	    else
	    {
	      checkbox.setValue("Off");
	    }
	  }

	  public PDChoice createChoiceField(PDDocument doc, String name, String value, String[] options) throws IOException
	  {
	    return createChoiceField(doc, name, value, options, null, DEFAULT_FLAG);
	  }

	  public PDChoice createChoiceField(PDDocument doc, String name, String value, String[] options, int flag) throws IOException
	  {
	    return createChoiceField(doc, name, value, options, null, flag);
	  }
	  
	  public PDChoice createChoiceField(PDDocument doc, String name, String value, String[] options, String javaScriptFunction) throws IOException
	  {
	    return createChoiceField(doc, name, value, options, javaScriptFunction, DEFAULT_FLAG);
	  }

	  public PDChoice createChoiceField(PDDocument doc, String name, String value, String[] options, String javaScriptFunction, int flag) throws IOException
	  {
	    // With no value, the first option becomes the selection, so options must then hold at
	    // least one entry or options[0] throws.
	    if (StringUtils.isEmpty(value))
	    {
	      value = options[0];
	    }
	    COSArray optionsArray = generateOptionsForChoiceField(options);
	    COSDictionary cosDict = createCosDictForChoicefield(name, value, optionsArray);
	    PDChoice choiceField = new PDComboBox(doc.getDocumentCatalog().getAcroForm());
	    choiceField.setOptions(Arrays.asList(options));
	    // The combo bit is added to the caller's flags; for example, flag 1 (read-only) gives
	    // 131073.
	    choiceField.setFieldFlags(FLAG_COMBO + flag);
	    // This merge runs after setOptions, so the dictionary's Opt array, built from the same
	    // strings, is the one left on the field.
	    choiceField.getCOSObject().addAll(cosDict);
	    if(StringUtils.isNotEmpty(javaScriptFunction))
	    {
	      addJsToField(javaScriptFunction, choiceField);
	    }
	    return choiceField;
	  }

	  /**
	   * Builds the image icon as visible (enableFlag true), then makes it clickable with an
	   * optional mouse-up script.
	   */
	  public PDPushButton createImageButtonField(PDDocument doc, String name, String imagePath, String jsFunction) throws IOException
	  {
	    PDPushButton button = createImageStatusIcon(doc, name, true, imagePath);
	    /*
	     * The push button flag (65536) is set so the button reacts to the mouse-up action
	     */
	    button.getCOSObject().setInt(COSName.FF, 65536);
	    // The setInt above replaces the whole Ff value, so the read-only flag 1 set by
	    // createImageStatusIcon no longer applies. The script, if one is given, runs on mouse-up.
	    if (StringUtils.isNotEmpty(jsFunction))
	    {
	      addJsToButton(jsFunction, button);
	    }
	    return button;
	  }

	  /**
	   * Captioned push button with the light-blue background from createButton, plus an optional
	   * mouse-up script.
	   */
	  public PDPushButton createButtonField(PDDocument doc, String name, String value, String jsFunction) throws IOException
	  {
	    PDPushButton button = createButton(doc, name, value);
	    if (StringUtils.isNotEmpty(jsFunction))
	    {
	      addJsToButton(jsFunction, button);
	    }
	    return button;
	  }

	  /**
	   * Same as createButtonField, but uses the background from createButtonWithBacgroundColorRed.
	   */
	  public PDPushButton createButtonFieldWithRedBG(PDDocument doc, String name, String value, String jsFunction) throws IOException
	  {
	    PDPushButton button = createButtonWithBacgroundColorRed(doc, name, value);
	    if (StringUtils.isNotEmpty(jsFunction))
	    {
	      addJsToButton(jsFunction, button);
	    }
	    return button;
	  }

	  private COSDictionary createCosDictForChoicefield(String name, String value, COSArray optionsArray)
	  {
	    // "Ch" is the PDF field type for choice fields, matching the PDComboBox that the caller
	    // creates.
	    COSDictionary cosDict = createNewCosDict(name, CHECKBOX_FIELD_TYPE);
	    cosDict.setItem(COSName.OPT, optionsArray);
	    cosDict.setItem(COSName.V, new COSString(value));
	    cosDict.setItem(COSName.DA, new COSString(DA_STRING));
	    return cosDict;
	  }

	  /**
	   * Copies each option string, in order, into the COS array stored as the field's Opt entry.
	   */
	  private COSArray generateOptionsForChoiceField(String[] options)
	  {
	    COSArray optionsArray = new COSArray();
	    for (int i = 0; i < options.length; i++)
	    {
	      optionsArray.add(new COSString(options[i]));
	    }
	    return optionsArray;
	  }

	  /**
	   * The control starts at coordinates 0, 0; the column count and attachment counter are passed
	   * through unchanged.
	   */
	  public ImageListControl generateImageListControl(PDDocument doc, PDPage page,  int columnCount, AttachmentCounter attachmentCounter)
	  {
	    return new ImageListControl(doc,page,0f,0f, columnCount, attachmentCounter);
	  }

	  public StatusImage generateStatusIcon(PDDocument doc, PDPage page, SoluminaArchivingEnums.ControlStatusIcon controlType, String statusToUpdate) throws IOException 
	  {
		return new StatusImage(doc, page, controlType, statusToUpdate);
	  }
	  
	  /**
	   * Builds a three-level appearance. The holder form draws the inner form, the inner form
	   * draws the image form scaled by 5, and the image form draws the image scaled by 5 again. An
	   * image XObject fills a unit square, so 1 x 5 x 5 gives 25 by 25 units, matching the 0 0 25
	   * 25 box every form uses. Each resource name is taken from its add call before the content
	   * streams are written, because the streams refer to those names.
	   */
	  public PDPushButton createImageStatusIcon(PDDocument doc, String name, boolean enableFlag, String imagePath) throws IOException
	  {
	    PDRectangle rect = createBoundingBox();
	    PDStream holderFormStream = new PDStream(doc);
	    PDFormXObject holderFormform = createNewForm(holderFormStream, rect);
	    PDStream innerFormStream = new PDStream(doc);
	    PDFormXObject innerFormForm = createNewForm(innerFormStream, rect);
	    String innerFormName = holderFormform.getResources().add(innerFormForm).getName();
	    PDStream imgFormStream = new PDStream(doc);
	    PDFormXObject imageForm = createNewForm(imgFormStream, rect);
	    String imgFormName = innerFormForm.getResources().add(imageForm).getName();
	    PDImageXObject image = createImage(doc, imagePath);
	    String imageName = imageForm.getResources().add(image).getName();
	    appendCommentsForAllForms(holderFormStream, innerFormStream, imgFormStream, innerFormName, imgFormName, imageName);
	    COSDictionary cosDict = createCosDictForStatusIcon(name);
	    PDPushButton button = new PDPushButton(doc.getDocumentCatalog().getAcroForm());
	    // Read-only is set both here and through Ff 1 in the merged dictionary, so the icon
	    // ignores user input.
	    button.setReadOnly(true);
	    button.getCOSObject().addAll(cosDict);
	    // Stored as the field's TM entry, the mapping name used when form data is exported.
	    button.setMappingName("StatusIcon");
	    // When enableFlag is false the widget is hidden but stays in the form.
	    button.getWidgets().get(0).setHidden(!enableFlag);
	    // The holder form becomes the normal (N) appearance of the first widget.
	    PDAppearanceDictionary appearance = createAppearenceForHolderForm(holderFormform);
	    button.getWidgets().get(0).setAppearance(appearance);
	    return button;
	  }

	  public PDPushButton createButton(PDDocument doc, String name, String value) throws IOException
	  {
	    COSDictionary cosDict = createCosDictForButton(name);
	    PDPushButton button = new PDPushButton(doc.getDocumentCatalog().getAcroForm());
	    button.getCOSObject().addAll(cosDict);
	    // Caption and background go into the MK appearance-characteristics dictionary of the
	    // widget.
	    PDAppearanceCharacteristicsDictionary fieldAppearance = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
	    // RGB components in the 0 to 1 range, giving a light blue.
	    COSArray rgb = new COSArray();
	    rgb.add(new COSFloat(0.5529412f));
	    rgb.add(new COSFloat(0.7019608f));
	    rgb.add(new COSFloat(0.8862745f));
	    PDColor blue = new PDColor(rgb, PDDeviceRGB.INSTANCE);
	    value = HtmlUtils.htmlUnescape(value);
	    fieldAppearance.setNormalCaption(value);
	    fieldAppearance.setBackground(blue);
	    button.getWidgets().get(0).setAppearanceCharacteristics(fieldAppearance);
	    return button;
	  }

	  public PDPushButton createButtonWithBacgroundColorRed(PDDocument doc, String name, String value) throws IOException
	  {
	    COSDictionary cosDict = createCosDictForButton(name);
	    PDPushButton button = new PDPushButton(doc.getDocumentCatalog().getAcroForm());
	    button.getCOSObject().addAll(cosDict);
	    PDAppearanceCharacteristicsDictionary fieldAppearance = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
	    COSArray rgb = new COSArray();
	    rgb.add(new COSFloat(255f));
	    rgb.add(new COSFloat(0f));
	    rgb.add(new COSFloat(0f));
	    PDColor red = new PDColor(rgb, PDDeviceRGB.INSTANCE);
	    value = HtmlUtils.htmlUnescape(value);
	    fieldAppearance.setNormalCaption(value);
	    fieldAppearance.setBackground(red);// Sets red background
	    button.getWidgets().get(0).setAppearanceCharacteristics(fieldAppearance);
	    return button;
	  }

	  /**
	   * Bounding box from 0, 0 to 25, 25, shared by the three nested forms of the image icon.
	   */
	  private PDRectangle createBoundingBox()
	  {
	    COSArray rectStream = createRectStream();
	    return new PDRectangle(rectStream);
	  }

	  private COSArray createRectStream()
	  {
	    COSArray rectStream = new COSArray();
	    rectStream.add(new COSFloat(0f));
	    rectStream.add(new COSFloat(0f));
	    rectStream.add(new COSFloat(25f));
	    rectStream.add(new COSFloat(25f));
	    return rectStream;
	  }

	  /**
	   * Each form gets its own empty resources, so the names returned by add are unique only
	   * within that form; FormType 1 is the only form type PDF defines.
	   */
	  private PDFormXObject createNewForm(PDStream formStream, PDRectangle boundingBox)
	  {
	    PDFormXObject form = new PDFormXObject(formStream);
	    PDResources formResources = new PDResources();
	    form.setResources(formResources);
	    form.setBBox(boundingBox);
	    form.setFormType(1);
	    return form;
	  }

	  /**
	   * Loads the image from the classpath, relative to this class's package unless the path
	   * starts with a slash. A missing resource gives a null stream, which ImageIO.read rejects
	   * with an IllegalArgumentException. LosslessFactory stores the pixels with Flate
	   * compression, so no quality is lost.
	   */
	  private PDImageXObject createImage(PDDocument doc, String fileName) throws IOException
	  {
	    InputStream in = PDFFields.class.getResourceAsStream(fileName);
	    BufferedImage bImage = ImageIO.read(in);
	    return LosslessFactory.createFromImage(doc, bImage);
	  }

	  /**
	   * Each string is a content-stream fragment. q and Q save and restore graphics state, cm sets
	   * the transform a b c d e f, and Do paints the named XObject.
	   */
	  private void appendCommentsForAllForms(PDStream holderFormStream, PDStream innerFormStream, PDStream imgFormStream, String innerFormName, String imgFormName, String imageName) throws IOException
	  {
	    String holderFormComments = "q 1 0 0 1 0 0 cm /" + innerFormName + " Do Q " + "\n";
	    String innerFormComments = "q q 5 0 0 5 0 0 cm /" + imgFormName + " Do Q" + "\n";
	    String imgFormComments = "q 5 0 0 5 0 0 cm /" + imageName + " Do Q" + "\n";
	    appendRawCommands(holderFormStream.createOutputStream(), holderFormComments);
	    appendRawCommands(innerFormStream.createOutputStream(), innerFormComments);
	    appendRawCommands(imgFormStream.createOutputStream(), imgFormComments);
	  }

	  /**
	   * F 4 is the Print annotation flag, and Ff 1 is the read-only field flag.
	   */
	  private COSDictionary createCosDictForStatusIcon(String name)
	  {
	    COSDictionary cosDict = createNewCosDict(name, BUTTON_FIELD_TYPE);
	    cosDict.setInt(COSName.F, 4);
	    cosDict.setInt(COSName.FF, 1);
	    cosDict.setItem(COSName.DA, new COSString(DA_STRING_FOR_BTN));
	    return cosDict;
	  }

	  private COSDictionary createCosDictForButton(String name)
	  {
	    COSDictionary cosDict = createNewCosDict(name, BUTTON_FIELD_TYPE);
	    cosDict.setInt(COSName.F, 4);
	    cosDict.setInt(COSName.FF, 1);
	    // This second setInt overwrites the Ff 1 above, leaving only the push button bit 65536, so
	    // these buttons are not read-only.
	    cosDict.setInt(COSName.FF, 65536);
	    cosDict.setItem(COSName.DA, new COSString(DA_STRING_FOR_BTN));
	    return cosDict;
	  }

	  private PDAppearanceDictionary createAppearenceForHolderForm(PDFormXObject holderFormform)
	  {
	    PDAppearanceDictionary appearance = new PDAppearanceDictionary();
	    // Marked direct so the appearance dictionary is written inline in the widget instead of as
	    // a separate indirect object.
	    appearance.getCOSObject().setDirect(true);
	    PDAppearanceStream appearanceStream = new PDAppearanceStream(holderFormform.getCOSObject());
	    appearance.setNormalAppearance(appearanceStream);
	    return appearance;
	  }

	  /**
	   * The file specification is built first, then passed to the counter twice: once into its COS
	   * array and once into its map, keyed by attachName.
	   */
	  public void createAttachment(PDDocument doc, byte[] byteArray, String attachName, AttachmentCounter attachmentCtr) throws IOException
	  {
	    PDComplexFileSpecification complexFileSpecification = createFileSpecification(doc, byteArray, attachName);
	    createFileAttachment(attachName, complexFileSpecification, attachmentCtr);
	  }

	  private PDComplexFileSpecification createFileSpecification(PDDocument doc, byte[] byteArray, String attachmentName) throws IOException
	  {
	    PDComplexFileSpecification complexFileSpecification = new PDComplexFileSpecification();
	    ByteArrayInputStream inputstream = new ByteArrayInputStream(byteArray);
	    // The embedded file stream reads the bytes from the input stream in its constructor, so
	    // closing the input stream below keeps the data.
	    PDEmbeddedFile embeddedFiled = new PDEmbeddedFile(doc, inputstream);
	    embeddedFiled.setSubtype("application/octet-stream");
	    complexFileSpecification.setEmbeddedFile(embeddedFiled);
	    complexFileSpecification.setFile(attachmentName);
	    COSDictionary dict = complexFileSpecification.getCOSObject();
	    // AFRelationship Alternative and the UF Unicode file name are the associated-file keys
	    // used by PDF/A-3 and PDF 2.0.
	    dict.setName("AFRelationship", "Alternative");
	    dict.setString("UF", attachmentName);
	    inputstream.close();
	    return complexFileSpecification;
	  }

	  private void createFileAttachment(String attachmentName, PDComplexFileSpecification complexFileSpecification, AttachmentCounter attachmentCtr)
	  {
	    attachmentCtr.addCOSObjectToCOSArray(complexFileSpecification);
	    attachmentCtr.addAttachmentToMap(attachmentName, complexFileSpecification);
	  }

	  /**
	   * Keys common to every field: Rect, and FT for the field type. Type Annot and Subtype Widget
	   * make the field dictionary its own widget annotation, and T is the partial field name.
	   */
	  private COSDictionary createNewCosDict(String name, String fldType)
	  {
	    COSDictionary cosDict = new COSDictionary();
	    cosDict.setItem(COSName.RECT, createDefaultRect());
	    cosDict.setItem(COSName.FT, COSName.getPDFName(fldType));
	    cosDict.setItem(COSName.TYPE, COSName.ANNOT);
	    cosDict.setItem(COSName.SUBTYPE, COSName.getPDFName("Widget"));
	    cosDict.setItem(COSName.T, new COSString(name));
	    return cosDict;
	  }

	  /**
	   * Rect entries are lower-left x, lower-left y, upper-right x and upper-right y. Here that is
	   * 0, 1 to 1, 1: a width of 1 and a height of 0.
	   */
	  private COSArray createDefaultRect()
	  {
	    COSArray rect = new COSArray();
	    rect.add(new COSFloat(0f));
	    rect.add(new COSFloat(1f));
	    rect.add(new COSFloat(1f));
	    rect.add(new COSFloat(1f));
	    return rect;
	  }

	  /**
	   * Writes the commands as ISO-8859-1, one byte per character, and then closes the stream, so
	   * each output stream gets exactly one call.
	   */
	  public void appendRawCommands(OutputStream os, String commands) throws IOException
	  {
	    os.write(commands.getBytes("ISO-8859-1"));
	    os.close();
	  }

}
