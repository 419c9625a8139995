package com.alvotor.solumina.pdf.arch.application.impl;

import com.artofsolving.jodconverter.DocumentFormatRegistry;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.alvotor.common.PDFUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.pdf.arch.application.ICreatePDFADocument;
import com.alvotor.solumina.pdf.arch.block.AsBuiltBomBlock;
import com.alvotor.solumina.pdf.arch.block.EngineeringChangesBlock;
import com.alvotor.solumina.pdf.arch.block.MachineCyclesBlock;
import com.alvotor.solumina.pdf.arch.block.OperationBlock;
import com.alvotor.solumina.pdf.arch.block.OrderAlterationsBlock;
import com.alvotor.solumina.pdf.arch.block.OrderHeaderBlock;
import com.alvotor.solumina.pdf.arch.block.OrderHoldsBlock;
import com.alvotor.solumina.pdf.arch.block.OrderInformationBlock;
import com.alvotor.solumina.pdf.arch.block.OrderOFDImageBlock;
import com.alvotor.solumina.pdf.arch.block.PDFDataBlock;
import com.alvotor.solumina.pdf.arch.block.RelatedDiscrepanciesBlock;
import com.alvotor.solumina.pdf.arch.block.RelatedOrdersBlock;
import com.alvotor.solumina.pdf.arch.block.SplitOrdersBlock;
import com.alvotor.solumina.pdf.arch.block.WorkOrderHistoryBlock;
import com.alvotor.solumina.pdf.arch.block.WorkOrderLotInformationBlock;
import com.alvotor.solumina.pdf.arch.block.WorkOrderSecurityGroupsBlock;
import com.alvotor.solumina.pdf.arch.block.WorkOrderSerialInformationBlock;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IMessageDao;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.jempbox.xmp.XMPMetadata;
import org.apache.jempbox.xmp.XMPSchemaBasic;
import org.apache.jempbox.xmp.XMPSchemaDublinCore;
import org.apache.jempbox.xmp.XMPSchemaPDF;
import org.apache.jempbox.xmp.pdfa.XMPSchemaPDFAId;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkInfo;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.pdmodel.graphics.color.PDOutputIntent;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;

/**
 * Create PDF/A version of work orders
 */
public class CreatePDFADocumentImpl implements ICreatePDFADocument {

    /**
     * define the pdf document
     **/
    private PDDocument document = null;

    /**
     * define the pdf page -- will be replaced when page-break occurs
     **/
    private PDPage page = null;

    /**
     * define the acro form on the pdf document
     **/
    private PDAcroForm acroForm = null;

    /**
     * current y-position while generating the PDF-content
     **/
    private float yPosition = 10;

    /**
     * the data access object (for read/write access)
     **/
    private DAO dao;

    /**
     * the message data access object (for select the language captions)
     **/
    private IMessageDao messageDao;

    /**
     * the data access object for reading data for order archiving
     **/
    private IOrderArchivingDao orderArchivingDao = null;

    /**
     * the data access object for global configuration
     **/
    private IGlobalConfigurationDao globalConfigurationDao = null;

    /**
     * the data access object to read out assemble text information of an operation
     **/
    private IAssembleTextDao assembleTextDao;

    /**
     * the OpenOffice connection
     */
    private OpenOfficeConnection officeConnection;

    /**
     * the document format registry which holds the supported OpenOffice file formats
     */
    private DocumentFormatRegistry documentFormatRegistry;

    /**
     * the data access object for operations
     **/
    @Reference
    protected IOperationDao operationDao;

    /**
     * The message
     */
    @Reference
    protected IMessage message;

    /**
     * the serial operation dao
     */
    @Reference
    private ISerialOperationDao serialOperationDao;

    /**
     * the logger
     **/
    private Log logger = LogFactory.getLog(this.getClass());

    /**
     * Data access object for Orders
     */
    @Reference
    private IOrderDao orderDao;

    /**
     * The change request dao
     */
    @Reference
    private IChangeRequestDao changeRequestDao = null;

    /**
     * the serial dao
     */
    @Reference
    private ISerialDao serialDao = null;

    /**
     * Hold the number of attachments and the embedded files on the pdf document
     */
    private AttachmentCounter attachmentCounter = new AttachmentCounter(0, new HashMap<>(), new COSArray());


    /**
     *
     * @see com.alvotor.solumina.pdf.arch.application.ICreatePDFADocument#generatePDFADocument(java.lang.String)
     */
    @Override
    public String generatePDFADocument(String orderId) {
        // Each call starts a fresh document and first page. The document, page and y-position are
        // instance fields, so one instance must not build two orders at the same time.
        this.document = new PDDocument();
        this.page = this.createNewPage();
        this.attachmentCounter = new AttachmentCounter(0, new HashMap<>(), new COSArray());
        String archiveFilePath = "";
        //load Message data
        this.loadTranslatedLanguageCaptions();
        try{
            // Any failure while building or saving is logged and rethrown as a
            // SoluminaApplicationException, so callers only have to handle that one type.
            archiveFilePath = saveAndClosePDFDocument(orderId);
        } catch (Exception e){
            logger.error(e);
            throw new SoluminaApplicationException(e);
        }
        return archiveFilePath;
    }

    /**
     *
     * @param orderId the order id
     * @return the path of the saved pdf document
     * @throws Exception when exception occur while saving the pdf document
     */
    private String saveAndClosePDFDocument(String orderId) throws Exception {
        // 1. add AcroForm to the PDF document
        this.addAcroFormToPDFDocument();

        // 2. get the start position of the page
        this.yPosition = PDFUtils.getStartPositionOfPage(this.page);

        // 3. Build content
        this.generatePDFContent(orderId);

        // 4. Set metadata (PDF/A)
        PDDocumentCatalog cat = makeA3compliant(this.document);

        // 5. Set a ICC Profile (colorspace)
        this.setColorProfile(cat);

       // 6. Save PDF
        String archiveFilePath = this.globalConfigurationDao.selectParameterValue("FOUNDATION", "ARCHIVE_FILE_PATH");
        // The archive directory comes from the FOUNDATION / ARCHIVE_FILE_PATH global parameter and
        // is created when it does not exist yet.
        File exportDir = createExportDirectoryIfNotExist(archiveFilePath);
        // The file name keeps only the part of the order id after the first underscore. For
        // example, "ABC_123" gives "WO_123.pdf". When there is no underscore, indexOf returns -1,
        // the offset becomes 0, and the whole id is used.
        String pdfName = "WO_" + orderId.substring(orderId.indexOf("_") + 1) + ".pdf";
        File file = new File(exportDir, pdfName);
        // Saving happens only after content, metadata and output intent are all set, because
        // anything added after this call is not written to the file.
        this.document.save(file);
        this.document.close();
        // The returned path joins directory and file name with a backslash, so it is built
        // separately from the File used for saving.
        return archiveFilePath + "\\" + pdfName;
    }

    /**
     * Create a directory if the directory does not exists
     * @param archiveFilePath the directory name where the result file will be stored
     * @return the file object of the directory
     */
    public File createExportDirectoryIfNotExist(String archiveFilePath)  {
        // Only the last directory level is created here; mkdir does not create missing parent
        // directories.
        File exportDir = new File(archiveFilePath);
        if (!exportDir.exists()){
            exportDir.mkdir();
        }
        return exportDir;
    }

    /**
     * Loading the Message data (Language code)
     */
    protected void loadTranslatedLanguageCaptions() {
        // The caption language follows the current Solumina locale. For example, a German locale
        // gives "de", which is used to select the SFLABEL messages.
        String languageCode = SoluminaUtils.getLocale().getLanguage();
        List<Map<String, Object>> declaredMessageList = this.messageDao.selectMessages(languageCode , "SFLABEL");
        PDFUtils.setTranslatedCaptionsMap(declaredMessageList);
        PDFUtils.setLanguage(languageCode);
    }


    /**
     * Create  a new pdf page
     * @return the new PDF page
     */
    protected PDPage createNewPage(){
        // Pages are created through PDFUtils so every page shares the same size and layout that
        // the blocks expect.
        return PDFUtils.createPage(this.document);
    }

    /**
     * Creates the acroForm and add it to the PDF Document
     * @throws IOException  When the font could not found
     */
    protected void addAcroFormToPDFDocument() throws IOException {
        //set the Font for the PDF document
        PDFont font = PDTrueTypeFont.loadTTF(this.document, PDFUtils.class.getClassLoader().getResourceAsStream("ttf/helvetica.ttf"));
        // Both TrueType fonts are embedded from the classpath. Embedding fonts is required for
        // PDF/A, which is why the standard Type 1 Helvetica is not used.
        PDFont boldFont = PDTrueTypeFont.loadTTF(this.document, PDFUtils.class.getClassLoader().getResourceAsStream("ttf/helvetica-bold.ttf"));

        // The fonts are stored for this thread in AttachmentCounter. This has to happen before
        // any block is generated, because the blocks read them from there.
        AttachmentCounter.font.set(font);
        AttachmentCounter.boldFont.set(boldFont);

        PDResources res = new PDResources();
        // Only the regular font goes into the form's default resources, because the default
        // appearance below refers only to that font.
        res.add(font);


        // This builds the form's default appearance. It selects the regular font at size 6 ("%f"
        // prints 6.000000) and sets the fill colour to black gray ("0 g").
        String defaultAppearance = String.format(Locale.ROOT, "/%s %f Tf 0 g", font.getName(), 6.0F);

        COSDictionary acroFormDict = new COSDictionary();
        // The form starts with an empty field list; blocks add their fields while they generate.
        acroFormDict.setItem(COSName.FIELDS, new COSArray());
        acroFormDict.setItem(COSName.DA, new COSString(defaultAppearance));
        acroForm = new PDAcroForm(this.document, acroFormDict);


        acroForm.setDefaultResources(res);

        // The form is attached to the catalog before any content exists, so blocks can register
        // fields on it.
        this.document.getDocumentCatalog().setAcroForm( this.acroForm);
    }

    /**
     * Create the PDF-Content
     * @param orderId the order id
     * @throws Exception if something happens
     */
    protected void generatePDFContent(String orderId ) throws Exception {
        // Order Header information (Part of BLOCK OH)
        OrderDesc orderDesc = (OrderDesc) this.dao.get(OrderDesc.class, orderId);
        // Blocks are built in a fixed order that sets the order of sections in the PDF. Each block
        // starts at the page and y-position left by the block before it, so the blocks must run
        // one after another.
        PDFDataBlock dataBlock = this.addOrderHeaderBlock(orderDesc);
        // This runs the block's generate step and moves the current page and y-position past what
        // it wrote.
        this.setNewYpositionAndPage(dataBlock);

        // Work Order Lot Information
        dataBlock = this.addWorkOrderLotInformationBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Work Order Serial Information
        dataBlock = this.addWorkOrderSerialInformationBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Work Order History
        dataBlock = this.addWorkOrderHistoryBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Machine Cycles Information
        dataBlock = this.addMachineCyclesBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Related Orders
        dataBlock = this.addRelatedOrdersBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Related Discrepancies
        dataBlock = this.addRelatedDiscrepanciesBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Order Holds
        dataBlock = this.addOrderHoldsBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Work Order security groups
        dataBlock = this.addWorkOrderSecurityGroupsBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Split Orders
        dataBlock = this.addSplitOrdersBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Engineering Changes
        dataBlock = this.addEngineeringChangesBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Alteration list (Part of BLOCK AL)
        this.attachmentCounter.setAttachmentPostFix("-AL");
        dataBlock = this.addAlterationsBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Order OFD Image (Part of BLOCK AL)
        dataBlock = this.addOrderOFDImageBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // As Built BOM list
        dataBlock = this.addAsBuiltBomBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // Order information (STD Operation) (Part of BLOCK OH)
        this.attachmentCounter.setAttachmentPostFix("-OH");
        dataBlock = this.addOrderInformationBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);

        // All Operation in the given work order
        this.attachmentCounter.setAttachmentPostFix("-OPER");
        dataBlock = this.addOperationBlock(orderDesc);
        this.setNewYpositionAndPage(dataBlock);


        // Embedding runs last, because the attachment map and the AF array are filled while the
        // blocks above generate.
        this.embedAllAttachments();


    }

    /**
     * Embed all the attachment on the pdf documment
     */
    protected void embedAllAttachments() {
        // add all Attachment (Embedded files) to the pdf document
        PDEmbeddedFilesNameTreeNode efTree = new PDEmbeddedFilesNameTreeNode();
        // The name tree takes the map of every attachment collected by the counter.
        efTree.setNames(this.attachmentCounter.getAttachmentMap());

        // Add the building up embedded file PDF structure to the PDF document
        PDDocumentNameDictionary names = new PDDocumentNameDictionary( this.document.getDocumentCatalog());
        names.setEmbeddedFiles( efTree );
        COSDictionary cosObject = this.document.getDocumentCatalog().getCOSObject();
        // The catalog's AF entry lists the associated files. PDF/A-3 expects embedded files to be
        // referenced from an AF array.
        cosObject.setItem("AF", attachmentCounter.getArray());


        // The names dictionary is set on the catalog only after its embedded files tree is filled.
        this.document.getDocumentCatalog().setNames( names );
    }

    /**
     * Add the OrderHeaderBlock
     * @param orderDesc the order desciption
     * @return a generated order header block
     * @throws IOException while un-expected PDF document writing
     */
    protected OrderHeaderBlock addOrderHeaderBlock(OrderDesc orderDesc) throws IOException {
        // Every add method only builds a block at the current page and y-position. Nothing is
        // drawn until setNewYpositionAndPage calls generate.
        return new OrderHeaderBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao);
    }

    /**
     * Add the OrderLotInformationBlock
     * @param orderDesc the order desciption
     * @return a generated work order lot information block
     * @throws IOException while un-expected PDF document writing
     */
    protected WorkOrderLotInformationBlock addWorkOrderLotInformationBlock(OrderDesc orderDesc) throws IOException {
        return new WorkOrderLotInformationBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao, this.serialDao);
    }

    /**
     * Add the OrderSerialInformationBlock
     * @param orderDesc the order desciption
     * @return a generated work order serial information block
     * @throws IOException while un-expected PDF document writing
     */
    protected WorkOrderSerialInformationBlock addWorkOrderSerialInformationBlock(OrderDesc orderDesc) throws IOException {
        return new WorkOrderSerialInformationBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao, this.serialDao);
    }

    /**
     * Add the Order history block
     * @return generated work order history block
     * @param orderDesc the order desc object
     * @throws Exception if Exception happens while generating the new Block
     */
    protected PDFDataBlock addWorkOrderHistoryBlock(OrderDesc orderDesc) throws Exception {
        WorkOrderHistoryBlock woh = new WorkOrderHistoryBlock(this.document, this.page, this.yPosition, orderDesc, this.orderDao);
        return woh ;
    }

    /**
     * Add the Order machine cycles block
     * @return generated machine cycles block
     * @throws IOException  if Exception happens while generating the new Block
     * @param orderDesc the order desc object
     */
    protected MachineCyclesBlock addMachineCyclesBlock(OrderDesc orderDesc) throws IOException {
        return new MachineCyclesBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao);
    }

    /**
     * Add the Order related orders block
     * @return generated related orders block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected RelatedOrdersBlock addRelatedOrdersBlock(OrderDesc orderDesc) throws IOException {
        return new RelatedOrdersBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao);
    }

    /**
     * Add the Order OFD image block
     * @return generated OFD image block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected OrderOFDImageBlock addOrderOFDImageBlock(OrderDesc orderDesc) throws IOException {
        // Blocks that can embed files receive the shared attachment counter, so attachment
        // numbering runs across the whole document.
        return new OrderOFDImageBlock(this.document, this.page, this.yPosition, this.orderArchivingDao, orderDesc, this.attachmentCounter);
    }

    /**
     * Add the Order related discrepancies block
     * @return generated related discrepancies block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected RelatedDiscrepanciesBlock addRelatedDiscrepanciesBlock(OrderDesc orderDesc) throws IOException {
        return new RelatedDiscrepanciesBlock(this.document,this.page, this.yPosition, orderDesc, this.orderArchivingDao);
    }

    /**
     * Add the Order holds block
     * @return generated order holds block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected OrderHoldsBlock addOrderHoldsBlock(OrderDesc orderDesc) throws IOException {
        return new OrderHoldsBlock(this.document, this.page, this.yPosition, orderDesc);
    }

    /**
     * Add the work order security groups block
     * @return generated work order security groups block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected WorkOrderSecurityGroupsBlock addWorkOrderSecurityGroupsBlock(OrderDesc orderDesc) throws IOException {
        return new WorkOrderSecurityGroupsBlock(this.document, this.page,this.yPosition, orderDesc, this.orderArchivingDao);
    }

    /**
     * Add the split order block
     * @return generated split orders block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected SplitOrdersBlock addSplitOrdersBlock(OrderDesc orderDesc) throws IOException {
        return new SplitOrdersBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao);
    }

    /**
     * Generate  the engineering changes block
     * @return generated engineering change orders block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected EngineeringChangesBlock addEngineeringChangesBlock(OrderDesc orderDesc) throws IOException {
        return new EngineeringChangesBlock(this.document, this.page, this.yPosition, orderDesc, this.changeRequestDao );
    }

    /**
     * Generate  the alteration information for the given order
     * @return generated alteration infos block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected OrderAlterationsBlock addAlterationsBlock(OrderDesc orderDesc) throws IOException {
        return new OrderAlterationsBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao, this.attachmentCounter);
    }

    /**
     * Generate  the BOM block for the given order
     * @return generated BOM block
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected AsBuiltBomBlock addAsBuiltBomBlock(OrderDesc orderDesc) throws IOException {
        return new AsBuiltBomBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao, orderDao);
    }

    /**
     * Generate  the order information for the given order
     * @return generated order information
     * @param orderDesc the order desc object
     * @throws IOException  if Exception happens while generating the new Block
     */
    protected OrderInformationBlock addOrderInformationBlock(OrderDesc orderDesc) throws IOException {
        // The order information and operation blocks also get the OpenOffice connection and format
        // registry. These blocks use them to convert attached documents.
        return new OrderInformationBlock(this.document, this.page, this.yPosition, orderDesc, this.orderArchivingDao, PDFUtils.getLanguage(), this.assembleTextDao, this.officeConnection, this.documentFormatRegistry, this.attachmentCounter);
    }

    /**
     * Generate  all Operation for the given order
     * @return generated operation block
     * @param orderDesc the order desc object
     */
    protected OperationBlock addOperationBlock(OrderDesc orderDesc) {
        return new OperationBlock(this.document, this.page, this.yPosition, PDFUtils.getLanguage(), this.operationDao, this.orderArchivingDao,
                                                    this.serialOperationDao, this.assembleTextDao, this.officeConnection,
                                                    this.documentFormatRegistry, orderDesc, this.attachmentCounter);
    }

    /**
     * Adds the PDF/A Metadata to catalog
     * @param doc the pdf document
     * @return the modified document catalog
     * @throws Exception if the metadata could not be set
     */
    protected static PDDocumentCatalog makeA3compliant(PDDocument doc) throws Exception
    {
        // The producer is fixed. The creator is the operating-system user running the server
        // process.
        String producer = "ALVOTOR";
        String creator = System.getProperty("user.name");

        //XMP Metadata object
        PDDocumentCatalog cat = doc.getDocumentCatalog();
        PDMetadata metadata = new PDMetadata(doc);
        // The metadata stream is attached to the catalog before it is filled. The XMP bytes are
        // imported into it at the end of this method.
        cat.setMetadata(metadata);

        XMPMetadata xmp = setXMPSchemaInformation(producer, creator);

        setPDDocumentInformation(doc, producer, creator);

        // MarkInfo with Marked set to true and a structure tree root are added to the catalog so
        // it contains the tagging entries.
        setPDMarkInfo(doc);

        setDocumentStructTreeRoot(doc);

        // The XMP packet is imported only after all schemas are added, because asByteArray
        // serialises the current state.
        metadata.importXMPMetadata(xmp.asByteArray());
        return cat;
    }

    /**
     * Set the Document StructTreeRoot of the PDF document
     * @param doc the PDF document
     */
    protected static void setDocumentStructTreeRoot(PDDocument doc) {
        PDStructureTreeRoot p = new PDStructureTreeRoot();
        // The structure tree root's K entry is set to the catalog dictionary itself.
        p.setK(doc.getDocumentCatalog().getCOSObject());
        doc.getDocumentCatalog().getCOSObject().setItem(COSName.STRUCT_TREE_ROOT, p);
    }

    /**
     * Set the MarkInfo pf the given PDF document
     * @param doc the PDF document
     */
    protected static void setPDMarkInfo(PDDocument doc) {
        PDMarkInfo markinfo = new PDMarkInfo();
        markinfo.setMarked(true);
        doc.getDocumentCatalog().setMarkInfo(markinfo);
    }

    /**
     * Set the PD Document information of the PDF document
     * @param doc the PDF document
     * @param producer the Producer
     * @param creator the creator
     */
    protected static void setPDDocumentInformation(PDDocument doc, String producer, String creator) {
        //PD Document Info dictionary
        PDDocumentInformation pdi = new PDDocumentInformation();
        // The Info dictionary producer and author repeat the XMP producer and creator, so both
        // metadata sources agree.
        pdi.setProducer(producer);
        pdi.setAuthor(creator);
        doc.setDocumentInformation( pdi );
    }

    /**
     * Set the XMP Schema information on the given PDF document
     * @param producer the producer
     * @param creator the creator
     * @return the destination XMPMetedata oject
     * @throws IOException if something happens while importing the data to XMPMetadata object
     */
    protected static XMPMetadata setXMPSchemaInformation(String producer, String creator) throws IOException {
        XMPMetadata xmp = new XMPMetadata();
        XMPSchemaPDFAId pdfaid = new XMPSchemaPDFAId(xmp);
        // PDF/A part 3 is declared with conformance level U, which is the level that allows
        // embedded attachments as used in this document.
        pdfaid.setPart(3);
        pdfaid.setConformance("U");
        // An empty about attribute is set on each schema so all descriptions refer to the same
        // resource.
        pdfaid.setAbout("");
        xmp.addSchema(pdfaid);

        // set mandatory fields for PDF/A (-3) Metadata subset.
        XMPSchemaDublinCore dc = xmp.addDublinCoreSchema();
        dc.addCreator(creator);
        dc.setAbout("");

        XMPSchemaBasic xsb = xmp.addBasicSchema();
        xsb.setAbout("");
        // The creator tool is set to the same user name as the creator, not to an application
        // name.
        xsb.setCreatorTool(creator);
        // The create date is the time the metadata is built, which is shortly before saving.
        xsb.setCreateDate(GregorianCalendar.getInstance());

        XMPSchemaPDF pdf = xmp.addPDFSchema();
        pdf.setProducer(producer);
        pdf.setAbout("");
        return xmp;
    }

    /**
     * Set the Color profile icc profile to the PDF/A document
     * @param cat the document catalog
     * @throws IOException if the icc profile could not load
     */
    protected void setColorProfile(PDDocumentCatalog cat) throws IOException {
        //Attach color output profile
        InputStream colorProfile = CreatePDFADocumentImpl.class.getResourceAsStream("/sRGB.icc");
        // The sRGB ICC profile is loaded from the classpath root and embedded as the output
        // intent. PDF/A requires an output intent when device colours are used.
        PDOutputIntent oi = new PDOutputIntent(this.document, colorProfile);
        oi.setInfo("sRGB IEC61966-2.1");
        oi.setOutputCondition("sRGB IEC61966-2.1");
        oi.setOutputConditionIdentifier("sRGB IEC61966-2.1");
        // The registry name and condition identifier refer to the standard sRGB characterisation,
        // so the profile can be identified by its registered name.
        oi.setRegistryName("http://www.color.org");
        cat.addOutputIntent(oi);
    }

    /**
     * Set the new position of the ytop position  and the new Page
     * @param dataBlock the actual data block
     * @throws Exception will be thrown by dataBlock.generate() method
     */
    protected void setNewYpositionAndPage(PDFDataBlock dataBlock) throws Exception {
        // generate returns the y-position after the block's last line. It may have started new
        // pages, so the current page is taken from the block as well.
        this.yPosition = dataBlock.generate();
        // Later blocks continue on this page. If it were not updated, their content would land on
        // an earlier page.
        this.page = dataBlock.getPage();
    }

    /**
     * injection
     * @param dao the dao object for read/write access
     */
    public void setDao(DAO dao) {
        this.dao = dao;
    }

    /**
     * injection
     * @param messageDao the dao object for retrieve message data
     */
    public void setMessageDao(IMessageDao messageDao) {
        this.messageDao = messageDao;
    }

    /**
     * injection
     * @param orderArchivingDao the dao object for retrieve messageData that are needed for the pdf/a archive
     */
    public void setOrderArchivingDao(IOrderArchivingDao orderArchivingDao) {
        this.orderArchivingDao = orderArchivingDao;
    }

    /**
     * injection
     * @param globalConfigurationDao the dao object for retrieve global parameter
     */
    public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
        this.globalConfigurationDao = globalConfigurationDao;
    }

    /**
     * injection
     * @param assembleTextDao the dao object to read out assemble text information of an operation
     */
    public void setAssembleTextDao(IAssembleTextDao assembleTextDao) {
        this.assembleTextDao = assembleTextDao;
    }

    /**
     * injection
     * @param officeConnection the OpenOffice connection
     */
    public void setOfficeConnection(OpenOfficeConnection officeConnection) {
        this.officeConnection = officeConnection;
    }

    /**
     * injection
     * @param documentFormatRegistry the document format registry
     */
    public void setDocumentFormatRegistry(DocumentFormatRegistry documentFormatRegistry) {
        this.documentFormatRegistry = documentFormatRegistry;
    }


}
