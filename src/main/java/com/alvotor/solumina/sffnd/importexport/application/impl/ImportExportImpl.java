/*
 * Exports plan or order data as XML built from SQL statements kept in properties files, and
 * imports such XML back into the database. On export, each statement's ^name references are turned
 * into bound parameters, and every result row becomes an element named after the statement's
 * table, with one attribute per column. On import, importInto parses the text and checks the
 * VALIDATE section: it counts rows for plain references and looks up replaceable ids through
 * replaceobjectids.properties. validateNaObjectsBeforeInsert then asks for confirmation of values
 * missing here, rewrites replaceable ids to this database's values, and inserts each row of the
 * TABLES section. Import-type constants override some of the XML values on insert. The parser,
 * document, transformer and DOM source live in instance fields shared by these steps;
 * validateNaObjectsBeforeInsert(true) relies on importInto having set them, and
 * clearInstanceObjects resets them.
 */
package com.alvotor.solumina.sffnd.importexport.application.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.importexport.application.IImportExport;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanUpdater;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

/**
 * Every inherited queryForList, queryForMap, queryForInt and insert call here is given SQL text
 * built in this class plus a ParameterHolder whose values are added in the same left-to-right
 * order as the ? markers in that text, so each builder must keep text and binds in step.
 */
public class ImportExportImpl extends JdbcDaoSupport implements IImportExport {

    /**
     * Only debug-level logging of caught exceptions goes through this log; user-facing errors go
     * through showMessage.
     */
    private Log loger = LogFactory.getLog(this.getClass());
    /**
     * A trimmed line that starts with this marker is a comment in every properties file read here;
     * in replaceobjectids.properties the latest such line is also kept as the destination column
     * list for the statement that follows it.
     */
    private String ignoreLine = "#";
    /**
     * Marks a named parameter such as ^PLAN_ID in a statement; the name after it is matched
     * against map keys and the reference is swapped for a ? bind marker. In
     * replaceobjectids.properties comment lines it also separates destination column names.
     */
    private String inputParamIndication = "^";
    /**
     * A statement may span several lines; text is accumulated until this character appears in it,
     * and every occurrence is removed before the SQL runs.
     */
    private String lineEndingIndication = ";";
    /**
     * Precedes the table or element name at the start of a statement, as in "-- T SELECT A FROM
     * T;"; the word after it names the XML element and is stripped from the SQL.
     */
    private String tableNameComment = "--";
    /**
     * A space following this separator is dropped from a statement, but only when the ", "
     * sequence occurs at most once in it.
     */
    private String columnNameSep = ",";
    /**
     * Set once an order import has moved a referenced plan revision to PLAN RELEASED, so later
     * rows skip the status lookup; cleared at the start of validateNaObjectsBeforeInsert.
     */
    private boolean isPlanReleased = false;
    /**
     * Line separator used both inside the generated XML and in user messages.
     */
    private String newLine = "\n";
    /**
     * Collaborators injected through the setters at the end of the class; message supplies every
     * user-facing text and is the route by which errors are raised.
     */
    private IMessage message = null;
    private IPlanDao planDao = null;
    private IDateUtils dateUtils = null;
    private IPlan plan = null;
    private IPlanUpdater planUpdater = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    /**
     * These six XML objects are fields rather than locals because importInto,
     * validateNaObjectsBeforeInsert, validateReplacingObjects and replaceDestinationPrimaryIds
     * read and replace them in turn within one import; clearInstanceObjects sets all of them back
     * to null.
     */
    private DocumentBuilderFactory dbfac = null;
    private DocumentBuilder docBuilder = null;
    /**
     * The document being built during export or being imported; replaceDestinationPrimaryIds swaps
     * it for a re-parsed copy after editing its text.
     */
    private Document doc = null;
    private TransformerFactory transfac = null;
    private Transformer trans = null;
    /**
     * Must wrap the current doc before replaceDestinationPrimaryIds serializes it, which is why it
     * is rebuilt each time doc is replaced.
     */
    private DOMSource source = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void exportPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
        String filePath) {

        // Holds the plan key plus its update number; the plan statement files reference these
        // entries as ^PLAN_ID, ^PLAN_VERSION and so on.
        HashMap inputParamMap = generateInputParamMap(planId, planVersion, planRevision, planAlterations);

        // The XML declaration is written here once because export() returns fragments with the
        // declaration omitted.
        StringBuilder xmlContent = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>" + newLine);
        xmlContent.append("<ROOT>" + newLine);
        // The validation fragment is placed before the PLANTABLES fragment, so both sections sit
        // side by side under ROOT for the importer to find by name.
        String planValidationStr = export(inputParamMap, "PLANVALIDATE");
        xmlContent.append(planValidationStr);
        String planTableStr = export(inputParamMap, "PLAN");
        xmlContent.append(planTableStr);
        xmlContent.append("</ROOT>" + newLine);
        // The finished XML goes, together with the ".xml" extension, into a message built from a
        // fixed id and shown without raising; the document text is wrapped in brackets after two
        // line breaks.
        this.showMessage(

        message.buildUnformattedMessage("", "MFI_2E92F7353FF94EB08554389B2A30F45F", getFileExtension(), newLine
            + newLine + "[" + newLine + " " + xmlContent.toString() + "]", false), false);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void exportOrder(String orderId, String filePath) {

        // Order statements are looked up only by ^ORDER_ID, so a single-entry map is passed to
        // both export calls.
        HashMap inputParamMap = new HashMap();
        inputParamMap.put("ORDER_ID", orderId);

        StringBuilder xmlContent = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>" + newLine);
        xmlContent.append("<ROOT>" + newLine);
        // As with plans, the ORDERVALIDATE fragment precedes the ORDERTABLES fragment inside ROOT.
        String orderValidateStr = export(inputParamMap, "ORDERVALIDATE");
        xmlContent.append(orderValidateStr);
        String orderTablesStr = export(inputParamMap, "ORDER");
        xmlContent.append(orderTablesStr);
        xmlContent.append("</ROOT>" + newLine);

        // Same delivery as exportPlan: the document reaches the user only through this non-raising
        // message.
        this.showMessage(

        message.buildUnformattedMessage("", "MFI_2E92F7353FF94EB08554389B2A30F45F", getFileExtension(), newLine
            + newLine + "[" + newLine + " " + xmlContent.toString() + "]", false), false);
    }

    /**
     * Builds the named-parameter map for plan export; the keys match the ^ names used in the plan
     * statement files, and PLAN_UPDT_NO is read from the database for the given plan key rather
     * than passed in.
     */
    private HashMap generateInputParamMap(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        HashMap inputParamMap = new HashMap();
        inputParamMap.put("PLAN_ID", planId);
        inputParamMap.put("PLAN_VERSION", planVersion);
        inputParamMap.put("PLAN_REVISION", planRevision);
        inputParamMap.put("PLAN_ALTERATIONS", planAlterations);

        Number planUpdateNumber = planDao.selectPlanUpdateNumberFromPlan(planId, planVersion, planRevision,
            planAlterations);

        inputParamMap.put("PLAN_UPDT_NO", planUpdateNumber);

        return inputParamMap;
    }

    /**
     * Generates the XML String by reading the corresponding properties file from prop file folder
     * 
     * @param inputParamMap
     * @param exportType
     * @return
     * @throws SoluminaException
     */
    private String export(HashMap inputParamMap, String exportType) throws SoluminaException {

        // The root element is the upper-cased type plus TABLES, so PLAN gives PLANTABLES; a type
        // containing VALIDATE, such as PLANVALIDATE, keeps its own name, which is the name the
        // importer searches for.
        String rootXMLElement = exportType.toUpperCase() + "TABLES";

        if (StringUtils.contains(exportType.toUpperCase(), "VALIDATE")) {
            rootXMLElement = exportType;
        }

        // Only the literal suffix is lower-cased; because getLastModifiedFile compares upper-cased
        // paths, PLAN selects the newest file whose path contains PLAN_EXPORT.PROPERTIES in any
        // letter case.
        File propFileName = this.getLastModifiedFile(getOutputDir(), exportType + "_export.properties".toLowerCase());
        // Each list element is one raw line; a null list from a failed read or an empty list makes
        // the statement loop below do nothing.
        ArrayList propsFromFile = this.loadFile(propFileName.toString());

        // Normalisations applied to each finished statement: a tab becomes a space and ", "
        // becomes ",".
        HashMap replaceWithMap = new HashMap();
        replaceWithMap.put("\t", " ");
        replaceWithMap.put(columnNameSep + " ", columnNameSep);

        Map replaceWithMapForColumns = new ListOrderedMap();

        // A fresh factory and builder per call; the document built here stays in the doc field
        // until clearInstanceObjects runs at the end.
        dbfac = DocumentBuilderFactory.newInstance();
        try {
            docBuilder = dbfac.newDocumentBuilder();
        } catch (Exception e) {
            loger.debug(e.getMessage());
            this.showMessage(e.toString(), true);
        }
        doc = docBuilder.newDocument();

        // Every row element produced below is appended under this single root.
        Element root = doc.createElement(rootXMLElement);
        doc.appendChild(root);

        String propsStringFromFile = "";
        // Lines are accumulated into propsStringFromFile until a statement terminator is seen, so
        // one statement may span several lines of the file.
        for (int props = 0; CollectionUtils.isNotEmpty(propsFromFile) && props < propsFromFile.size(); props++) {

            String fullString = (String) propsFromFile.get(props);

            if (StringUtils.isNotEmpty(fullString)) {

                fullString = StringUtils.trim(fullString);

                // Lines beginning with # are skipped entirely and add nothing to the statement
                // being gathered.
                if (fullString.indexOf(ignoreLine) == 0) {
                    // ignore line
                } else {
                    // Each line is joined with a trailing space so words from adjacent lines stay
                    // separated.
                    propsStringFromFile += fullString + " ";

                    // A new holder is made for every line, but binds are only added once the
                    // statement is complete, so the holder used is the one from the terminating
                    // line.
                    ParameterHolder params = new ParameterHolder();

                    // The test is on the accumulated text, so a ';' anywhere in it, even mid-line,
                    // ends the statement and everything gathered so far runs as one query.
                    if (propsStringFromFile.indexOf(lineEndingIndication) != -1) { // make sure qry is terminated by ;

                        String tableName = "";

                        // Drops one leading space left over from joining; any other runs of spaces
                        // are collapsed by the loop below.
                        if (StringUtils.indexOf(propsStringFromFile, " ") == 0) {
                            propsStringFromFile = propsStringFromFile.substring(1);
                        }
                        // removes double spaces
                        while (propsStringFromFile.indexOf("  ") != -1) {
                            // Each pass replaces non-overlapping pairs, so four spaces shrink to
                            // two and then to one over two passes.
                            propsStringFromFile = this.replaceString(propsStringFromFile, "  ", " ");
                        }

                        // Gets Table Name from the string
                        if (propsStringFromFile.indexOf(this.tableNameComment) != -1) {
                            // All -- markers are removed and the first word of what remains
                            // becomes the element name; for "-- T SELECT A FROM T; " the name is
                            // T. A space must follow that word.
                            tableName = this.replaceString(propsStringFromFile, this.tableNameComment, "").trim();
                            tableName = tableName.substring(0, tableName.indexOf(" "));
                        }
                        // Removes Comments,Table name
                        propsStringFromFile = StringUtils.replace(propsStringFromFile, this.tableNameComment + " "
                            + tableName, "");

                        // Only the statement string changes inside this loop, so iterating the key
                        // set of the map is not disturbed.
                        Set keySet = replaceWithMap.keySet();
                        Iterator it = keySet.iterator();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            // To replace strings which occur at most once
                            if (propsStringFromFile.indexOf(key) == propsStringFromFile.lastIndexOf(key)) {
                                propsStringFromFile = this.replaceString(propsStringFromFile, key,
                                    (String) replaceWithMap.get(key));
                            }
                        }

                        // Parameter handling runs only when the statement contains a ^ reference;
                        // otherwise the query runs with no binds.
                        if (propsStringFromFile.indexOf(inputParamIndication) != -1) {

                            Set inputParamKeySet = inputParamMap.keySet();
                            Iterator iter = inputParamKeySet.iterator();
                            // Collects flat (name, position) pairs, one pair per occurrence of
                            // each ^name, so a name used twice yields two pairs and later two
                            // binds.
                            ArrayList indexParamList = new ArrayList();
                            while (iter.hasNext()) {
                                int indx = 0;
                                String key = (String) iter.next();
                                String indexOfKeys = propsStringFromFile;

                                while (StringUtils.contains(indexOfKeys, inputParamIndication + key)) {
                                    // indexOfKeys is the suffix starting at indx, so adding the
                                    // relative index makes indx an absolute position in the
                                    // statement; the next search then starts just past this
                                    // reference.
                                    indx += StringUtils.indexOf(indexOfKeys, inputParamIndication + key);
                                    // Adding required values in an Array..
                                    indexParamList.add(key);
                                    indexParamList.add(indx + "");
                                    indx += (inputParamIndication + key).length();
                                    indexOfKeys = propsStringFromFile.substring(indx);
                                }
                            }

                            // sort the array which is created
                            indexParamList = this.sortListByValue(indexParamList);

                            // replace parameter references with bind placeholders
                            inputParamKeySet = inputParamMap.keySet();
                            // The pairs have been sorted by position, e.g. ^PLAN_VERSION at 12 and
                            // ^PLAN_ID at 30 give [PLAN_VERSION, 12, PLAN_ID, 30]; replacing every
                            // ^name with " ? " below leaves the markers in that same order.
                            iter = inputParamKeySet.iterator();

                            while (iter.hasNext()) {
                                String key = (String) iter.next();
                                if (StringUtils.contains(propsStringFromFile, inputParamIndication + key)) {
                                    propsStringFromFile = this.replaceString(propsStringFromFile, inputParamIndication
                                        + key, " ? ");
                                }
                            }

                            // Adds the parameter values in order of their position in the query
                            // (indexParamList holds key/position pairs sorted by position)

                            for (int i = 0; i < indexParamList.size(); i = i + 2) {

                                // Walks the sorted pairs and binds the map value for each name, so
                                // the k-th ? receives the value of the k-th reference in the
                                // original text.
                                String key2 = (String) indexParamList.get(i);

                                inputParamKeySet = inputParamMap.keySet();
                                iter = inputParamKeySet.iterator();

                                while (iter.hasNext()) {
                                    String key = (String) iter.next();
                                    if (StringUtils.equals(key2, key)) {
                                        Object columnValueForXml = inputParamMap.get(key);
                                        // A null value is bound as a null String and a Date is
                                        // converted to a Timestamp before binding.
                                        if (columnValueForXml == null) {
                                            params.addParameter((String) null);
                                        } else if (columnValueForXml instanceof Date) {
                                            params.addParameter(convertDateToTimeStamp(columnValueForXml));
                                        } else {
                                            params.addParameter(columnValueForXml);
                                        }
                                    }
                                }
                            }
                        }

                        // The terminator is removed from the whole statement before it is
                        // executed.
                        propsStringFromFile = this.replaceString(propsStringFromFile, lineEndingIndication, "");

                        // Each returned row is a map from column label to value, and each becomes
                        // one element below.
                        List outputList = this.queryForList(propsStringFromFile, params);

                        for (int li = 0; li < outputList.size(); li++) {
                            // One element per row, named after the statement's table name, with
                            // one attribute per column.
                            Element child = doc.createElement(tableName);
                            Map row = (Map) outputList.get(li);

                            Set columnKeys = row.keySet();
                            Iterator iter = columnKeys.iterator();
                            while (iter.hasNext()) {
                                String key = (String) iter.next();

                                Object columnValue = row.get(key);
                                String columnValueStr = "";
                                if (columnValue != null) {

                                    // Dates become yyyy-MM-dd HH:mm:ss.SSS text and other values
                                    // their toString; a null column keeps an empty attribute
                                    // value.
                                    columnValueStr = getColumnValueForXml(columnValue).toString();

                                    Set replaceWithMapForColumnsKeys = replaceWithMapForColumns.keySet();
                                    Iterator iterColumnKeys = replaceWithMapForColumnsKeys.iterator();
                                    while (iterColumnKeys.hasNext()) {
                                        String keyColumnKeys = (String) iterColumnKeys.next();
                                        if (columnValueStr.indexOf(keyColumnKeys) != -1) {
                                            columnValueStr = this.replaceString(columnValueStr, keyColumnKeys,
                                                (String) replaceWithMapForColumns.get(keyColumnKeys));
                                        }
                                    }
                                }

                                // appendChild on a node already under root moves it rather than
                                // copying it, so repeating it for every column still leaves one
                                // element per row; a row with no columns adds none.
                                child.setAttribute(key, columnValueStr);
                                root.appendChild(child);
                            }
                        }

                        // Reset so the next non-comment line starts a new statement.
                        propsStringFromFile = "";
                        params.clear();
                    }
                }
            }

        }

        // The whole document is serialized without an XML declaration and with indentation, so
        // callers can concatenate several fragments under one ROOT.
        StringWriter sw = new StringWriter();

        StreamResult result = new StreamResult(sw);
        try {
            transfac = TransformerFactory.newInstance();
            trans = transfac.newTransformer();
            trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "Yes".toLowerCase());
            trans.setOutputProperty(OutputKeys.INDENT, "Yes".toLowerCase());
            source = new DOMSource(doc);
            trans.transform(source, result);
        } catch (Exception e) {
            loger.debug(e.getMessage());
            this.showMessage(e.toString(), true);
        }

        // The text is taken before cleanup because clearInstanceObjects drops the document.
        String returnString = sw.toString();

        propsFromFile.clear();
        sw.flush();
        result = null;

        // Nulls the shared parser, document and transformer fields so the next export or import
        // starts from fresh objects.
        this.clearInstanceObjects();

        return returnString;
    }

    /**
     * Imports data into DB from XML file
     */
    @Override
    public void importInto(String importType, String fileName, String fileData) {

        // Parses the uploaded XML text with external general and parameter entities, external DTD
        // loading and entity-reference expansion all switched off.
        dbfac = DocumentBuilderFactory.newInstance();
        try {
            dbfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbfac.setExpandEntityReferences(false);
            docBuilder = dbfac.newDocumentBuilder();
            doc = docBuilder.parse(new ByteArrayInputStream(fileData.getBytes()));
            transfac = TransformerFactory.newInstance();
            trans = transfac.newTransformer();
        } catch (Exception e) {
            this.loger.debug(e.getMessage(), e);
            // A null fileData fails in getBytes and is reported with a message naming the file;
            // any other parse failure is reported with the exception text; both use the raising
            // path of showMessage.
            if (fileData == null) {
                this.showMessage(message.buildUnformattedMessage("", "MFI_1F890E7C785C4280860BE1B5ACA3FC9C", newLine
                    + " " + fileName, false), true);
            } else {
                this.showMessage(e.toString(), true);
            }
        }
        // Output settings for the later serialization inside replaceDestinationPrimaryIds.
        trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "Yes".toLowerCase());
        trans.setOutputProperty(OutputKeys.INDENT, "Yes".toLowerCase());
        source = new DOMSource(doc);
        Element root = doc.getDocumentElement();
        NodeList nodeList = root.getChildNodes();
        Node node = null;
        String nodeName = "";
        String errorMessage = "";

        // First pass: only the child element whose name equals the import type plus VALIDATE,
        // ignoring case, is checked by validateNonReplacingObjects; a validation section named for
        // any other type raises an error.
        for (int i = 0; i < nodeList.getLength(); i++) {
            node = nodeList.item(i);
            if (node instanceof Element) {
                nodeName = node.getNodeName();

                if (StringUtils.equals(nodeName.toUpperCase(), (importType + "VALIDATE").toUpperCase())) {
                    errorMessage = this.validateNonReplacingObjects((Element) node, importType);
                } else if (StringUtils.contains(nodeName.toUpperCase(), "VALIDATE")
                    && !StringUtils.equals(nodeName.toUpperCase(), (importType + "VALIDATE").toUpperCase())) {
                    this.showMessage(message.buildUnformattedMessage("", "MFI_8CECA0ECA99A47308303842248B2E496",
                        nodeName, importType, false), true);
                }
            }
        }

        // One-element array used as an out-parameter; validateReplacingObjects resets it to an
        // empty string and appends a line for each failed id lookup.
        String[] errMessage = new String[1];

        // Second pass runs validateReplacingObjects in validation mode, which only checks that
        // each replaceable id has a row in this database and leaves the document unchanged.
        for (int i = 0; i < nodeList.getLength(); i++) {
            node = nodeList.item(i);
            if (node instanceof Element) {
                nodeName = node.getNodeName();

                if (StringUtils.equals(nodeName.toUpperCase(), (importType + "VALIDATE").toUpperCase())) {
                    doc = this.validateReplacingObjects(errMessage, true, (Element) node);
                }
            }
        }
        // Missing references found by both passes are combined into a single report.
        errorMessage += errMessage[0];

        // Any missing value stops the import: the report goes into the ERR_MSG parameter of a UDV
        // and nothing is inserted. With no errors the same parsed document goes on to the N/A
        // check and insert.
        if (StringUtils.isNotEmpty(errorMessage.trim())) {
            errorMessage = "Following Values does not exist in Database for Table - Column Values- " + newLine
                + newLine + errorMessage;
            errorMessage += newLine + newLine + "Please input all the mandatory values.";
            StringBuffer parameters = new StringBuffer().append("ERR_MSG=").append(wrapUtils.wrapValue(errorMessage));
            event.showUdv("MFI_FA1512A2362C4E2FA0F24AC1067C3224", "Insert",

            LanguageUtils.getMessage("mandatory.fields.required"), null, parameters.toString());

            this.clearInstanceObjects();

        } else {
            // Passing true reuses the doc and trans fields set above instead of parsing fileData
            // again, and asks for N/A confirmation before anything is inserted.
            this.validateNaObjectsBeforeInsert(importType, true, fileName, fileData);
            this.clearInstanceObjects();
        }
    }

    /** ${inheritDoc} */
    @Override
    public void validateNaObjectsBeforeInsert(String importType, boolean validateNaObjects, String fileName,
        String fileData) {
        // Second phase of an import. With validateNaObjects true it depends on importInto having
        // left the parsed document in doc; with false it parses fileData itself, skips the
        // confirmation prompt and inserts with the N/A substitutions applied. Clearing
        // isPlanReleased lets each import release a plan revision again.
        isPlanReleased = false;
        if (!validateNaObjects) {
            dbfac = DocumentBuilderFactory.newInstance();
            try {
                dbfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                dbfac.setExpandEntityReferences(false);
                docBuilder = dbfac.newDocumentBuilder();
                doc = docBuilder.parse(new ByteArrayInputStream(fileData.getBytes()));
                transfac = TransformerFactory.newInstance();
                trans = transfac.newTransformer();
            } catch (Exception e) {
                this.loger.debug(e.getMessage(), e);
                if (fileData == null) {
                    this.showMessage(message.buildUnformattedMessage("", "MFI_1F890E7C785C4280860BE1B5ACA3FC9C", newLine
                        + " " + fileName, false), true);
                } else {
                    this.showMessage(e.toString(), true);
                }
            }
            trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "Yes".toLowerCase());
            trans.setOutputProperty(OutputKeys.INDENT, "Yes".toLowerCase());
        }
        // The DOM source must wrap the current doc because replaceDestinationPrimaryIds serializes
        // from it.
        source = new DOMSource(doc);
        Element root = doc.getDocumentElement();
        NodeList nodeList = root.getChildNodes();
        Node node = null;
        String nodeName = "";

        // Stays an empty list when no VALIDATE element matches, so insertRecords then substitutes
        // nothing.
        ArrayList naObjects = new ArrayList();
        boolean udvShown = false;
        for (int i = 0; i < nodeList.getLength(); i++) {
            node = nodeList.item(i);
            if (node instanceof Element) {
                nodeName = node.getNodeName();
                if (StringUtils.equals(nodeName.toUpperCase(), (importType + "VALIDATE").toUpperCase())) {
                    // Values flagged NR that have no row in this database; each list entry is a
                    // list of single-column maps from column name to value.
                    naObjects = this.validateForNonRequiredObjects((Element) node);
                    // When such values exist and confirmation is requested, the import halts in
                    // this call: state is cleared and a confirmation UDV is shown carrying
                    // IMPORT_TYPE, FILE_NAME and the N/A text, and the insert phase below is
                    // skipped.
                    if (naObjects != null && naObjects.size() != 0 && validateNaObjects) {
                        this.clearInstanceObjects();

                        StringBuffer naObjectsString = new StringBuffer();
                        for (int nao = 0; nao < naObjects.size(); nao++) {
                            ArrayList naColsMapList = (ArrayList) naObjects.get(nao);
                            for (int j = 0; j < naColsMapList.size(); j++) {
                                Map naColsMap = (Map) naColsMapList.get(j);
                                naObjectsString.append(naColsMap.toString() + newLine);
                            }
                        }

                        String msg = "Following objects will be replaced with N/A...As these objects does not exist in current database..."
                            + newLine + newLine + naObjectsString.toString() + newLine + newLine + "Click OK to Continue.";

                        StringBuffer parameters = new StringBuffer();

                        // The parameter string joins name=value pairs with commas; only the
                        // message text goes through wrapUtils.
                        parameters.append("IMPORT_TYPE=").append(importType).append(",").append("FILE_NAME=").append(
                            fileName).append(",").append("NA_TEXT=").append(wrapUtils.wrapValue(msg));

                        udvShown = true;
                        naObjects = null;
                        naObjectsString = null;
                        msg = null;

                        event.showUdv("MFI_BF5D26D8E6B544389E5C91211519B467", "Insert",

                        LanguageUtils.getMessage("confirm.na.objects"), null, parameters.toString());
                    }
                    // With no prompt shown, replaceable ids in the document are rewritten to this
                    // database's values and the DOM source is rebuilt to wrap the returned
                    // document.
                    if (!udvShown) {
                        doc = this.validateReplacingObjects(new String[1], false, (Element) node);
                        source = new DOMSource(doc);
                    }
                }
            }
        }

        // Insert phase: the root is read again because validateReplacingObjects may have replaced
        // doc with a re-parsed copy.
        if (!udvShown) {
            root = doc.getDocumentElement();
            nodeList = root.getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++) {
                node = nodeList.item(i);
                if (node instanceof Element) {
                    nodeName = node.getNodeName();

                    // The node name is compared, case-sensitively, with the upper-cased import
                    // type plus TABLES, so PLAN needs PLANTABLES; a TABLES element named for
                    // another type raises an error.
                    if (StringUtils.equals(nodeName, (importType.toUpperCase()) + "TABLES")) {
                        this.insertRecords((Element) node, naObjects, importType);
                    } else if (StringUtils.contains(nodeName.toUpperCase(), "TABLES")
                        && !StringUtils.equals(nodeName.toUpperCase(), (importType + "TABLES").toUpperCase())) {
                        this.showMessage(message.buildUnformattedMessage("", "MFI_8CECA0ECA99A47308303842248B2E496",
                            nodeName, importType, false), true);
                    }
                }
            }

            naObjects = null;
            this.clearInstanceObjects();

            // Only the bare file name appears in the completion message; the separator is taken as
            // / if the name contains one, otherwise a backslash.
            if (StringUtils.contains(fileName, this.getFilePathSeparator(fileName))) {
                fileName = fileName.substring(fileName.lastIndexOf(this.getFilePathSeparator(fileName)) + 1);
            }
            // The completion message is passed with raiseError true, so it goes out through
            // message.raiseError after the shared fields are cleared.
            this.showMessage(
                message.buildUnformattedMessage("", "MFI_6C6D3E2A7D79418A889794EE5115ADF2", fileName, false), true);
        }
    }

    /**
     * Turns a column value into attribute text: a Date is formatted with millisecond precision as
     * yyyy-MM-dd HH:mm:ss.SSS, anything else uses toString, and null passes through unchanged.
     */
    private Object getColumnValueForXml(Object columnValue) {
        if (columnValue != null) {
            if (columnValue instanceof Date) {
                columnValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format((Date) columnValue);
            } else {
                columnValue = columnValue.toString();
            }
        }
        return columnValue;
    }

    /**
     * Returns the sorted list by value
     * 
     * @param inputList
     * @return
     */
    private ArrayList sortListByValue(ArrayList inputList) {
        // Input is flat pairs [name, position, name, position, ...] with positions as decimal
        // strings; output is the same pairs in ascending position. For [PLAN_ID, 30, PLAN_VERSION,
        // 12] the positions sort to 12, 30 and the result is [PLAN_VERSION, 12, PLAN_ID, 30]; an
        // empty list gives an empty list.
        ArrayList outputList = new ArrayList();
        // One slot per pair, so the list must hold whole pairs.
        int mapVals[] = new int[inputList.size() / 2];
        int indx = 0;
        for (int i = 0; i < inputList.size(); i = i + 2) {
            mapVals[indx] = Integer.parseInt(((String) inputList.get(i + 1)));
            indx++;
        }

        Arrays.sort(mapVals);

        // For each sorted position every pair is scanned and any pair with that position is
        // emitted, which keeps each name attached to its own position.
        for (int i = 0; i < mapVals.length; i++) {
            for (int j = 0; j < inputList.size(); j = j + 2) {
                if (((String) inputList.get(j + 1)).equals(String.valueOf(mapVals[i]))) {
                    outputList.add((String) inputList.get(j));
                    outputList.add(String.valueOf(mapVals[i]));
                }
            }
        }
        return outputList;
    }

    /**
     * Inserts one row per child element of the TABLES section, using the element name as table and
     * its attributes as columns. A value may be replaced by a constant for the import type, by N/A
     * or null for a confirmed missing value, or parsed into a date; empty values become SQL NULL.
     * A failed insert is raised with the exception text after "Exception:".
     */
    private void insertRecords(Element element, ArrayList naObjects, String importType)
        throws SoluminaException {

        NodeList nodeList = element.getChildNodes();
        Node node = null;
        String tabName = "";
        String queryString = "";
        // Lines of the form TABLE=FROM:TO,FROM:TO give another name for an attribute in the
        // lookups below; the INSERT column list itself always uses the attribute names.
        File propFileName = this.getLastModifiedFile(getOutputDir(), "columnrelationships.properties");
        ArrayList arrcolumnrelation = this.loadFile(propFileName.toString());
        ArrayList ignoreTablesAndColumns = new ArrayList();
        // Also fills ignoreTablesAndColumns as a side effect, so the two are built together here.
        ListOrderedMap constantValues = this.getConstantValues(ignoreTablesAndColumns, importType);

        for (int i = 0; i < nodeList.getLength(); i++) {
            node = nodeList.item(i);
            if (node instanceof Element) {
                ParameterHolder params = new ParameterHolder();
                tabName = node.getNodeName();
                // The column list takes every attribute in order, and the value loop below visits
                // attributes in the same order, keeping columns and values aligned. For attributes
                // A="x" and B="" the text ends as INSERT INTO T(A,B) VALUES( ?,  NULL) with one
                // bind.
                queryString += "INSERT INTO " + tabName + "(";
                for (int at = 0; at < node.getAttributes().getLength(); at++) {
                    String columnName = node.getAttributes().item(at).getNodeName();
                    queryString += columnName + ",";
                }
                // Cuts the trailing comma, which requires at least one attribute on the element.
                queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ") VALUES(";

                for (int at = 0; at < node.getAttributes().getLength(); at++) {
                    String columnValue = node.getAttributes().item(at).getNodeValue();
                    String columnName = node.getAttributes().item(at).getNodeName();

                    // Set once a relationship entry has renamed the column, which stops all three
                    // nested loops.
                    boolean breakLoop = false;

                    for (int cr = 0; CollectionUtils.isNotEmpty(arrcolumnrelation) && cr < arrcolumnrelation.size()
                        && !breakLoop; cr++) {

                        String fullString = (String) arrcolumnrelation.get(cr);

                        if (StringUtils.isNotEmpty(fullString)) {

                            fullString = StringUtils.trim(fullString);
                            fullString = StringUtils.replace(fullString, "\t", " ");

                            // removes double spaces
                            while (fullString.indexOf("  ") != -1) {
                                fullString = this.replaceString(fullString, "  ", " ");
                            }

                            if (fullString.indexOf(ignoreLine) == 0) {
                                // ignore line
                            } else if (!breakLoop) {

                                // Splits at the first = into table name and mapping text; every
                                // non-comment line must contain one.
                                String tableNameFromProp = fullString.substring(0, fullString.indexOf("="));
                                String columnString = fullString.substring(fullString.indexOf("=") + 1);

                                if (tabName.equals(tableNameFromProp)) {
                                    // For a line T=A:B,C:D, attribute A of a T element is looked
                                    // up as B and C as D; the token after the matching one becomes
                                    // the name.
                                    String[] splittedStr = StringUtils.split(columnString, ",");
                                    for (int sp = 0; sp < splittedStr.length && !breakLoop; sp++) {
                                        String[] splittedStr1 = StringUtils.split(splittedStr[sp], ":");
                                        for (int sp1 = 0; sp1 < splittedStr1.length && !breakLoop; sp1++) {
                                            if (StringUtils.equals(splittedStr1[sp1], columnName)) {
                                                columnName = splittedStr1[sp1 + 1];
                                                breakLoop = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // For each confirmed missing value, an attribute whose looked-up name and
                    // value both match is swapped for N/A, or for null on the TEST_TYPE columns
                    // listed in returnNaOrNull, which then writes SQL NULL.
                    for (int naCols = 0; naCols < naObjects.size(); naCols++) {

                        ArrayList naColsMapList = (ArrayList) naObjects.get(naCols);

                        for (int j = 0; j < naColsMapList.size(); j++) {
                            Map naColsMap = (Map) naColsMapList.get(j);

                            Set columnKeys = naColsMap.keySet();
                            Iterator iter = columnKeys.iterator();

                            while (iter.hasNext()) {
                                String key = (String) iter.next();
                                Object columnValueKey = naColsMap.get(key);

                                if (key.equals(columnName) && columnValueKey != null) {
                                    if (StringUtils.isNotEmpty(columnValue)
                                        && columnValue.toString().equals(columnValueKey)) {
                                        columnValue = this.returnNaOrNull(importType, tabName, columnName);
                                    }
                                }
                            }
                        }
                    }

                    // A non-empty value always adds one ? marker, and exactly one bind is added
                    // below for it, either a constant or the value from the XML.
                    if (columnValue != null && !StringUtils.isEmpty(columnValue.toString())) {
                        queryString += " ?, ";
                        boolean ignoreColumn = false;

                        // Ignore entries look like TABLE:COL1,COL2; a listed column keeps its XML
                        // value even when a constant exists for its name.
                        for (int cti = 0; cti < ignoreTablesAndColumns.size() && !ignoreColumn; cti++) {
                            String[] tableAndColumns = StringUtils.split((String) ignoreTablesAndColumns.get(cti), ":");
                            String tableToIgnore = tableAndColumns[0];
                            String columnsToIgnore = tableAndColumns[1];

                            if (StringUtils.equals(tabName, tableToIgnore)) {
                                String[] columnToIgnore = StringUtils.split(columnsToIgnore, ",");
                                for (int ct = 0; ct < columnToIgnore.length && !ignoreColumn; ct++) {
                                    if (StringUtils.equals(columnToIgnore[ct], columnName)) {
                                        // keep the XML value instead of the constant value
                                        ignoreColumn = true;
                                    }
                                }
                            }
                        }

                        boolean parameterAdded = false;
                        if (!ignoreColumn) {
                            // Both timestamps are read from the database clock again for every
                            // column, so rows of one import can carry different times.
                            constantValues.put("HIST_TIME_STAMP", dateUtils.selectDBSystemDate());
                            constantValues.put("TIME_STAMP", dateUtils.selectDBSystemDate());

                            Set keySetConst = constantValues.keySet();
                            Iterator iter = keySetConst.iterator();
                            // Only a column whose name equals a constant key takes the constant; a
                            // null constant is bound as a null String and a Date as a Timestamp.
                            while (iter.hasNext() && !parameterAdded) {
                                String keyConst = (String) iter.next();
                                if (StringUtils.equals(keyConst, columnName)) {
                                    Object columnValueForInsert = constantValues.get(keyConst);
                                    if (columnValueForInsert == null) {
                                        params.addParameter((String) null);
                                    } else if (columnValueForInsert instanceof Date) {
                                        params.addParameter(this.convertDateToTimeStamp(columnValueForInsert));
                                    } else {
                                        params.addParameter(columnValueForInsert);
                                    }
                                    parameterAdded = true;
                                }
                            }
                        }
                        // No constant was applied: getNonConstantValues may act for the import
                        // type, and when it returns null the XML value is bound, as a Date if the
                        // date parser accepts the text.
                        if (!parameterAdded) {
                            Object returnedColumnValue = this.getNonConstantValues(constantValues, node, tabName,
                                columnName, importType);
                            if (returnedColumnValue == null) {
                                params.addParameter(this.getColumnValueForParamsFromXml(columnValue));
                            } else if (returnedColumnValue instanceof Date) {
                                params.addParameter(this.convertDateToTimeStamp(returnedColumnValue));
                            } else {
                                params.addParameter(returnedColumnValue);
                            }
                        }
                    } else {
                        // Empty or null values are written as a literal NULL with no bind, so the
                        // marker count and bind count stay equal.
                        queryString += " NULL, ";
                    }
                }
                // Replaces the trailing separator with the closing parenthesis.
                queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ") ";

                try {
                    this.insert(queryString, params);
                } catch (Exception ex) {
                    String exception = ex.toString();
                    String wordForException = "Exception:";
                    // When the exception text contains "Exception:", only the part after it, up to
                    // the first line break, is shown to the user.
                    if (StringUtils.contains(exception, wordForException)) {
                        exception = StringUtils.substring(exception, exception.indexOf(wordForException)
                            + wordForException.length(), exception.indexOf(newLine));
                    }

                    naObjects = null;
                    ignoreTablesAndColumns = null;
                    constantValues = null;

                    this.loger.debug(ex.getMessage(), ex);

                    this.showMessage(

                    message.buildUnformattedMessage("", "MFI_D1FC5A82EEC940A3BE04C06DF0C04328", exception, false),
                        true);
                }
                // Reset so the next element starts a fresh statement.
                queryString = "";
            }
        }

        ignoreTablesAndColumns = null;
        constantValues = null;
    }

    /**
     * Converts dateToTimeStamp
     * 
     * @param inputValue
     * @return
     */
    private Timestamp convertDateToTimeStamp(Object inputValue) {
        // Keeps millisecond precision; the argument must be a java.util.Date, otherwise the cast
        // throws ClassCastException.
        return new Timestamp(((Date) inputValue).getTime());
    }

    /**
     * For an order import, checks that the referenced plan revision is complete and returns an error message if not
     * 
     * @param node
     * @param tableName
     * @param importType
     * @return String
     */
    private String validateDynamically(Node node, String tableName, String importType) {

        // Returns an empty string unless this is an ORDER import and the row is for SFPL_PLAN_REV;
        // validateNonReplacingObjects calls it only after that row was found, and a revision
        // reported as not complete ("N") adds one line.
        StringBuffer errorMessage = new StringBuffer("");
        if (StringUtils.equals(importType, "ORDER")) {
            if (StringUtils.equals(tableName, "SFPL_PLAN_REV")) {

                // The element must carry all four plan key attributes; the numeric ones go through
                // NumberUtils.createNumber, so "1" becomes an Integer.
                String planId = node.getAttributes().getNamedItem("PLAN_ID").getNodeValue();
                Number planVersion = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_VERSION")
                    .getNodeValue());
                Number planRevision = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_REVISION")
                    .getNodeValue());
                Number planAlterations = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_ALTERATIONS")
                    .getNodeValue());
                String isPlanRevisionComplete = plan.isPlanRevisionComplete(planId, planVersion, planRevision,
                    planAlterations);

                if (StringUtils.equals(isPlanRevisionComplete, "N")) {
                    errorMessage.append(

                    message.buildMessage("", "MFI_37B1CE96B1076181E0440003BA041A64"));

                    errorMessage.append(" for PLAN_ID=").append(planId);
                    errorMessage.append(",PLAN_VERSION=").append(planVersion);
                    errorMessage.append(",PLAN_REVISION=").append(planRevision);
                    errorMessage.append(",PLAN_ALTERATIONS=").append(planAlterations);
                    errorMessage.append(newLine);
                }
            }
        }

        return errorMessage.toString();
    }

    /**
     * Returns a value to insert instead of the XML value, or null to use the XML value. For an order import, also
     * releases the referenced plan revision if it is not yet released.
     * 
     * @param constantValues
     * @param node
     * @param tableName
     * @param columnName
     * @param importType
     * @return
     */
    private Object getNonConstantValues(Map constantValues, Node node, String tableName, String columnName,
        String importType) {
        Object returnObject = null;
        if (StringUtils.equals(importType, "PLAN")) {
            if (StringUtils.equals(tableName, "SFPL_PLAN_IMAGE") && StringUtils.equals(columnName, "PLAN_IMAGE")) {

                String planId = node.getAttributes().getNamedItem("PLAN_ID").getNodeValue();
                Number planVersion = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_VERSION")
                    .getNodeValue());
                Number planRevision = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_REVISION")
                    .getNodeValue());
                Number planAlterations = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_ALTERATIONS")
                    .getNodeValue());

                if (constantValues.containsKey("PLAN_VERSION")) {
                    planVersion = NumberUtils.createNumber(constantValues.get("PLAN_VERSION").toString());
                }
                if (constantValues.containsKey("PLAN_REVISION")) {
                    planRevision = NumberUtils.createNumber(constantValues.get("PLAN_REVISION").toString());
                }
                if (constantValues.containsKey("PLAN_ALTERATIONS")) {
                    planAlterations = NumberUtils.createNumber(constantValues.get("PLAN_ALTERATIONS").toString());
                }

            }
        } else if (StringUtils.equals(importType, "ORDER")) {
            if (StringUtils.equals(tableName, "SFWID_ORDER_REV") && StringUtils.equals(columnName, "ORDER_IMAGE")) {

                String orderId = node.getAttributes().getNamedItem("ORDER_ID").getNodeValue();

            } else if (StringUtils.equals(tableName, "SFPL_PLAN_EFF")
                && StringUtils.equals(columnName, "PLAN_ID")) {

                String planId = node.getAttributes().getNamedItem("PLAN_ID").getNodeValue();
                Number planVersion = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_VERSION")
                    .getNodeValue());
                Number planRevision = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_REVISION")
                    .getNodeValue());
                Number planAlterations = NumberUtils.createNumber(node.getAttributes().getNamedItem("PLAN_ALTERATIONS")
                    .getNodeValue());

                // During an order import the SFPL_PLAN_EFF.PLAN_ID column triggers a status lookup
                // for that plan revision; a non-null status other than PLAN RELEASED is updated to
                // PLAN RELEASED, and once that happens the flag skips the lookup for later rows. A
                // null status changes nothing.
                if (!isPlanReleased) {
                    String planRevisionStatus = planDao.selectPlanRevisionStatus(planId, planVersion, planRevision,
                        planAlterations);

                    if ((planRevisionStatus != null) && (!StringUtils.equals(planRevisionStatus, "PLAN RELEASED"))) {
                        planUpdater.updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations,
                            "PLAN RELEASED");
                        isPlanReleased = true;
                    }
                }
            }
        }
        return returnObject;
    }

    private String returnNaOrNull(String importType, String tableName, String columnName) {
        String returnNaOrNull = "N/A";
        ArrayList nullArrayList = new ArrayList();

        nullArrayList.add("SFPL_OPERATION_DESC:TEST_TYPE");
        nullArrayList.add("SFWID_OPER_DESC:TEST_TYPE");

        boolean breakLoop = false;
        for (int nal = 0; nal < nullArrayList.size() && !breakLoop; nal++) {
            String[] tableAndColumns = StringUtils.split((String) nullArrayList.get(nal), ":");
            String tableToNull = tableAndColumns[0];
            String columnsToNull = tableAndColumns[1];

            if (StringUtils.equals(tableToNull, tableName)) {
                if (StringUtils.equals(columnsToNull, columnName)) {
                    returnNaOrNull = null;
                    breakLoop = true;
                }
            }
        }
        return returnNaOrNull;
    }

    /**
     * Values forced into matching columns on insert, keyed by column name and kept in insertion
     * order; ignoreTablesAndColumns is an output list of TABLE:COL,COL entries whose columns keep
     * their XML values.
     */
    private ListOrderedMap getConstantValues(ArrayList ignoreTablesAndColumns, String importType) {
        ListOrderedMap constantValues = new ListOrderedMap();

        String nullString = null;

        // Every imported row is stamped with the importing user, for both import types.
        constantValues.put("UPDT_USERID", ContextUtil.getUsername());
        constantValues.put("HIST_USERID", ContextUtil.getUsername());

        if (StringUtils.equals(importType, "PLAN")) {

            // For these four plan history tables, UPDT_USERID, TIME_STAMP and LAST_ACTION keep the
            // values from the XML instead of the constants.
            ignoreTablesAndColumns.add("SFPL_PLAN_NOTIFICATION_HIST:UPDT_USERID,TIME_STAMP,LAST_ACTION");
            ignoreTablesAndColumns.add("SFPL_PLAN_TEXT_SV_HIST:UPDT_USERID,TIME_STAMP,LAST_ACTION");
            ignoreTablesAndColumns.add("SFPL_OPERATION_TEXT_SV_HIST:UPDT_USERID,TIME_STAMP,LAST_ACTION");
            ignoreTablesAndColumns.add("SFPL_STEP_TEXT_SV_HIST:UPDT_USERID,TIME_STAMP,LAST_ACTION");

            // An imported plan is always written as version 1, revision 1, alterations 0 with
            // update numbers of 1, whatever the file held.
            constantValues.put("PLAN_VERSION", new Integer(1));
            constantValues.put("PLAN_REVISION", new Integer(1));
            constantValues.put("PLAN_ALTERATIONS", new Integer(0));
            constantValues.put("PLAN_UPDT_NO", new Integer(1));
            constantValues.put("OPER_UPDT_NO", new Integer(1));
            constantValues.put("STEP_UPDT_NO", new Integer(1));

        } else if (StringUtils.equals(importType, "ORDER")) {
            // An imported order starts as PENDING with ALT_COUNT 0, and its customer order,
            // alteration, lot lineage, hold, split and supersession columns are set to null.
            constantValues.put("CUST_ORDER_ID", nullString);
            constantValues.put("ALT_ID", nullString);
            constantValues.put("REFERENCE_ALT_ID", nullString);
            constantValues.put("ALT_COUNT", new Integer(0));
            constantValues.put("ORDER_STATUS", "PENDING");
            constantValues.put("ORDER_HOLD_STATUS", nullString);
            constantValues.put("ORIG_LOT_ID", nullString);
            constantValues.put("PARENT_LOT_ID", nullString);
            constantValues.put("SUPERCEDED_ORDER_ID", nullString);
            constantValues.put("SUPERCEDES_ORDER", nullString);
            constantValues.put("SPLIT_FLAG", nullString);
            constantValues.put("ALT_STATUS", nullString);
            constantValues.put("LAST_ORDER_HDR_CHG_ALT_ID", nullString);

        }
        return constantValues;
    }

    /**
     * Returns a Date when the text parses as one, otherwise the original value; null in gives null
     * out. A ParseException is only logged at debug level.
     */
    private Object getColumnValueForParamsFromXml(Object columnValue) {
        Object columnValueToReturn = null;

        if (columnValue != null) {
            boolean isValueDate = true;
            try {
                columnValueToReturn = SoluminaUtils.parseDate(columnValue.toString());
            } catch (ParseException ex) {
                this.loger.debug(ex.getMessage());
                isValueDate = false;
            }
            if (!isValueDate) {
                columnValueToReturn = columnValue;
            }
        }
        return columnValueToReturn;
    }

    /**
     * Finds values marked NR in the VALIDATE section that have no row in this database.
     * Consecutive single-attribute elements of one table are batched into one IN query, while an
     * element with several attributes gets one equality query. Missing values are returned as
     * lists of single-entry maps from column name to value.
     */
    private ArrayList validateForNonRequiredObjects(Element element) throws SoluminaException {
        NodeList nodeList = element.getChildNodes();
        Node node = null;
        String tabName = "";
        String queryString = "";
        ParameterHolder params = new ParameterHolder();
        ArrayList naColumnsToReturn = new ArrayList();
        // Flat (column, value) pairs for the query being built, kept in the same order as the
        // binds.
        ArrayList naColumnsToCompare = new ArrayList();

        for (int i = 0; i < nodeList.getLength(); i++) {
            node = nodeList.item(i);

            boolean continueLoop = false;

            // Only elements carrying NR take part; the attribute is removed from the shared
            // document here, so the later validateReplacingObjects call in
            // validateNaObjectsBeforeInsert no longer stops at these elements.
            if (node instanceof Element && node.getAttributes().getNamedItem("NR") != null) {

                node.getAttributes().removeNamedItem("NR");

                String columnValue = node.getAttributes().item(0).getNodeValue();
                // Continuation of an open IN list: the previous element was the same table with
                // one attribute, so only another ? or NULL is appended.
                if (tabName.equals(node.getNodeName()) && node.getAttributes().getLength() == 1) {

                    if (columnValue != null && !StringUtils.isEmpty(columnValue.toString())) {
                        queryString += "?,";
                        naColumnsToCompare.add(node.getAttributes().item(0).getNodeName());
                        columnValue = this.getColumnValueForParamsFromXml(columnValue).toString();
                        params.addParameter(columnValue);
                        naColumnsToCompare.add(columnValue);
                    } else {
                        queryString += "NULL" + ",";
                    }
                    tabName = node.getNodeName();
                    int j = 1;
                    // Looks ahead past whitespace text nodes to the next sibling; if it is an
                    // element of the same table, continueLoop defers the query so the next value
                    // joins the list, otherwise the list is closed with a parenthesis.
                    Node nextNode = nodeList.item(i + j);
                    while (nextNode instanceof Text) {
                        j++;
                        nextNode = nodeList.item(i + j);
                    }

                    if (nextNode != null) {
                        String nextTableName = nextNode.getNodeName();
                        if (!(i == (nodeList.getLength() - 1)) && tabName.equals(nextTableName)) {
                            continueLoop = true;
                        } else {
                            queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ")";
                        }
                    } else {
                        queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ")";
                    }

                } else if (node.getAttributes().getLength() == 1) {
                    // Starts an IN query for a single-attribute element: <T A="1" NR=""/> followed
                    // by <T A="2" NR=""/> builds SELECT A FROM T WHERE 1 = 1 AND A IN(?,?) with
                    // binds 1 and 2.
                    queryString = "SELECT " + node.getAttributes().item(0).getNodeName() + " FROM "
                        + node.getNodeName() + " WHERE 1 = 1" + " AND " + node.getAttributes().item(0).getNodeName();
                    if (columnValue != null && !StringUtils.isEmpty(columnValue.toString())) {
                        queryString += " IN(?,";
                        naColumnsToCompare.add(node.getAttributes().item(0).getNodeName());
                        columnValue = this.getColumnValueForParamsFromXml(columnValue).toString();
                        params.addParameter(columnValue);
                        naColumnsToCompare.add(columnValue);
                    } else {
                        queryString += " IN(NULL,";
                    }

                    tabName = node.getNodeName();
                    int j = 1;
                    Node nextNode = nodeList.item(i + j);
                    while (nextNode instanceof Text) {
                        j++;
                        nextNode = nodeList.item(i + j);
                    }

                    if (nextNode != null) {
                        String nextTableName = nextNode.getNodeName();
                        if (!(i == (nodeList.getLength() - 1)) && tabName.equals(nextTableName)) {
                            continueLoop = true;
                        } else {
                            queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ")";
                        }
                    } else {
                        queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ")";
                    }
                } else {
                    // With several attributes, all of them are selected and each must equal its
                    // value, or be NULL when the value is empty.
                    queryString = "SELECT ";

                    for (int at = 0; at < node.getAttributes().getLength(); at++) {
                        String key = node.getAttributes().item(at).getNodeName();
                        queryString += key + ",";
                    }
                    queryString = queryString.substring(0, queryString.lastIndexOf(",")) + " ";

                    queryString += " FROM " + node.getNodeName() + " WHERE 1 = 1" + " AND "
                        + node.getAttributes().item(0).getNodeName();
                    if (columnValue != null && !StringUtils.isEmpty(columnValue.toString())) {
                        queryString += " = ? ";
                        naColumnsToCompare.add(node.getAttributes().item(0).getNodeName());
                        columnValue = this.getColumnValueForParamsFromXml(columnValue).toString();
                        params.addParameter(columnValue);
                        naColumnsToCompare.add(columnValue);
                    } else {
                        queryString += " IS NULL ";
                    }
                    for (int at = 1; at < node.getAttributes().getLength(); at++) {
                        String key = node.getAttributes().item(at).getNodeName();
                        String colValue = node.getAttributes().item(at).getNodeValue();
                        if (colValue != null && !StringUtils.isEmpty(colValue.toString())) {
                            queryString += " AND " + key + " = ? ";
                            naColumnsToCompare.add(key);
                            colValue = this.getColumnValueForParamsFromXml(colValue).toString();
                            params.addParameter(colValue);
                            naColumnsToCompare.add(colValue);
                        } else {
                            queryString += " AND " + key + " IS NULL ";
                        }
                    }
                }
                // The query runs only when no continuation is pending; tabName is kept so the next
                // element can tell whether it continues this table.
                if (!continueLoop) {
                    tabName = node.getNodeName();
                    List dbRecords = null;
                    dbRecords = this.queryForList(queryString, params);
                    // For an IN query each returned value removes the first pair with an equal
                    // value; with binds 1 and 2 and only 1 returned, the pair (A, 2) remains and
                    // is reported in a list of its own.
                    if (StringUtils.contains(queryString, "IN(")) {
                        for (int dbrec = 0; dbrec < dbRecords.size(); dbrec++) {
                            Map row = (Map) dbRecords.get(dbrec);

                            Set dbSet = row.keySet();
                            Iterator iter = dbSet.iterator();
                            while (iter.hasNext()) {
                                String key = (String) iter.next();
                                Object keyValue = row.get(key);

                                boolean breakLoop = false;
                                for (int cols = 0; cols < naColumnsToCompare.size() && !breakLoop; cols = cols + 2) {
                                    Object valueToCompare = naColumnsToCompare.get(cols + 1);
                                    if (valueToCompare != null && keyValue != null) {
                                        if (valueToCompare.equals(keyValue)) {
                                            naColumnsToCompare.remove(cols);
                                            naColumnsToCompare.remove(cols);
                                            breakLoop = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (!naColumnsToCompare.isEmpty()) {
                            for (int cols = 0; cols < naColumnsToCompare.size(); cols = cols + 2) {
                                ListOrderedMap naMap = new ListOrderedMap();
                                naMap.put(naColumnsToCompare.get(cols), naColumnsToCompare.get(cols + 1));
                                ArrayList aList = new ArrayList();
                                aList.add(naMap);
                                naColumnsToReturn.add(aList);
                            }
                        }
                    } else {
                        // For an equality query, no matching row means the whole element is
                        // missing, so all its pairs are returned together as one list.
                        if (dbRecords.size() == 0) {
                            if (!naColumnsToCompare.isEmpty()) {
                                ArrayList aList = new ArrayList();
                                for (int cols = 0; cols < naColumnsToCompare.size(); cols = cols + 2) {
                                    ListOrderedMap naMap = new ListOrderedMap();
                                    naMap.put(naColumnsToCompare.get(cols), naColumnsToCompare.get(cols + 1));
                                    aList.add(naMap);
                                }
                                naColumnsToReturn.add(aList);
                            }
                        }
                    }

                    // Binds and pairs are cleared only after a query has run, which lets a batched
                    // IN list accumulate across elements.
                    params.clear();
                    naColumnsToCompare.clear();

                }
            }
        }

        return naColumnsToReturn;
    }

    /**
     * For each VALIDATE element whose table appears in replaceobjectids.properties, runs that
     * table's statement with the element's attribute values to find this database's ids. In
     * validation mode a lookup with no row adds a line to errorMessage[0]; otherwise the found
     * values overwrite the old ones across the whole document. Processing stops at the first
     * element that has NR among two or more attributes.
     */
    private Document validateReplacingObjects(String[] errorMessage, boolean isValidation, Element element)
        throws SoluminaException {

        NodeList nodeList = element.getChildNodes();
        Node node = null;
        errorMessage[0] = "";

        boolean breakLoop = false;

        for (int i = 0; i < nodeList.getLength() && !breakLoop; i++) {
            node = nodeList.item(i);
            if (node instanceof Element && !breakLoop) {

                // An element with NR and at least one other attribute ends the scan; no later
                // element is looked at.
                if (node.getAttributes().getLength() >= 2 && node.getAttributes().getNamedItem("NR") != null) {
                    breakLoop = true;
                }

                if (!breakLoop) {
                    String currentTableName = node.getNodeName();

                    if (this.getTableNamesFromReplacingObjectPropFile().contains(currentTableName)) {

                        String tableRelationShipStr = "";

                        // The whole file is scanned again for each element, and only the statement
                        // named for this element's table is run.
                        File propFileName = this.getLastModifiedFile(getOutputDir(), "replaceobjectids.properties");
                        ArrayList propsFromFile = this.loadFile(propFileName.toString());
                        String propsStringFromFile = "";
                        ParameterHolder params = new ParameterHolder();

                        HashMap replaceWithMap = new HashMap();
                        replaceWithMap.put("\t", " ");
                        replaceWithMap.put(columnNameSep + " ", columnNameSep);

                        for (int props = 0; CollectionUtils.isNotEmpty(propsFromFile) && props < propsFromFile.size(); props++) {

                            String fullString = (String) propsFromFile.get(props);

                            if (StringUtils.isNotEmpty(fullString)) {

                                fullString = StringUtils.trim(fullString);

                                // Comment lines are not skipped here: the latest one is kept as
                                // the relationship line for the statement that follows it.
                                if (fullString.indexOf(ignoreLine) == 0) {
                                    tableRelationShipStr = fullString;
                                } else {
                                    propsStringFromFile += fullString + " ";
                                    if (propsStringFromFile.indexOf(lineEndingIndication) != -1) {

                                        String tableName = "";

                                        if (StringUtils.indexOf(propsStringFromFile, " ") == 0) {
                                            propsStringFromFile = propsStringFromFile.substring(1);
                                        }
                                        // removes double spaces
                                        while (propsStringFromFile.indexOf("  ") != -1) {
                                            propsStringFromFile = this.replaceString(propsStringFromFile, "  ", " ");
                                        }

                                        // Gets Table Name from the string
                                        if (propsStringFromFile.indexOf(this.tableNameComment) != -1) {
                                            tableName = this.replaceString(propsStringFromFile, this.tableNameComment,
                                                "").trim();
                                            tableName = tableName.substring(0, tableName.indexOf(" "));
                                        }

                                        // Removes Comments,Table name
                                        propsStringFromFile = StringUtils.replace(propsStringFromFile,
                                            this.tableNameComment + " " + tableName, "");

                                        // Only the statement whose -- name equals the element's
                                        // table is run; any other is discarded when the
                                        // accumulator resets.
                                        if (tableName.equals(currentTableName)) {

                                            // For a relationship line "# T=^A^B", removing "# "
                                            // and everything up to = leaves ^A^B, which splits
                                            // into the destination columns A and B.
                                            tableRelationShipStr = StringUtils.replace(tableRelationShipStr,
                                                (ignoreLine + " "), "");
                                            tableRelationShipStr = StringUtils.substring(tableRelationShipStr,
                                                StringUtils.indexOf(tableRelationShipStr, "=") + 1);

                                            String[] spDstColumns = StringUtils.split(tableRelationShipStr,
                                                inputParamIndication);
                                            // Every attribute becomes a named parameter, its value
                                            // passed through the date parser and turned back into
                                            // text.
                                            HashMap inputParamMap = new HashMap();
                                            for (int at = 0; at < node.getAttributes().getLength(); at++) {
                                                String columnName = node.getAttributes().item(at).getNodeName();
                                                String columnValue = node.getAttributes().item(at).getNodeValue();
                                                Object colValue = null;

                                                if (columnValue != null) {
                                                    colValue = this.getColumnValueForParamsFromXml(columnValue).toString();
                                                }

                                                inputParamMap.put(columnName, colValue);
                                            }

                                            Set inputParamKeySet = inputParamMap.keySet();
                                            Iterator iter = inputParamKeySet.iterator();
                                            ArrayList indexParamList = new ArrayList();
                                            while (iter.hasNext()) {
                                                int indx = 0;
                                                String key = (String) iter.next();
                                                String indexOfKeys = propsStringFromFile;

                                                while (StringUtils.contains(indexOfKeys, inputParamIndication + key)) {
                                                    indx += StringUtils.indexOf(indexOfKeys, inputParamIndication + key);
                                                    // Adding required values in an Array..
                                                    indexParamList.add(key.toString());
                                                    indexParamList.add(indx + "");
                                                    indx += (inputParamIndication + key).length();
                                                    indexOfKeys = propsStringFromFile.substring(indx);
                                                }
                                            }

                                            // sort the array
                                            indexParamList = this.sortListByValue(indexParamList);
                                            // Attributes the statement never references are
                                            // collected, so a missing-row report lists only the
                                            // columns used in the lookup.
                                            ArrayList columnsToRemoveFromAlertMessage = new ArrayList();

                                            // replace parameter references with bind placeholders
                                            inputParamKeySet = inputParamMap.keySet();
                                            iter = inputParamKeySet.iterator();

                                            while (iter.hasNext()) {
                                                String key = (String) iter.next();
                                                if (StringUtils
                                                    .contains(propsStringFromFile, inputParamIndication + key)) {
                                                    propsStringFromFile = this.replaceString(propsStringFromFile,
                                                        inputParamIndication + key, " ? ");
                                                } else if (!columnsToRemoveFromAlertMessage.contains(key)) {
                                                    columnsToRemoveFromAlertMessage.add(key);
                                                }

                                            }

                                            // Adds sorted values to params
                                            for (int k = 0; k < indexParamList.size(); k = k + 2) {

                                                String key2 = (String) indexParamList.get(k);

                                                inputParamKeySet = inputParamMap.keySet();
                                                iter = inputParamKeySet.iterator();

                                                while (iter.hasNext()) {
                                                    String key = (String) iter.next();
                                                    if (StringUtils.equals(key2, key)) {
                                                        Object columnValueForReplacingObj = inputParamMap.get(key);
                                                        if (columnValueForReplacingObj == null) {
                                                            params.addParameter((String) null);
                                                        } else {
                                                            params.addParameter(columnValueForReplacingObj);
                                                        }
                                                    }
                                                }
                                            }

                                            propsStringFromFile = this.replaceString(propsStringFromFile,
                                                lineEndingIndication, "");
                                            Map outputMap = null;
                                            try {
                                                // No matching row surfaces as
                                                // EmptyResultDataAccessException, caught below; that
                                                // is how a missing id is detected.
                                                outputMap = this.queryForMap(propsStringFromFile, params);
                                            } catch (EmptyResultDataAccessException ex) {
                                                if (isValidation) {
                                                    for (int uc = 0; uc < columnsToRemoveFromAlertMessage.size(); uc++) {
                                                        inputParamMap
                                                            .remove((String) columnsToRemoveFromAlertMessage.get(uc));
                                                    }
                                                    // Each report line is the table name, a dash and the
                                                    // map of referenced columns and their values.
                                                    errorMessage[0] = errorMessage[0]
                                                        + tableName
                                                        + " - "
                                                        + inputParamMap
                                                        + newLine;
                                                }

                                                this.loger.debug(ex.getMessage());
                                            }
                                            // Outside validation the found values are written over
                                            // the old ones throughout the document, and the DOM
                                            // source is rebuilt from the returned document.
                                            if (!isValidation) {
                                                doc = this
                                                    .replaceDestinationPrimaryIds(spDstColumns, inputParamMap, outputMap);
                                                source = new DOMSource(doc);
                                            }
                                        }
                                        propsStringFromFile = "";
                                        params.clear();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return doc;
    }

    /**
     * Lists the -- name of every statement in the newest replaceobjectids.properties in file
     * order; a statement with no -- marker contributes an empty string.
     */
    private ArrayList getTableNamesFromReplacingObjectPropFile() throws SoluminaException {
        ArrayList listOfTables = new ArrayList();

        File propFileName = this.getLastModifiedFile(getOutputDir(), "replaceobjectids.properties");
        ArrayList propsFromFile = this.loadFile(propFileName.toString());

        String propsStringFromFile = "";

        for (int props = 0; CollectionUtils.isNotEmpty(propsFromFile) && props < propsFromFile.size(); props++) {
            String fullString = (String) propsFromFile.get(props);

            if (StringUtils.isNotEmpty(fullString)) {

                fullString = StringUtils.trim(fullString);

                if (fullString.indexOf(ignoreLine) == 0) {
                } else {
                    propsStringFromFile += fullString + " ";
                    if (propsStringFromFile.indexOf(lineEndingIndication) != -1) {

                        String tableName = "";

                        if (StringUtils.indexOf(propsStringFromFile, " ") == 0) {
                            propsStringFromFile = propsStringFromFile.substring(1);
                        }
                        // removes double spaces
                        while (propsStringFromFile.indexOf("  ") != -1) {
                            propsStringFromFile = this.replaceString(propsStringFromFile, "  ", " ");
                        }

                        // Gets Table Name from the string
                        if (propsStringFromFile.indexOf(this.tableNameComment) != -1) {
                            tableName = this.replaceString(propsStringFromFile, this.tableNameComment, "").trim();
                            tableName = tableName.substring(0, tableName.indexOf(" "));
                        }

                        // One entry per terminated statement, so a name can appear more than once
                        // if several statements share it.
                        listOfTables.add(tableName);
                        propsStringFromFile = "";
                    }
                }
            }

        }

        propsFromFile = null;
        propsStringFromFile = null;

        return listOfTables;
    }

    /**
     * Counts, for each VALIDATE element whose table has no replacement statement, how many
     * database rows match its values, and returns one report line per failed check.
     * Single-attribute elements of one table are batched into one IN count, and multi-attribute
     * elements use equality on every attribute. Scanning stops at the first element with NR among
     * two or more attributes.
     */
    private String validateNonReplacingObjects(Element element, String importType)
        throws SoluminaException {

        NodeList nodeList = element.getChildNodes();
        Node node = null;
        StringBuffer errorMessage = new StringBuffer("");
        String tabName = "";
        String queryString = "";
        ParameterHolder params = new ParameterHolder();
        boolean breakLoop = false;

        for (int i = 0; i < nodeList.getLength() && !breakLoop; i++) {
            node = nodeList.item(i);

            boolean continueLoop = false;

            if (node instanceof Element && !breakLoop) {

                if (node.getAttributes().getLength() >= 2 && node.getAttributes().getNamedItem("NR") != null) {
                    breakLoop = true;
                }

                if (!breakLoop) {

                    String currentTableName = node.getNodeName();

                    // Tables listed in replaceobjectids.properties are checked by
                    // validateReplacingObjects instead.
                    if (!this.getTableNamesFromReplacingObjectPropFile().contains(currentTableName)) {

                        String columnValue = node.getAttributes().item(0).getNodeValue();

                        if (tabName.equals(node.getNodeName()) && node.getAttributes().getLength() == 1) {

                            if (columnValue != null && !StringUtils.isEmpty(columnValue.toString())) {
                                queryString += "?,";
                                columnValue = this.getColumnValueForParamsFromXml(columnValue).toString();
                                params.addParameter(columnValue);
                            } else {
                                queryString += "NULL" + ",";
                            }
                            tabName = node.getNodeName();

                            int j = 1;
                            Node nextNode = nodeList.item(i + j);
                            while (nextNode instanceof Text) {
                                j++;
                                nextNode = nodeList.item(i + j);
                            }

                            if (nextNode != null) {
                                String nextTableName = nextNode.getNodeName();
                                if (!(i == (nodeList.getLength() - 1)) && tabName.equals(nextTableName)) {
                                    continueLoop = true;
                                } else {
                                    queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ")";
                                }
                            }
                        } else {
                            // A new COUNT query starts whenever the element does not continue an
                            // open IN list of the same table.
                            queryString = "SELECT COUNT('x') FROM " + node.getNodeName() + " WHERE 1 = 1" + " AND "
                                + node.getAttributes().item(0).getNodeName();
                            if (node.getAttributes().getLength() == 1) {
                                if (columnValue != null && !StringUtils.isEmpty(columnValue.toString())) {
                                    queryString += " IN(?,";
                                    columnValue = this.getColumnValueForParamsFromXml(columnValue).toString();
                                    params.addParameter(columnValue);
                                } else {
                                    queryString += " IN(NULL,";
                                }
                                tabName = node.getNodeName();

                                int j = 1;
                                Node nextNode = nodeList.item(i + j);
                                while (nextNode instanceof Text) {
                                    j++;
                                    nextNode = nodeList.item(i + j);
                                }

                                if (nextNode != null) {
                                    String nextTableName = nextNode.getNodeName();
                                    if (!(i == (nodeList.getLength() - 1)) && tabName.equals(nextTableName)) {
                                        continueLoop = true;
                                    } else {
                                        queryString = queryString.substring(0, queryString.lastIndexOf(",")) + ")";
                                    }
                                }

                            } else {
                                if (columnValue != null && !StringUtils.isEmpty(columnValue.toString())) {
                                    queryString += " = ? ";
                                    columnValue = this.getColumnValueForParamsFromXml(columnValue).toString();
                                    params.addParameter(columnValue);
                                } else {
                                    queryString += " IS NULL ";
                                }

                                for (int at = 1; at < node.getAttributes().getLength(); at++) {
                                    String key = node.getAttributes().item(at).getNodeName();
                                    String colValue = node.getAttributes().item(at).getNodeValue();
                                    if (colValue != null && !StringUtils.isEmpty(colValue.toString())) {
                                        queryString += " AND " + key + " = ? ";
                                        colValue = this.getColumnValueForParamsFromXml(colValue).toString();
                                        params.addParameter(colValue);
                                    } else {
                                        queryString += " AND " + key + " IS NULL ";
                                    }
                                }

                            }
                        }
                        if (!continueLoop) {
                            tabName = node.getNodeName();
                            int recordCount = 0;

                            recordCount = this.queryForInt(queryString, params);

                            if (StringUtils.contains(queryString, "IN(")) {
                                // For an IN count, fewer rows than binds means at least one value
                                // is missing: three values with a count of 2 give 2 < 3 and one
                                // report line for the whole batch. NULL entries are not binds and
                                // are not counted.
                                if (recordCount < params.getParameterList().length) {

                                    errorMessage.append(tabName + " - [" + node.getAttributes().item(0).getNodeName()
                                        + "] - for 1 or more values " + params + newLine);

                                }
                            } else {
                                // A zero equality count reports the first attributes, one per
                                // bind, followed by the bound values; a found row is passed on to
                                // validateDynamically.
                                if (recordCount == 0) {
                                    String tempErrorMessage = tabName + " - [";
                                    for (int pm = 0; pm < params.getParameterList().length; pm++) {
                                        tempErrorMessage += node.getAttributes().item(pm).getNodeName() + ",";
                                    }
                                    tempErrorMessage = tempErrorMessage
                                        .substring(0, tempErrorMessage.lastIndexOf(",")) + "";
                                    errorMessage.append(tempErrorMessage);
                                    errorMessage.append("] - for values " + params + newLine);
                                    tempErrorMessage = null;
                                } else {
                                    errorMessage.append(this.validateDynamically(node, tabName, importType));
                                }
                            }
                            // Binds are cleared only after a query runs, so a batched IN list
                            // keeps its values across elements.
                            params.clear();
                        }
                    }
                }
            }
        }
        return errorMessage.toString();
    }

    /**
     * Rewrites every attribute value in the document that equals a looked-up source value to the
     * value found under the same column name. The document is serialized through the shared trans
     * and source, edited as text, and re-parsed with docBuilder, so all three fields must be set
     * before the call.
     */
    private Document replaceDestinationPrimaryIds(String[] tableNamesToReplace, Map sourceMap, Map destinationMap)
        throws SoluminaException {

        // Removes from sourceMap, which is the caller's map, every column the lookup did not
        // return, leaving only columns present in both maps.
        Set sourceMapKeySet = sourceMap.keySet();
        Iterator iter = sourceMapKeySet.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Set destinationMapKeySet = destinationMap.keySet();
            Iterator it = destinationMapKeySet.iterator();
            boolean found = false;
            while (it.hasNext()) {
                String key1 = (String) it.next();
                if (key.equals(key1)) {
                    found = true;
                }
            }
            if (!found) {
                iter.remove();
            }
        }

        StringWriter sw = new StringWriter();
        StreamResult result = new StreamResult(sw);
        try {
            // Serializes whatever document source currently wraps, which must be the latest doc.
            trans.transform(source, result);
        } catch (Exception e) {
            this.loger.debug(e.getMessage(), e);
            this.showMessage(e.toString(), true);
        }

        String docString = sw.toString();

        sourceMapKeySet = sourceMap.keySet();
        iter = sourceMapKeySet.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Set destinationMapKeySet = destinationMap.keySet();
            Iterator it = destinationMapKeySet.iterator();
            while (it.hasNext()) {
                String key1 = (String) it.next();
                if (key.equals(key1)) {
                    // The lookarounds need a double quote on each side, so only whole attribute
                    // values are replaced, in any element: with source P1 and destination P9,
                    // A="P1" becomes A="P9" while A="P10" is left alone. Both values are quoted so
                    // regex characters in them are taken literally.
                    Pattern myPattern = Pattern.compile("(?<=\")" + Pattern.quote(sourceMap.get(key).toString())
                        + "(?=\")");
                    CharSequence patternToReplace = docString;
                    Matcher myMatcher = myPattern.matcher(patternToReplace);
                    docString = myMatcher.replaceAll(Matcher.quoteReplacement(destinationMap.get(key).toString()));
                }
            }
        }

        try {
            // The edited text replaces doc; callers rebuild source from the returned document.
            doc = docBuilder.parse(new InputSource(new StringReader(docString)));
        } catch (Exception e) {
            this.loger.debug(e.getMessage(), e);
            this.showMessage(e.toString(), true);
        }

        sw.flush();
        result = null;
        docString = null;

        return doc;

    }

    /** ${inheritDoc} */
    @Override
    public void writeToFile(String fileName, boolean isAppend, String fileData) throws IOException {
        // Creates the file when absent, then appends or overwrites according to isAppend; the
        // writer is closed even when writing fails.
        FileWriter writer = null;
        try {
            File destfile = new File(fileName);
            if (!destfile.exists()) {
                destfile.createNewFile();
            }
            writer = new FileWriter(destfile, isAppend);
            writer.write(fileData);
        } finally {
            if (writer != null) {

                writer.close();

            }
            writer = null;

        }
    }

    private String getUserDir() {
        return SystemUtils.getUserDir().toString();
    }

    /**
     * Property files are looked up in a fixed source-package folder beneath the working directory;
     * its backslashes become / when the working directory path contains a /.
     */
    private String getOutputDir() {

        String userDir = this.getUserDir();
        String outputDir = "src\\main\\java\\com\\ibaset\\solumina\\sffnd\\importexport";
        outputDir = StringUtils.replace(outputDir, "\\", this.getFilePathSeparator(userDir));

        return userDir + this.getFilePathSeparator(userDir) + outputDir;
    }

    private boolean checkFileExistance(String filePath) {

        return new File(filePath).exists();
    }

    /**
     * With raiseError true the shared fields are cleared before raising through the message
     * service; with false the text is only shown.
     */
    private void showMessage(String showMessage, boolean raiseError) throws SoluminaException {

        if (raiseError) {
            this.clearInstanceObjects();
            message.raiseError("MFI_50400", showMessage);
        } else {
            message.showMessage("MFI_50400", showMessage);
        }
    }

    /**
     * Replaces every non-overlapping occurrence from left to right without regex, e.g. ("a--b--c",
     * "--", "") gives "abc"; the pattern must be non-empty for s to advance.
     */
    private String replaceString(String str, String pattern, String replace) {
        int s = 0;
        int e = 0;
        StringBuffer result = new StringBuffer();

        while ((e = str.indexOf(pattern, s)) >= 0) {
            result.append(str.substring(s, e));
            result.append(replace);
            s = e + pattern.length();
        }
        result.append(str.substring(s));
        return result.toString();
    }

    /**
     * Reads all lines of a file into a list. A missing or empty file is reported with a message
     * naming only the bare file name; a failure after a non-empty line was read reports the
     * exception text. Both use the raising path, and the list is null if that path returns.
     */
    private ArrayList loadFile(String fileName) throws SoluminaException {

        String line = null;
        ArrayList file = new ArrayList();

        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fileName));

            // An empty file is not ready, so it is treated like a missing one.
            if (!in.ready()) {
                throw new IOException();
            }

            while (((line = in.readLine()) != null)) {
                file.add(line);
            }
        } catch (IOException e) {
            this.loger.debug(e.getMessage(), e);

            file = null;

            // line is still null when the open or first read failed, which selects the file-name
            // message instead of the exception text.
            if (in != null && !StringUtils.isEmpty(line)) {
                this.showMessage(e.toString(), true);
            } else {

                if (StringUtils.contains(fileName, this.getFilePathSeparator(fileName))) {
                    fileName = fileName.substring(fileName.lastIndexOf(this.getFilePathSeparator(fileName)) + 1);
                }
                this.showMessage(message.buildUnformattedMessage("", "MFI_1F890E7C785C4280860BE1B5ACA3FC9C", newLine
                    + " " + fileName, false), true);
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                    this.loger.debug(ioe.getMessage(), ioe);
                }
            }
            in = null;
        }
        return file;
    }

    /**
     * Returns the newest regular file in directoryPath whose upper-cased path contains
     * fileExtension upper-cased anywhere, so columnrelationships.properties also matches
     * old_columnrelationships.properties. An empty fileExtension accepts every file. When several
     * files share the newest time the first in listing order wins; with no match a non-error
     * message is shown and null is returned.
     */
    private File getLastModifiedFile(String directoryPath, String fileExtension) {

        File lastModifiedFile = null;
        File dir = new File(directoryPath);
        if (!dir.exists()) {
            this.showMessage(message.buildMessage("", "MFI_6ABB1D72E240464689A740BE30AC433B"), false);
        }

        File[] fileAndDirectoryNames = dir.listFiles();

        Vector fileNames = new Vector();

        for (int i = 0; i < fileAndDirectoryNames.length; i++) {

            File f = fileAndDirectoryNames[i];

            if (StringUtils.isEmpty(fileExtension)) {
                if (f.isFile()) {
                    fileNames.add(f);
                }
            } else {
                // A substring test on the full path, not an ending test, so directory names can
                // also produce a match.
                if (f.isFile() && f.toString().toUpperCase().lastIndexOf(fileExtension.toUpperCase()) != -1) {
                    fileNames.add(f);
                }
            }
        }

        long[] lastModified = new long[fileNames.size()];

        for (int i = 0; i < fileNames.size(); i++) {
            File f = (File) fileNames.get(i);
            lastModified[i] = f.lastModified();
        }

        Arrays.sort(lastModified);

        for (int i = 0; i < fileNames.size(); i++) {
            File f = (File) fileNames.get(i);
            // The largest timestamp sits at the end of the sorted array; the first file with that
            // time is taken.
            if (lastModified[lastModified.length - 1] == f.lastModified()) {
                lastModifiedFile = f;
                break;
            }
        }

        // The message here does not raise, so callers receive null and continue.
        if (lastModifiedFile == null || !lastModifiedFile.exists()) {
            this.showMessage(

            message.buildUnformattedMessage("", "MFI_F113AB6563F64AECA98AE65B6B484A47", newLine + " " + fileExtension,
                false), false);
        }

        return lastModifiedFile;
    }

    private String getFileExtension() {
        return ".xml";
    }

    /**
     * Infers the separator from the text itself: / if it contains one, otherwise a backslash;
     * /home/app gives / and C:\app gives a backslash.
     */
    private String getFilePathSeparator(String fileNameWithPath) {
        String filePathSep = "\\";
        if (fileNameWithPath != null && StringUtils.contains(fileNameWithPath, "/")) {
            filePathSep = "/";
        }
        return filePathSep;
    }

    /**
     * Nulls all six shared XML fields; any method that reads them afterwards needs them set again
     * first, as importInto and validateNaObjectsBeforeInsert(false) do.
     */
    private void clearInstanceObjects() {

        dbfac = null;
        docBuilder = null;
        doc = null;
        transfac = null;
        trans = null;
        source = null;
    }

    /**
     * @param planDao the planDao to set
     */
    public void setPlanDao(IPlanDao planDao) {
        // planDao supplies the plan update number on export and the plan revision status during
        // order import.
        this.planDao = planDao;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * @param dateUtils the dateUtils to set
     */
    public void setDateUtils(IDateUtils dateUtils) {
        // dateUtils supplies the database clock value for TIME_STAMP and HIST_TIME_STAMP on
        // insert.
        this.dateUtils = dateUtils;
    }

    /**
     * @param plan the plan to set
     */
    public void setPlan(IPlan plan) {
        // plan is used only by validateDynamically to ask whether a plan revision is complete.
        this.plan = plan;
    }

    /**
     * @param planUpdater the planUpdater to set
     */
    public void setPlanUpdater(IPlanUpdater planUpdater) {
        // planUpdater is used only to set a plan revision to PLAN RELEASED during an order import.
        this.planUpdater = planUpdater;
    }

    /**
     * @param event the event to set
     */
    public void setEvent(IEvent event) {
        // event shows the UDVs for missing references and for N/A confirmation.
        this.event = event;
    }

    /**
     * @param wrapUtils the wrapUtils to set
     */
    public void setWrapUtils(IWrapUtils wrapUtils) {
        // wrapUtils wraps message text before it goes into a UDV parameter string.
        this.wrapUtils = wrapUtils;
    }
}
