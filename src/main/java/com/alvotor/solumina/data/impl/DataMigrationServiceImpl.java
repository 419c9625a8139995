/*
 * Moves manufacturing plans between databases as files. exportPlan gathers a plan revision and its
 * related rows into a DataSet through DataExport and writes it as UTF-8 XML into the configured
 * export directory. importPlan reads such a file (XML, or Java-serialized when the name ends in
 * .pln), points it at a target work package and imports it through DataImport, then creates tasks,
 * updates statuses and synchronizes part security groups. Table metadata (primary keys, foreign
 * keys, column handlers) is read from JDBC once, lazily, by init() and shared through the
 * entities, references and all maps. Each export or import writes an IN PROCESS log row first and
 * rewrites it at the end with status, collected log text and any mail error, while the
 * SYNCHRONOUS_TRANSACTION_FLAG session parameter decides whether the caller also gets an exception
 * or message.
 */
package com.alvotor.solumina.data.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.Column;
import com.alvotor.common.sql.ColumnHeader;
import com.alvotor.common.sql.IPassThroughQuery;
import com.alvotor.common.sql.ResultObject;
import com.alvotor.common.sql.Row;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.alert.mail.MailService;
import com.alvotor.solumina.data.DataMigrationService;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.meta.BLOBColumnHandler;
import com.alvotor.solumina.data.meta.BinaryColumnHandler;
import com.alvotor.solumina.data.meta.CLOBColumnHandler;
import com.alvotor.solumina.data.meta.ColumnHandler;
import com.alvotor.solumina.data.meta.ColumnInfo;
import com.alvotor.solumina.data.meta.DateColumnHandler;
import com.alvotor.solumina.data.meta.FKInfo;
import com.alvotor.solumina.data.meta.NumericColumnHandler;
import com.alvotor.solumina.data.meta.PKInfo;
import com.alvotor.solumina.data.meta.TableInfo;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDataMigrationLog;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IUser;
import com.alvotor.solumina.sffnd.dao.IAlertDao;
import com.alvotor.solumina.sffnd.dao.ISecurityGroupDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sffnd.domain.DataMigrationLog;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.jdbc.support.lob.LobHandler;

public class DataMigrationServiceImpl implements DataMigrationService
{
    /**
     * Table metadata keyed by table name; setEntities and setReferences fill these, and init()
     * removes entries whose tables no longer exist in the database.
     */
    private HashMap<String,TableInfo> entities;
    private HashMap<String,TableInfo> references;
    /**
     * Union of entities and references handed to every DataExport and DataImport; when a name
     * appears in both sets, the TableInfo from whichever setter ran last is the one kept here.
     */
    private HashMap<String,TableInfo> all = new HashMap<String, TableInfo>();
    private DataSource dataSource;
    private LobHandler lobHandler;
    /**
     * Set only when init() completes; an exception during init leaves it false, so the next caller
     * repeats the metadata scan.
     */
    private boolean initialized;
    private IGlobalConfiguration globalConfiguration;
    private IMessage message;
    private IDataMigrationLog dataMigrationLog;
    private ISecurityGroup securityGroupApp;
    private ISecurityGroupDao securityGroupDao;
    /**
     * Optional hooks run by importDataSet, in list order, after duplicate BOM numbers are replaced
     * and before any row is written; null means none run.
     */
    private List<DataPreprocessor> dataPreprocessors;
    private IFileDao fileDao = null;
    private IStandardOperationDao standardOperationDao = null;
    private IPlanDao planDao = null;
    private ITaskDao taskDao = null;


    @Reference
    private IWorkPackageDao workPackageDao = null;

    @Reference
    private IReleasePackageDao releasePackageDao = null;

    @Reference
    private IBomDao bomDao = null;

    @Reference
    private IEvent event = null;

    @Reference
    private MailService mailService = null;

    @Reference
    private IAlertDao alertDao = null;

    /**
     * Supplies replacement numbers, under the BOM_NO_GEN auto-number key, for imported BOM
     * revisions whose BOM_NO already exists in the database.
     */
    @Reference
    private IAutoNumberGenerator bomNumberGenerator = null;


    protected Log logger = LogFactory.getLog(DataMigrationServiceImpl.class);


    /**
     * Returns the internal map itself, so callers see the removals made by init().
     */
    public Map<String,TableInfo> getEntityMap() {
        return entities;
    }

    public Map<String,TableInfo> getReferenceMap() {
        return references;
    }

    /**
     * Indexes the given tables by name into a new entities map and also into all; all is never
     * cleared, so entries from an earlier call remain there.
     */
    public void setEntities(Set<TableInfo> entities) {
        this.entities = new HashMap<String,TableInfo>(entities.size());
        for(TableInfo ti : entities) {
            this.entities.put(ti.getName(), ti);
            all.put(ti.getName(), ti);
        }
    }

    /**
     * Mirrors setEntities for the references map; since both setters write into all, call order
     * decides which TableInfo wins there for a shared name.
     */
    public void setReferences(Set<TableInfo> entities) {
        references = new HashMap<String,TableInfo>(entities.size());
        for(TableInfo ti : entities) {
            references.put(ti.getName(), ti);
            all.put(ti.getName(), ti);
        }
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setGlobalConfiguration(IGlobalConfiguration globalConfiguration) {
        this.globalConfiguration = globalConfiguration;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }


    public void setDataMigrationLog(IDataMigrationLog dataMigrationLog)
    {
        this.dataMigrationLog = dataMigrationLog;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setLobHandler(LobHandler lobHandler) {
        this.lobHandler = lobHandler;
    }

    public void setSecurityGroupApp(ISecurityGroup securityGroupApp)
    {
    	this.securityGroupApp = securityGroupApp;
    }

    public void setSecurityGroupDao(ISecurityGroupDao securityGroupDao)
    {
    	this.securityGroupDao = securityGroupDao;
    }


    public void setFileDao(IFileDao fileDao)
    {
        this.fileDao = fileDao;
    }

    public void setStandardOperationDao(IStandardOperationDao standardOperationDao)
    {
        this.standardOperationDao = standardOperationDao;
    }

    public void setPlanDao(IPlanDao planDao)
    {
        this.planDao = planDao;
    }

    public void setTaskDao(ITaskDao taskDao)
    {
        this.taskDao = taskDao;
    }

    public void setMailService(MailService mailService)
    {
        this.mailService = mailService;
    }

    public List<DataPreprocessor> getDataPreprocessors() {
        return dataPreprocessors;
    }

    public void setDataPreprocessors(List<DataPreprocessor> dataPreprocessors) {
        this.dataPreprocessors = dataPreprocessors;
    }

    /**
     * Both directories are read from the FOUNDATION configuration group on every call rather than
     * cached in this class.
     */
    public String getExportDirectory()
    {
        return globalConfiguration.getParameterValue("FOUNDATION", "PLAN_EXPORT_PATH");
    }

    public String getImportDirectory()
    {
        return globalConfiguration.getParameterValue("FOUNDATION", "PLAN_IMPORT_PATH");
    }

    public void setWorkPackageDao(IWorkPackageDao workPackageDao)
    {
        this.workPackageDao = workPackageDao;
    }

    public void setReleasePackageDao(IReleasePackageDao releasePackageDao)
    {
        this.releasePackageDao = releasePackageDao;
    }

    public void setBomDao(IBomDao bomDao)
    {
        this.bomDao = bomDao;
    }

    public void setEvent(IEvent event)
    {
        this.event = event;
    }

    public void setAlertDao(IAlertDao alertDao)
    {
        this.alertDao = alertDao;
    }

    /**
     * Loads JDBC metadata for all configured tables once. The passes are ordered: first every
     * table in both maps is checked, dropped if missing, and has its primary key read; only
     * afterwards are foreign keys and columns read, so readFKs, which resolves referenced tables
     * through entities and references, can never link to a dropped table. readPKs skips tables
     * that already have a primary key, so a repeat run after a failure does not duplicate key
     * columns.
     */
    @SuppressWarnings("rawtypes")
    public synchronized void init() throws SQLException {
        if (initialized)
            return;

        if (entities != null) {

            // Removing through the key-set iterator drops obsolete tables while iterating without
            // a ConcurrentModificationException.
            for(Iterator<String> it = entities.keySet().iterator(); it.hasNext();) {
                TableInfo ti = entities.get(it.next());
                if(isTableObsolete(ti)){
                    it.remove();
                } else {
                    readPKs(ti);
                }
            }
        }
        if (references != null) {
            for(Iterator<String> it = references.keySet().iterator(); it.hasNext();) {
                TableInfo ti = references.get(it.next());
                if(isTableObsolete(ti)){
                    it.remove();
                } else {
                    readPKs(ti);
                }
            }
        }
        // Starts only after every obsolete table is gone from both maps, so foreign key targets
        // resolve only against tables that exist.
        if (entities != null) {
            for(Iterator<String> it = entities.keySet().iterator(); it.hasNext();) {
                TableInfo ti = entities.get(it.next());
                readFKs(ti);
                readColumns(ti);
            }
        }
        if (references != null) {
            for(Iterator<String> it = references.keySet().iterator(); it.hasNext();) {
                TableInfo ti = references.get(it.next());
                readFKs(ti);
                readColumns(ti);
            }
        }
        initialized = true;
    }

    /**
     * Builds the plain-text header stored in an exported DataSet and, during import, the local
     * text that parseReleaseInfo compares against it. Lines are: creation time, user id, full name
     * when found, a blank line, then, only when the query reports no errors, a Database
     * Information heading followed by one NAME: value line per column of each SFDB_INFO row,
     * oldest TIME_STAMP first. Row values are paired with header names by position.
     */
    @SuppressWarnings("rawtypes")
    protected String getExportInfo() {

        IPassThroughQuery ptq = SoluminaServiceLocator.locateService(IPassThroughQuery.class);

        ResultObject ro = ptq.executeQuery("SELECT RELEASE, VERSION FROM SFMFG.SFDB_INFO ORDER BY TIME_STAMP", 1, 100, new HashMap(),new HashMap());
        StringWriter sw = new StringWriter();
        PrintWriter out = new PrintWriter(sw);
        out.println("Created on: " + new Date());

        out.print("UserId: ");
        out.println(ContextUtil.getUsername());

        IUser user = SoluminaServiceLocator.locateService(IUser.class);
        out.print("Full name: ");
        // The Full name label is always printed, but the name line itself is skipped when the
        // lookup returns null.
        String fullName = user.getUserName(ContextUtil.getUsername());
        if(fullName != null)
        	out.println(fullName);

        out.println();
        // The heading is written only when the query succeeded; parseReleaseInfo relies on it as
        // its anchor and yields 0 without it.
        if (ro.getErrors() == null || ro.getErrors().size() == 0) {
            out.println("Database Information");
            List columnHeadersList = ro.getColumnHeaders();
            List rowsList = ro.getRows();
            ArrayList<String> columnNames = new ArrayList<String>();
            for(Iterator columnHeadersIterator = columnHeadersList.iterator(); columnHeadersIterator.hasNext();) {
                ColumnHeader columnHeader = (ColumnHeader)columnHeadersIterator.next();
                columnNames.add(columnHeader.getColumnName());
            }
            for(Iterator rowsIterator = rowsList.iterator(); rowsIterator.hasNext();) {
                Row row = (Row)rowsIterator.next();
                List<Column> rowColumnsList = row.getColumns();
                int i = 0;
                while(i < rowColumnsList.size()) {
                    Column column = rowColumnsList.get(i);
                    String columnName = columnNames.get(i);
                    out.print(columnName);
                    out.print(": ");
                    out.println(column.getValue().toString());
                    i++;
                }
            }
            out.flush();
        }
        return sw.toString();
    }

    /**
     * Takes the first run of digits after the Database Information heading, which must be at least
     * four long, and keeps its first four; anchoring on the heading stops digits in the creation
     * date above it from matching. For example, Database Information followed by RELEASE: 9210
     * gives 9210, and RELEASE: 92100 also gives 9210. Null text, a missing heading, or a first
     * number shorter than four digits (RELEASE: 92) give 0.
     */
    protected static int parseReleaseInfo(String info) {
        int release = 0;
        if (info != null) {
            Pattern p = Pattern.compile("Database Information[^\\d]+([\\d]{4})");
            Matcher m = p.matcher(info);
            if (m.find()) {
                release = Integer.parseInt(m.group(1));
            }
        }
        return release;
    }

    /**
     * Package prefixes a class in a .pln file may belong to; the trailing dot keeps a package such
     * as java.langx from matching java.lang., and prefix matching also admits subpackages such as
     * com.alvotor.solumina.data.meta.
     */
    private static final String[] DATA_SET_PACKAGES = {
        "java.lang.", "java.util.", "java.math.", "java.sql.", "com.alvotor.solumina.data."
    };

    /**
     * Configures XStream to reject every type by default, then allow only null, primitives,
     * arrays, String, classes directly inside java.util, java.math and java.sql (a single * does
     * not reach subpackages), and anything under com.alvotor.solumina.data at any depth (**). The
     * aliases give the short element names dataSet, tableData and row, so writeDataSet and the XML
     * branch of readDataSet must share this configuration for written files to read back.
     */
    private XStream createXStream() {
        XStream xstream = new XStream();
        xstream.addPermission(NoTypePermission.NONE);
        xstream.addPermission(NullPermission.NULL);
        xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xstream.addPermission(ArrayTypePermission.ARRAYS);
        xstream.allowTypes(new Class[] { String.class });
        xstream.allowTypesByWildcard(new String[] {
            "java.util.*", "java.math.*", "java.sql.*", "com.alvotor.solumina.data.**"
        });
        xstream.alias("dataSet", DataSet.class);
        xstream.alias("tableData", TableData.class);
        xstream.alias("row", com.alvotor.solumina.data.Row.class);
        return xstream;
    }

    private static boolean isDataSetClassName(String name) {
        String n = name;
        if (n.startsWith("[")) {
            n = n.substring(n.lastIndexOf('[') + 1);
            if (n.length() == 1)
                return true;
            if (!n.startsWith("L") || !n.endsWith(";"))
                return false;
            n = n.substring(1, n.length() - 1);
        }
        for (String p : DATA_SET_PACKAGES) {
            if (n.startsWith(p))
                return true;
        }
        return false;
    }

    /**
     * Every class descriptor read from the stream is checked with isDataSetClassName before
     * loading and fails with InvalidClassException otherwise; dynamic proxy classes are refused
     * outright.
     */
    private static ObjectInputStream createDataSetInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!isDataSetClassName(desc.getName()))
                    throw new InvalidClassException(desc.getName(), "Unexpected class in plan file");
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in plan file");
            }
        };
    }

    /**
     * Writes the XML declaration by hand, then the XStream XML of the whole DataSet, through one
     * UTF-8 writer so the declared encoding matches the bytes; the caller owns os and closes it.
     */
    private void writeDataSet(DataSet ds, OutputStream os) throws IOException {
        OutputStreamWriter w = new OutputStreamWriter(os, "UTF-8");
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        createXStream().toXML(ds, w);
    }

    /**
     * Picks the format by file extension, compared case-insensitively: Plan.PLN is read as a
     * Java-serialized DataSet through the class-checking stream, while any other name, such as
     * Plan.xml, is parsed as XStream XML. Streams are closed in finally whether or not reading
     * succeeds.
     */
    protected DataSet readDataSet(File file)
            throws IOException, ClassNotFoundException
    {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try
        {
            fis = new FileInputStream(file);
            if(file.getPath().toLowerCase().endsWith(".pln"))
            {
                ois = createDataSetInputStream(fis);
                return (DataSet)ois.readObject();
            }
            else
            {
                return (DataSet) createXStream().fromXML(fis);
            }
        }
        finally
        {
            if(fis != null)
                fis.close();
            if(ois != null)
                ois.close();
        }

    }

    /**
     * Stores the migration log row for one export or import in two phases chosen by calledFrom,
     * compared case-insensitively. Insert stores an IN PROCESS row at the start; Update finds that
     * row by the formatted startDate, the fileName and the IN PROCESS status, then rewrites it
     * with SUCCESS or FAILED, the end time and the text gathered in sw plus any mail error.
     * Callers must pass the same startDate to both phases. Any other calledFrom value builds the
     * record but stores nothing.
     */
    public void insertUpdateLogRecord(String planId, String planVer, String planRev,
                                         String planAlt, String calledFrom, String fileName, String direction,
                                         boolean failed, StringWriter sw, Date startDate)
    {
        PrintWriter log = new PrintWriter(sw);

        DataMigrationLog logRecord = new DataMigrationLog();

        String planNo = null; // plan no. will be parsed from plan name and displayed in the e-mail

        log.flush();

        logRecord.setStartDate(startDate);

        logRecord.setDirection(direction);

        // Without a file name, the name is rebuilt from the plan's PLAN_NO in the export naming
        // pattern: plan number P100 with version 1, revision 2 and alterations 0 gives
        // PLAN-P100-1-2-0.xml. When the plan is not found, fileName stays as passed in and planNo
        // stays null.
        if(StringUtils.isEmpty(fileName)) {
            Map planInfo = new HashMap();
            // A plan that does not exist surfaces as EmptyResultDataAccessException; it is logged
            // at debug level and treated like an empty result.
            try {
                planInfo = planDao.selectPlan(planId, NumberUtils.createNumber(planVer),
                        NumberUtils.createNumber(planRev), NumberUtils.createNumber(planAlt));
            } catch(EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
            if(planInfo != null && !planInfo.isEmpty()) {
                planNo = (String)planInfo.get("PLAN_NO");
                fileName = "PLAN-"+planNo+ "-" + planVer +"-"+ planRev+ "-" + planAlt+".xml";
            }
        } else {
            // Parse plan number and revision from the file name
            planNo = StringUtils.substringBetween(fileName, "PLAN-", "-");
            planRev = StringUtils.substringBetween(fileName, "PLAN-"+planNo+"-","-");
        }
        logRecord.setFileName(fileName);

        logRecord.setTableName("SFPL_PLAN_REV");

        logRecord.setRef1(planId);

        logRecord.setRef2(planVer);

        logRecord.setRef3(planRev);

        logRecord.setRef4(planAlt);

        logRecord.setUserid(ContextUtil.getUsername());

        // When inserting a record

        if (StringUtils.equalsIgnoreCase(calledFrom,"Insert"))
        {
            logRecord.setStatus("IN PROCESS");
            dataMigrationLog.insert(logRecord);
        }

        // When updating the record
        else if (StringUtils.equalsIgnoreCase(calledFrom, "Update"))
        {
            logRecord.setStatus(failed ? "FAILED" : "SUCCESS");

            logRecord.setEndDate(new Date());
            DAO dao = SoluminaServiceLocator.getDAO();

            // Find the correct dmlog_id of the record
            Number dmlogId = null;

            // The lookup key carries the start time only down to whole seconds, in this
            // month/day/year pattern.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            String formatedStartDate = dateFormatter .format(startDate);

            dmlogId = planDao.selectLatestDMLogId(formatedStartDate, fileName, "IN PROCESS");
            // Mail is sent before the log text is assembled so that a mail failure message can be
            // appended to the stored log.
            String buildMessage = sendEmail(planRev, fileName, direction, logRecord,
                    planNo, dao);
            logRecord.setLogText(dao.createClob(sw.toString() + "\n" + buildMessage));

            // dmlogId is null when no IN PROCESS row matched; insertOrUpdateLog then stores the
            // record as a new row.
            insertOrUpdateLog(logRecord, dmlogId);
        }
    }

    /**
     * Sends the outcome mail only when the session flag SYNCHRONOUS_TRANSACTION_FLAG is Y and the
     * current user has an e-mail address. The text is one of four messages chosen by direction
     * (IMPORT versus anything else) and status (FAILED versus anything else). Returns the text to
     * append to the log: empty unless sending threw, and then either a dedicated message when the
     * error mentions Invalid Addresses or the exception message itself. Mail failures never
     * propagate to the caller.
     */
    protected String sendEmail(String planRev, String fileName, String direction, DataMigrationLog logRecord,
                               String planNo, DAO dao) {
        String buildMessage = "";
        String sendEmail = ContextUtil.getUser().getContext().getUserSessionParameter("SYNCHRONOUS_TRANSACTION_FLAG");
        // Send email depending on SYNCHRONOUS_TRANSACTION_FLAG ( Y / N )
        if (StringUtils.equalsIgnoreCase(sendEmail, "Y")) // If synchronous then ( Y ) send email
        {
            // Get email address of current user
            String email = alertDao.findUserEmail(ContextUtil.getUsername());
            if (StringUtils.isNotEmpty(email)) {// Send email if user has an email address defined

                // Produces for example EXPORT status is  SUCCESS, with the two spaces as written.
                String emailSubject = direction + " status is  " + logRecord.getStatus();
                String emailText = null;
                if (StringUtils.equalsIgnoreCase(direction, "IMPORT")) {
                    if (StringUtils.equalsIgnoreCase(logRecord.getStatus(), "FAILED")) {
                        emailText = message.buildUnformattedMessage("", "MFI_50A432A3A1FC41A29B511ED621B270EC", planNo, planRev, null, null);
                    } else {
                        emailText = message.buildUnformattedMessage("", "MFI_F44E9867F92848D68D5E8EC7E7294EAA", planNo, planRev, null, null);
                    }
                } else {
                    if (StringUtils.equalsIgnoreCase(logRecord.getStatus(), "FAILED")) {
                        emailText = message.buildUnformattedMessage("", "MFI_E48B2569288347888B4BC21E11F3AC6E", planNo, planRev, null, null);
                    } else {
                        // Only the successful-export text receives the file name as an argument.
                        emailText = message.buildUnformattedMessage("", "MFI_3F9D6213833244E19ED5305F5AFC4799", planNo, planRev, fileName, null);
                    }
                }
                // Strip the message id and append the footer message
                emailText = StringUtils.substringBefore(emailText, "(Msg ID: ") + "\n" +
                        message.buildMessage("", "MFI_3B2DD460649D4B76A7AE4284AA1CD9BB");

                try
                {
                    mailService.sendEmail(email, emailSubject, emailText);
                } catch (Exception e) {
                    // The error text is appended to the log text
                    String errorMessage = e.getMessage();
                    if (StringUtils.contains(errorMessage, "Invalid Addresses")) {
                        buildMessage = message.buildMessage("", "MFI_5CB2D3BB7C964F17A8667969ECA9C429", email);
                    } else {
                        buildMessage = e.getMessage();
                    }

                    logger.debug(buildMessage, e);
                }
            }
        }
        return buildMessage;
    }


    /*
    * Updates the log record with the given id, or inserts it if the update fails
    */
    protected void insertOrUpdateLog(DataMigrationLog logRecord, Number dmlogId)
    {
        // A null dmlogId fails at longValue and any update error is caught the same way, so in
        // both cases the record is inserted as a new row instead.
        try
        {

            logRecord.setDmlogId(dmlogId.longValue());
            dataMigrationLog.update(logRecord);
        }
        catch(Exception e)
        {
            dataMigrationLog.insert(logRecord);
        }
    }

    /**
     * Exports one plan revision, identified by its four key values, to
     * PLAN-planNo-version-revision-alterations.xml in the export directory, overwriting a file of
     * the same name. The log row is opened before any work and always updated in finally with the
     * collected text. A SoluminaException is kept for rethrowing, while any other Throwable is
     * only recorded in the log. When SYNCHRONOUS_TRANSACTION_FLAG is Y nothing is thrown or shown,
     * and the outcome is visible only through the log row and the mail.
     */
    public void exportPlan(String planId, String planVer, String planRev, String planAlt)
    {
        StringWriter sw = new StringWriter();
        PrintWriter log = new PrintWriter(sw);

        FileOutputStream fos = null;
        String fileName = null; // Initialized a variable outside try/catch/finally so it can be used outside
        // If it is successful, the variable will have a value else it will be null
        Date startDate = new Date();
        // Starts true and is cleared only after the file is fully written and closed, so any exit
        // before that point is logged as FAILED.
        boolean failed = true;

        insertUpdateLogRecord(planId, planVer, planRev, planAlt, "Insert", null, "EXPORT", failed, sw, startDate);

        SoluminaException exception = null;

        try
        {
            // Exports the SFPL_PLAN_REV row matching all four key columns, plus the related rows
            // DataExport collects for it; key names and values are paired by position.
            DataSet ds = exportByKey("SFPL_PLAN_REV",
                    new String[]{"PLAN_ID", "PLAN_VERSION", "PLAN_REVISION", "PLAN_ALTERATIONS"},
                    new Object[]{planId, planVer, planRev, planAlt}, log);

            //-- Find PlanNo.
            TableData data = ds.getEntityData("SFPL_PLAN_DESC", null);
            // The loop stops at the first SFPL_PLAN_DESC row whose PLAN_ID equals planId, and
            // PLAN_NO is then read from that row.
            com.alvotor.solumina.data.Row r = null;
            ArrayList<com.alvotor.solumina.data.Row> rows = data.getRows();
            for (int i = 0; i < rows.size(); i++)
            {
                r = rows.get(i);
                String id = data.getRowValues(r, new String[]{"PLAN_ID"})[0];
                if (planId.equals(id)) break;
            }
            String planNo = data.getRowValues(r, new String[]{"PLAN_NO"})[0];

            //-- Create FileName (PLAN-planNo-planVer-planRev-planAlt.xml)
            fileName = "PLAN-"+planNo+ "-" +planVer+ "-" +planRev+ "-" +planAlt+".xml";
            // The header records the creator and the database release; importPlan later compares
            // that release with the importing database.
            ds.setHeader(getExportInfo());
            File exportDir = new File(getExportDirectory());
            // The export directory must already exist; it is not created here.
            if (!exportDir.exists())
                message.raiseError("MFI_6059A7BF2FCF471FAD6DFAE38C354EE5");

            File file = new File(exportDir, fileName);

            log.println("Writing to "+file.getAbsolutePath());
            // Opening with append false replaces any earlier export of the same plan revision.
            fos = new FileOutputStream(file, false);

            writeDataSet(ds, fos);

            // Closed and nulled here so the finally block does not close it a second time; failed
            // is cleared only once the close has succeeded.
            fos.close();
            fos = null;
            failed = false;
        }
        catch(SoluminaException e)
        {
            logger.debug(e.getMessage(),e);
            exception = e;
            e.printStackTrace(log);
        }
        catch(Throwable e)
        {
            logger.debug(e.getMessage(), e);
            e.printStackTrace(log);
        }
        finally
        {
            // Runs on every outcome; fileName is still null when the failure came before the name
            // was built, and insertUpdateLogRecord then rebuilds the name from the plan keys to
            // find the IN PROCESS row.
            insertUpdateLogRecord(planId, planVer, planRev, planAlt, "Update", fileName, "EXPORT", failed, sw, startDate);

            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    logger.debug(e.getMessage(), e);
                }
            }
        }
        // Only non-synchronous callers receive the outcome as an exception or message and are
        // routed to the Import/Export Log view.
        String synchronousTransactionFlag =
                ContextUtil.getUser().getContext().getUserSessionParameter("SYNCHRONOUS_TRANSACTION_FLAG");

        // If Synchronous then (Y) skip over raising exception or showing success message
        if (!StringUtils.equalsIgnoreCase(synchronousTransactionFlag,"Y"))
        {

            if (failed)
            {
                // A SoluminaException from the export is rethrown unchanged; any other failure
                // becomes a generic error message.
                if (exception != null)
                    throw exception;
                else
                    message.raiseError("MFI_6EC9798872964774A29CA32CC1592699");
            }
            else
            {
                message.showMessage("MFI_BC078D64FEF94D8DBDBDF528B68F5019", fileName);
            }

            event.launchDispatch("Communications","Import/Export Log",null,null,true);
        }

    }

    /**
     * Reports an error through message.raiseError whatever the arguments are.
     */
    public DataSet exportByPK(String tableName, Object[] pk, PrintWriter log) throws SQLException
    {
        message.raiseError("MFI_1EDA7A19F3E94F1F8B1A2B9729174FB5");
        return null;
    }

    /**
     * Builds a DataExport (running init() on first use), records the key columns and values as the
     * plan key, and exports starting from tableName with those keys; keyColumns and keyValues are
     * matched by position.
     */
    public DataSet exportByKey(String tableName, String[] keyColumns, Object[] keyValues, PrintWriter log)
        throws SQLException
    {
        DataExport export = getDataExport(log);
        export.setPlanColumnNames(keyColumns);
        export.setPlanColumnValues(keyValues);
        return export.exportByPK(tableName, keyColumns, keyValues);
    }

    /**
     * Each call returns a new DataExport over the shared metadata maps; init() runs first so the
     * maps already carry keys, foreign keys and column handlers.
     */
    public DataExport getDataExport(PrintWriter log) throws SQLException
    {
        init();
        return new DataExport(dataSource, references, all, log);
    }

    public DataSet exportAll(List<String> tableNames, PrintWriter log) throws SQLException
    {
        DataExport export = getDataExport(log);
        return export.exportAll(tableNames);
    }

    /**
     * Placeholder returned as the only entry when the import listing finds no files;
     * ListOrderedMap keeps the FILE, SIZE, MODIFIED, SELECTED key order identical to real records.
     * The same instance is returned to every caller.
     */
    private static final Map emptyRecord = new ListOrderedMap();

    static
    {
        emptyRecord.put("FILE", "");
        emptyRecord.put("SIZE", "");
        emptyRecord.put("MODIFIED", "");
        emptyRecord.put("SELECTED", "");
    }

    /**
     * Lists regular files directly inside the import directory, sorted by name in case-sensitive
     * String order (B.xml sorts before a.xml). Each becomes an ordered map holding the name, the
     * size in bytes, the localized modification time, and SELECTED set to N. An unreachable
     * network host, a missing directory (listFiles then returns null) or a directory without files
     * all yield the single placeholder record.
     */
    @SuppressWarnings("unchecked")
    public List getFileListForImport()
    {
    	String directoryName = getImportDirectory();
    	boolean hostReachable = validateHost(directoryName);
        ArrayList<Map> result = new ArrayList<Map>();
        if (hostReachable) {
        	File importDir = new File(directoryName);
        	File[] files = importDir.listFiles();
        	if (files != null)
        	{
        	    Arrays.sort(files, new Comparator<File>()
        	    {
        	        @Override
        	        public int compare(File f1, File f2)
        	        {
        	            return f1.getName().compareTo(f2.getName());
        	        }
        	    });

        	    for(File f: files)
        	    {
        	        if (f.isFile())
        	        {
        	            Map record = new ListOrderedMap();
        	            record.put("FILE", f.getName());
        	            record.put("SIZE", String.valueOf(f.length()));
        	            Date modified = new Date(f.lastModified());
        	            record.put("MODIFIED", SoluminaUtils.toLocalizedDateTime(modified));
        	            record.put("SELECTED", "N");
        	            result.add(record);
        	        }
        	    }
        	}
        }
        if (result.size() == 0)
            result.add(emptyRecord);
        return result;
    }

    /**
     * Checks on Windows whether the host of a network import directory is reachable <br>
     * Returns true if the host is reachable or the directory is not on a network host, else false
     */
    protected boolean validateHost(String directoryName)
  	{
  		// Defaults to reachable: non-Windows systems, empty names and paths without a host part
  		// all skip the network probe.
  		boolean hostReachable = true;

  		if (StringUtils.isNotEmpty(directoryName) && SystemUtils.IS_OS_WINDOWS)
  		{
  			String hostName = getHostName(directoryName);
  			if (StringUtils.isNotEmpty(hostName))
  			{
  				// A connection within 3000 ms counts as reachable; refusal, timeout or an unknown
  				// host counts as unreachable.
  				hostReachable = isReachable(hostName, 445, 3000);
  			}
  		}

  		return hostReachable;
  	}

    /**
     * Fetches the host name from the directory name <br>
     * Example: If the directoryName is //tmp/Plans/Import, the host name would be tmp
     */
    private String getHostName(String directoryName)
	{
    	// An empty result means no host part, and validateHost then skips the probe.
    	String hostName = "";

    	try
    	{
    		// For \\fileserver\plans\import this gives fileserver. A name with no separator after
    		// the host, such as \\fileserver, makes indexOf return -1, so substring throws and the
    		// catch leaves the empty result.
    		if (directoryName.startsWith("\\\\"))
			{
				hostName = directoryName.substring(2, directoryName.indexOf('\\', 2));
			}
    		else if (directoryName.startsWith("//"))
			{
				hostName = directoryName.substring(2, directoryName.indexOf('/', 2));
			}
    	}
    	catch (Exception exception)
    	{
    		logger.debug(exception.getMessage(), exception);
    	}

		return hostName;
	}

    /**
     * Opens and at once closes a plain TCP connection; try-with-resources closes the socket
     * whether or not connect succeeds. Any exception, including an unresolvable host, a refused
     * connection or a timeout after timeOutMillis, yields false.
     */
    private static boolean isReachable(String addr, int openPort, int timeOutMillis)
  		{
  			// Any Open port on other machine
  			// openPort =  22 - ssh, 80 or 443 - webserver, 25 - mailserver etc.
  			try
  			{
  				try (Socket soc = new Socket())
  				{
  					soc.connect(new InetSocketAddress(addr, openPort), timeOutMillis);
  				}
  				return true;
  			}
  			catch (Exception ex)
  			{
  				return false;
  			}
  		}

    /**
     * Adds queue and task for the imported plan
     */
    protected void insertTask(String documentType, String planType, String planId, String planVersion,
                              String planRevision, String planAlterations, String planRevStatus, String changeDocType, String changeDocId, String workFlow)
    {
        String priority = null;
        ITask task = getTask();
        IQueue queue = getQueue();
        ITaskDao taskDao = getTaskDao();

        // The task type comes from document type, plan type and workflow; the queue type is then
        // looked up with that task type passed as both arguments.
        String taskTypeForPlan = taskDao.selectTaskTypeInfo(documentType, planType, workFlow);
        String queueType = queue.selectQueueType(taskTypeForPlan, taskTypeForPlan);

        // A standard operation already at PLAN COMPLETE gets a COMPLETE task and keeps its
        // obsolete state; every other plan gets an ACTIVE task and is reopened below.
        boolean isCompletedStandardOperation = StringUtils.equalsIgnoreCase(documentType, "Standard Operation") && StringUtils.equalsIgnoreCase(planRevStatus, "PLAN COMPLETE");
        task.insertTask(null, taskTypeForPlan, queueType, !isCompletedStandardOperation ? "ACTIVE" : "COMPLETE", priority, ContextUtil.getUsername(), null, changeDocType, changeDocId, planId, planVersion, planRevision, planAlterations, documentType);

        // Completed standard operation stays obsolete.
        IPlanDao planDao = getPlanDao();
        // Version, revision and alterations are converted with new BigDecimal, so they must be
        // decimal strings; a null or non-numeric value throws in this block, after the task has
        // already been inserted.
        if (!isCompletedStandardOperation)
        {
            // Set obsolete flag to N
            planDao.changeObsoleteFlag(planId, new BigDecimal(planVersion), new BigDecimal(planRevision), new BigDecimal(planAlterations), "N", queueType);

            if (StringUtils.equalsIgnoreCase(documentType,"Standard Operation"))
            {
                // Update file obsolete record flag to N and the standard operation status
                String stdOperId = standardOperationDao.selectStandardOperationObjectId(planId, new BigDecimal(planVersion), new BigDecimal(planRevision), new BigDecimal(planAlterations));
                fileDao.updateFileObsoleteRecordFlag("N", stdOperId);
                standardOperationDao.updateStandardOperationStatus(planId, new BigDecimal(planVersion), new BigDecimal(planRevision), new BigDecimal(planAlterations), queueType);
            }

            // The plan's update number, looked up by plan id and revision, is what updatePlanState
            // needs to move the plan to IN EDIT.
            Number planUpdateNumber = planDao.selectPlanUpdateNumber(planId, new BigDecimal(planRevision));
            planDao.updatePlanState(planId, planUpdateNumber, "IN EDIT");
        }


    }

    /**
     * These lookups fetch collaborators from the service locator on each call; insertTask uses
     * them rather than the injected planDao and taskDao fields, and subclasses can override them.
     */
    protected IPlanDao getPlanDao()
    {
        return SoluminaServiceLocator.locateService(IPlanDao.class);
    }

    protected ITaskDao getTaskDao()
    {
        return SoluminaServiceLocator.locateService(ITaskDao.class);
    }

    protected IQueue getQueue()
    {
        return SoluminaServiceLocator.locateService(IQueue.class);
    }

    protected ITask getTask()
    {
        return SoluminaServiceLocator.locateService(ITask.class);
    }


    /**
     * Adds tasks for the imported BOM
     */
    @SuppressWarnings("rawtypes")
    protected void insertTask(String bomId, String bomType, String workFlow, String bomSubType, String bomStatus)
    {
        IQueue queue = getQueue();
        ITaskDao taskDao = getTaskDao();
        IWorkFlowDao workFlowDao = SoluminaServiceLocator.locateService(IWorkFlowDao.class);

        // BOM type and subtype select the task type in the same way document type and plan type do
        // for plans.
        String taskType = taskDao.selectTaskTypeInfo(bomType, bomSubType, workFlow);
        String queueType = queue.selectQueueType(taskType, taskType);

        // Workflow rows are selected by BOM type, the derived queue type and the BOM status; each
        // row names the task type and queue type of one new ACTIVE task.
        List workFlowTasks = workFlowDao.selectWorkFlowTasks(bomType, queueType, bomStatus);
        Date scheduleEndDate = null;
        
        // Add one task per workflow task, or a single task if there are none
        if ((workFlowTasks != null) && (!workFlowTasks.isEmpty()))
        {
            ListIterator workFlowTasksIterator = workFlowTasks.listIterator();
            while (workFlowTasksIterator.hasNext())
            {
                Map workFlowTasksRow = (Map)workFlowTasksIterator.next();
                String newToQueueType = (String)workFlowTasksRow.get("TO_QUEUE_TYPE");
                String newToTaskType = (String)workFlowTasksRow.get("TO_TASK_TYPE");
                // Each task gets a fresh id from selectNextTaskId, and that same id links it to
                // the BOM through insertMbomTask.
                String taskId = taskDao.selectNextTaskId();
                taskDao.insertTask(taskId, newToTaskType, newToQueueType, newToQueueType, null,
                        "ACTIVE", ContextUtil.getUsername(), null, scheduleEndDate);
                taskDao.insertMbomTask(taskId, bomId);
            }
        }
        else
        {
            String taskId = taskDao.selectNextTaskId();
            taskDao.insertTask(taskId, taskType, queueType, null, null, "ACTIVE", ContextUtil.getUsername(), null, scheduleEndDate);
            taskDao.insertMbomTask(taskId, bomId);
        }
    }

    /**
     * Imports one file from the import directory into work package pwpId. The steps run in this
     * order: open the IN PROCESS log row, read the file, warn on a release mismatch, replace the
     * PWP_ID and UPDT_USERID values in the data set, import the rows, then handle MM objects, plan
     * tasks and work package status, BOM tasks, and part security groups. synchronized keeps two
     * imports from running through this instance at once. Failure handling and outcome reporting
     * follow exportPlan.
     */
    public synchronized void importPlan(String pwpId, String fileName)
    {
        StringWriter sw = new StringWriter();
        PrintWriter log = new PrintWriter(sw);

        String planNos = null; // Plan Numbers
        Date startDate = new Date();
        String [] refs = null;
        boolean failed = true;
        SoluminaException exception = null;
        boolean isPlanBomWithNoComp = false;

        // The file name is known up front, so the log row can be opened before the file is even
        // read.
        insertUpdateLogRecord(null, null, null, null, "Insert", fileName, "IMPORT", failed, sw, startDate);

        try
        {
            File file = new File(getImportDirectory(), fileName);
            log.println("Reading from "+file.getAbsolutePath());
            DataSet ds = readDataSet(file);
            // Only the hundreds of the release numbers are compared: 9210 and 9250 both give 92
            // and pass silently, while 9210 against 9100 (92 versus 91) logs a warning. A file
            // without a release header parses to 0 and also triggers the warning unless the local
            // release is below 100. The import continues in every case.
            int currentRelease = parseReleaseInfo(getExportInfo());
            int importRelease = parseReleaseInfo(ds.getHeader());
            int diff = (currentRelease/100 - importRelease/100);
            if (diff != 0)
            {
                log.println("Solumina compatible release: "+currentRelease);
                log.println("File release: "+importRelease);
                log.println("WARNING: Correctness of data migration between releases is not guaranteed.");
            }

            log.println("Importing plan into PWP: " + pwpId);
            // Replacement must happen before importDataSet so the imported rows land in the chosen
            // work package and carry the importing user.
            ds.replaceValues("PWP_ID", pwpId);
            ds.replaceValues("UPDT_USERID", ContextUtil.getUsername());
            importDataSet(ds, log);


            // Create tasks and update statuses for the imported MM objects
            TableData mmObjData = ds.getReferenceData("SFCORE_MM_OBJECT", null);
            ArrayList <com.alvotor.solumina.data.Row> mmObjects = mmObjData.getRows();
            if (mmObjects != null && mmObjects.size() > 0)
            {
                for (com.alvotor.solumina.data.Row desc : mmObjects)
                {
                    String[] objectInfo = mmObjData.getRowValues(desc,
                            new String[] { "OBJECT_ID", "DOC_TYPE", "DOC_SUB_TYPE", "WORK_FLOW", "STATUS", "OBJECT_TAG", "OBJECT_REV", "OBSOLETE_RECORD_FLAG"});

                    String objectId = objectInfo[0];
                    String documentType = objectInfo[1];
                    String documentSubType = objectInfo[2];
                    String workFlow = objectInfo[3];
                    String status = objectInfo[4];
                    String standardOperationTag = objectInfo[5];
                    String standardOperationRev = objectInfo[6];
                    String obsoleteRecordFlag = objectInfo[7];

                    if(StringUtils.equalsIgnoreCase(documentType, "File"))
                    {
                         IFile sfplFile = SoluminaServiceLocator.locateService(IFile.class);
                         sfplFile.insertTaskForMMObjects(documentType, documentSubType, objectId, workFlow);
                    }
                    // Insert the standard operation object or raise its revision

                    if(StringUtils.equalsIgnoreCase(documentType, "Standard Operation"))
                    {
                        // The file's revision is compared with the stored one for the same tag:
                        // none stored inserts the tag at the file's revision; stored 2 against
                        // file 3 raises it to 3; stored 3 against file 2 leaves it unchanged.
                        // OBJECT_REV comes from the first returned row.
                        List objectRevisionList = standardOperationDao.selectObjectRevision(standardOperationTag);
                        if(objectRevisionList.size() == 0)
                            standardOperationDao.insertObjects(standardOperationTag, Integer.parseInt(standardOperationRev));
                        else
                        {
                            Number standardOperationRevDb = (Number) ((Map)objectRevisionList.get(0)).get("OBJECT_REV");
                            if(standardOperationRevDb.intValue() < Integer.parseInt(standardOperationRev))
                            {
                                planDao.updateObjectRev(standardOperationTag, Integer.parseInt(standardOperationRev));
                            }
                        }
                    }
                    // Skip obsolete standard operations
                    if(StringUtils.equalsIgnoreCase(status, "COMPLETE") && !(StringUtils.equalsIgnoreCase(documentType, "Standard Operation") && StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")))
                    {
                        // The imported status string is written unchanged to the slide and to
                        // every related task.
                        fileDao.updateSlideStatus(objectId, status);

                        taskDao.updateAllRelatedTaskStatusBasedOnObjectId(objectId, status);
                    }

                }

            }
            // Computed before the plan loop because the warning is logged per imported plan and
            // the final message choice depends on it.
            isPlanBomWithNoComp = isPlanedBomWithNoComp(ds);

            TableData planDescData = ds.getEntityData("SFPL_PLAN_DESC", null);
            TableData planRevData = ds.getEntityData("SFPL_PLAN_REV", null);
            ArrayList <com.alvotor.solumina.data.Row> descs = planDescData.getRows();
            ArrayList <com.alvotor.solumina.data.Row> revs = planRevData.getRows();
            // Pairs each SFPL_PLAN_DESC row with its revision rows by PLAN_ID. The break after the
            // first match means only the first revision row of each plan gets a task, the work
            // package check and a place in planNos. refs holds the values of the last revision row
            // examined, whether it matched or not.
            for (com.alvotor.solumina.data.Row desc : descs)
            {
                String[] planInfo = planDescData.getRowValues(desc,
                        new String[] { "PLAN_ID", "PLAN_NO", "PLAN_TYPE", "DOC_TYPE", "WORK_FLOW" });
                String planId = planInfo[0];
                String planNo = planInfo[1];
                String planType = planInfo[2];
                String documentType = planInfo[3];
                String workFlow = planInfo[4];
                for (com.alvotor.solumina.data.Row rev: revs)
                {
                    refs = planRevData.getRowValues(rev,
                            new String[] {"PLAN_ID", "PLAN_VERSION", "PLAN_REVISION", "PLAN_ALTERATIONS", "REV_STATUS"});

                        if (refs[0].equals(planId))
                        {

                            // The work package status is checked only after the task insert; an
                            // error raised there lands in the catch block and marks the whole
                            // import FAILED.
                            insertTask(documentType, planType, refs[0], refs[1], refs[2], refs[3], refs[4], "PWP", pwpId, workFlow);

                            // Reject released or canceled work packages, activate pending or queued ones
                                if (StringUtils.isNotEmpty(pwpId))
                                {
                                    // Statuses other than the four handled here, including ACTIVE,
                                    // are left unchanged, and an empty pwpId skips the check
                                    // entirely.
                                    String releasePackageStatus = workPackageDao.selectWorkPackageStatus(pwpId);
                                    if (StringUtils.equalsIgnoreCase(releasePackageStatus, "RELEASED") || StringUtils.equalsIgnoreCase(releasePackageStatus, "CANCELED"))
                                    {
                                        message.raiseError("MFI_52541", releasePackageStatus);
                                    }
                                    
                                    if (StringUtils.equalsIgnoreCase(releasePackageStatus, "PENDING") || StringUtils.equalsIgnoreCase(releasePackageStatus, "IN QUEUE"))
                                    {
                                        releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", pwpId, ContextUtil.getUsername());
                                    }
                                }

                                if(isPlanBomWithNoComp)
                                {
                                        log.println("WARNING: " +
                                                    "Plan imported with associated BOM does not have any components.");
                                }

                                log.println("Successfully imported plan " + planNo);


                            // Builds a comma-separated list such as P100, P200 for the success
                            // message.
                            if (planNos == null)
                            {
                                planNos = planNo;
                                break;
                            }
                            else
                            {
                                planNos = planNos + ", " + planNo;
                                break;
                            }
                        }

                }
            }

            // Create tasks for the imported BOM revisions
                TableData planBomRevData = ds.getReferenceData("SFPL_MFG_BOM_REV", null);
                if(planBomRevData.getRows() != null){
                ArrayList <com.alvotor.solumina.data.Row> bomRev = planBomRevData.getRows();
                for (com.alvotor.solumina.data.Row desc : bomRev)
                {
                    String[] bomInfo = planBomRevData.getRowValues(desc,
                            new String[] { "BOM_ID", "BOM_TYPE", "WORK_FLOW", "BOM_SUBTYPE", "MFG_BOM_STATUS", "BOM_NO", "MFG_BOM_CHG", "ITEM_ID" });

                    // The first five fetched values (id, type, workflow, subtype, status) feed the
                    // BOM variant of insertTask.
                    insertTask(bomInfo[0], bomInfo[1], bomInfo[2], bomInfo[3], bomInfo[4]);
                }
                }
            // Synchronize Security Groups
            TableData itemData = ds.getReferenceData("SFPL_ITEM_DESC_MASTER_ALL",null);
            ArrayList <com.alvotor.solumina.data.Row> items = itemData.getRows();
            if(items != null && items.size() > 0)
            {
            	String userName = ContextUtil.getUsername();

	            for(com.alvotor.solumina.data.Row r : items)
	            {
                    String partNumber = itemData.getRowValues(r, new String[] {"PART_NO"})[0];
                    // Security groups are looked up per part number in the item table data; a null
                    // map or a blank SECURITY_GROUP is skipped, and otherwise each group split
                    // from the string is attached to the part asynchronously under the current
                    // user.
                    Map<String,String> securityGroupMap = itemData.getSecurityGroupMaps(partNumber);
                    if (securityGroupMap != null)
                    {
                        String securityGroup = securityGroupMap.get("SECURITY_GROUP");

                        if (securityGroup != null && securityGroup.trim().length() > 0)
                        {
                            log.println("Updating security groups for part number " + partNumber);

                            String[] groups = SoluminaUtils.splitSecurityGroups(securityGroup);
                            for (String sg : groups)
                            {
                                securityGroupApp.insertSecurityGroupAsynchronous(sg, partNumber, userName);
                            }
                        }
                    }
                }

            }
            // Reached only when every step above ran without throwing.
            failed = false;
        }
        catch(SoluminaException e)
        {
            logger.debug(e.getMessage(),e);
            exception = e;
            e.printStackTrace(log);
        }
        catch(Throwable e)
        {
            logger.debug(e.getMessage(), e);
            e.printStackTrace(log);
        }
        finally
        {
            // The log row keeps null plan keys when the failure came before any revision row was
            // read.
            insertUpdateLogRecord(refs != null ? refs[0] : null,
                    refs != null ? refs[1] : null,
                    refs != null ? refs[2] : null,
                    refs != null ? refs[3] : null,
                    "Update", fileName, "IMPORT", failed, sw, startDate);
        }

        String synchronousTransactionFlag =
                ContextUtil.getUser().getContext().getUserSessionParameter("SYNCHRONOUS_TRANSACTION_FLAG");

        // If Synchronous then (Y) skip over raising exception or showing success message
        if (!StringUtils.equalsIgnoreCase(synchronousTransactionFlag,"Y"))
        {

            if (failed)
            {
                if (exception != null)
                    throw exception;
                else
                    message.raiseError("MFI_6EC9798872964774A29CA32CC1592699");
            }
            else
            {
                // The success text differs when a BOM revision without components was imported;
                // both variants list planNos.
                if(isPlanBomWithNoComp)
                {
                    message.showMessage("MFI_FFAB04061D9647CA89543C528A1CC649", planNos);
                }
                else
                {
                    message.showMessage("MFI_F96BB4A403944B0CB1D56A3511359132", planNos);
                }
            }

            // Jump to the appropriate log class
            event.launchDispatch("Communications","Import/Export Log",null,null,true);
        }
    }

    /**
     * Checks whether the data set contains BOM revisions without any components.
     */
    public boolean isPlanedBomWithNoComp(DataSet ds)
    {
        TableData planBomData = ds.getReferenceData("SFPL_MFG_BOM_COMP",null);
        TableData planBomRevData = ds.getReferenceData("SFPL_MFG_BOM_REV", null);
        // True only when SFPL_MFG_BOM_REV has at least one row and SFPL_MFG_BOM_COMP has none or a
        // null row list; for example 2 revisions and 0 components gives true, while 0 revisions
        // gives false regardless of components.
        if((planBomRevData.getRows() != null && planBomRevData.getRows().size() > 0) && (planBomData.getRows() == null || planBomData.getRows().size() == 0))
        {
            return true;
        }
        return false;
    }

    /**
     * Like getDataExport, this runs init() when needed and returns a new DataImport over the
     * shared maps.
     */
    public DataImport getDataImport(PrintWriter log) throws SQLException
    {
        init();
        return new DataImport(dataSource, references, all, log);
    }

    /**
     * Order matters: duplicate BOM numbers are replaced first so preprocessors and the import see
     * the final numbers, then preprocessors run in list order on the same importer and data set
     * before any row is written.
     */
    public void importDataSet(DataSet ds, PrintWriter log) throws SQLException
    {
        DataImport importer = getDataImport(log);
        replaceDuplicateBomNumber(ds,importer);
        if (dataPreprocessors != null)
            for(DataPreprocessor dp: dataPreprocessors)
                dp.process(importer, ds);
        importer.importDataSet(ds);
    }

    /**
     * For each imported BOM revision whose BOM_NO already exists in the database, a PLIST BOM
     * stops the import with an error, and any other type gets a new number from the BOM_NO_GEN
     * auto-number, swapped in for the old value in the BOM_NO column through
     * importer.replaceValue. When the revision row list is null, empty data entries are removed
     * from the data set instead.
     */
    protected void replaceDuplicateBomNumber(DataSet ds,DataImport importer)
    {
        TableData planBomRevData1 = ds.getReferenceData("SFPL_MFG_BOM_REV", null);
        //check if the bom rev table has any children
        if(planBomRevData1.getRows() != null) {

            ArrayList<com.alvotor.solumina.data.Row> bomRev = planBomRevData1.getRows();
            //loop though all the children
            for (com.alvotor.solumina.data.Row desc : bomRev) {
                String[] bomInfo = planBomRevData1.getRowValues(desc,
                        new String[]{"BOM_NO", "BOM_TYPE"});

                String oldBomNumber = bomInfo[0];
                String bomType = bomInfo[1];

                if (bomDao.bomNoExists(oldBomNumber)) {
                    if (bomType.equals("PLIST")) {
                        message.raiseError("MFI_4F1DBDBE5C5248669F3DA99C770AD437", oldBomNumber);
                    } else {
                        String newBomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
                        importer.replaceValue(ds, "BOM_NO", oldBomNumber, newBomNumber);
                    }
                }
            }
        }
        else
        {
            ds.removeEmptyData();
        }
    }

    /**
     * Groups the table's imported-key rows by FK_NAME into one FKInfo per constraint and adds each
     * to the table's references; only constraints pointing at a table in entities or references
     * are kept. Each result row appends one column pair, so getColumns().get(i) on this table
     * pairs with getReferencingColumns().get(i), which holds the referenced table's primary key
     * column; a two-column key yields two entries in each list. Existing ColumnInfo objects are
     * reused where the tables have them, otherwise name-only ones are created.
     */
    private void readFKs(TableInfo ti) throws SQLException
    {
        // DataSourceUtils hands out the connection bound to the current Spring transaction when
        // there is one, and releaseConnection closes it only when it is not transaction-bound.
        Connection conn = DataSourceUtils.getConnection(getDataSource());
        ResultSet rs = null;
        try
        {
            DatabaseMetaData meta = conn.getMetaData();
            // JDBC returns one row per column of each foreign key, naming the referenced table and
            // its primary key column.
            rs = meta.getImportedKeys(conn.getCatalog(), null, ti.getName());
            if (rs.next())
            {
                HashMap<String, FKInfo> fks = new HashMap<String, FKInfo>();
                do
                {
                    String fkTableName = rs.getString("PKTABLE_NAME");
                    TableInfo fkTableInfo = entities.get(fkTableName);
                    if (fkTableInfo == null)
                        fkTableInfo = references.get(fkTableName);

                    if (fkTableInfo != null)
                    {
                        String fkName = rs.getString("FK_NAME");
                        String pkColumnName = rs.getString("PKCOLUMN_NAME");
                        String fkColumnName = rs.getString("FKCOLUMN_NAME");
                        if (pkColumnName != null && fkColumnName != null)
                        {
                            FKInfo fkInfo = fks.get(fkName);
                            if (fkInfo == null)
                            {
                                fkInfo = new FKInfo();
                                fkInfo.setReferencedTableName(fkTableInfo.getName());
                                fkInfo.setColumns(new ArrayList<ColumnInfo>(4));
                                fkInfo.setReferencingColumns(new ArrayList<ColumnInfo>(4));
                                fks.put(fkName, fkInfo);
                                ti.addReference(fkInfo);
                            }
                            List<ColumnInfo> columns = fkInfo.getColumns();
                            ColumnInfo info = ti.getColumnInfo(fkColumnName);
                            if (info == null)
                                info = new ColumnInfo(fkColumnName);
                            columns.add(info);

                            List<ColumnInfo> refColumns = fkInfo.getReferencingColumns();
                            ColumnInfo refColumnInfo = fkTableInfo.getColumnInfo(pkColumnName);
                            if (refColumnInfo == null)
                                refColumnInfo = new ColumnInfo(pkColumnName);
                            refColumns.add(refColumnInfo);
                        }
                    }
                } while (rs.next());
            }
        }
        finally
        {
            if (rs != null)
                rs.close();
            DataSourceUtils.releaseConnection(conn, getDataSource());
        }
    }


    /**
     * A table counts as obsolete when getTables returns no row for its name in the connection's
     * catalog across all schemas; init() then drops it from the maps.
     */
    public boolean isTableObsolete(TableInfo ti) throws SQLException{
        Connection conn = DataSourceUtils.getConnection(getDataSource());
        ResultSet rs = null;

        try
        {
            DatabaseMetaData meta = conn.getMetaData();
            rs = meta.getTables(conn.getCatalog(), null, ti.getName(), null);

            if (!rs.next())
            {return true;}

            else
            {return false;}

        }
        finally
        {
            if (rs != null)
                rs.close();
            DataSourceUtils.releaseConnection(conn, getDataSource());
        }
    }

    /**
     * Reads primary key columns in the order JDBC returns them and attaches a PKInfo only when at
     * least one column exists, so a table without a key keeps a null primary key. The early return
     * makes repeated calls harmless.
     */
    private void readPKs(TableInfo ti) throws SQLException {
        if (ti.getPrimaryKey() != null)
            return; // already handled

        Connection conn = DataSourceUtils.getConnection(getDataSource());
        ResultSet rs = null;

        try
        {
            DatabaseMetaData meta = conn.getMetaData();
            rs = meta.getPrimaryKeys(conn.getCatalog(), null, ti.getName());
            if(rs.next())
            {
                PKInfo pkInfo = new PKInfo();
                List<ColumnInfo> columns = new ArrayList<ColumnInfo>(4);
                pkInfo.setColumns(columns);
                // The PKInfo is attached before its column list is filled; the columns are added
                // afterwards to that same list object.
                ti.setPrimaryKey(pkInfo);
                do
                {
                    String columnName = rs.getString("COLUMN_NAME");
                    ColumnInfo info = ti.getColumnInfo(columnName);
                    if (info == null)
                        info = new ColumnInfo(columnName);
                    columns.add(info);
                } while(rs.next());
            }
        }
        finally
        {
            if (rs != null)
                rs.close();
            DataSourceUtils.releaseConnection(conn, getDataSource());
        }
    }

    /**
     * Builds the table's column list and its set of insertable column names from JDBC column
     * metadata. The insertable set is replaced on every call and is filled before the type check,
     * so a VARCHAR column, which has no handler here, is listed as insertable yet gets no
     * ColumnInfo. Existing ColumnInfo entries keep their insertable flag; new ones take it from
     * this scan.
     */
    private void readColumns(TableInfo ti) throws SQLException {
        Connection conn = DataSourceUtils.getConnection(getDataSource());
        HashSet<String> insertableColumnNames = new HashSet<String>();
        ti.setInsertableColumnNames(insertableColumnNames);
        ResultSet rs = null;
        try{
            DatabaseMetaData meta = conn.getMetaData();
            rs = meta.getColumns(conn.getCatalog(), null, ti.getName(), "%");

            ResultSetMetaData rsMeta = rs.getMetaData();
            // Driver-specific result columns are detected by name first, so the reads below happen
            // only when the driver supplies them; without them every column counts as not computed
            // and not auto-increment.
            int cc = rsMeta.getColumnCount();
            boolean isSS = false;
            boolean isAutoInc = false;
            for(int i=1; i<=cc; i++){
                if("SS_IS_COMPUTED".equals(rsMeta.getColumnName(i))){
                    isSS = true;
                } else
                if ("IS_AUTOINCREMENT".equals(rsMeta.getColumnName(i))) {
                    isAutoInc = true;
                }
            }

            while (rs.next()) {

                // Names are upper-cased so the insertable set and the ColumnInfo lookups match
                // regardless of the case the driver reports.
                String columnName = rs.getString("COLUMN_NAME").toUpperCase();
                String autoInc = isAutoInc? rs.getString("IS_AUTOINCREMENT") : "";
                int isComputed = isSS? rs.getInt("SS_IS_COMPUTED") : 0;
                boolean insertable = false;
                // Computed columns, auto-increment columns and columns named ROWID,
                // ACTUAL_OBJECT_ID or ID are kept out of inserts.
                if (isComputed == 0 && !"ROWID".equals(columnName) && !"ACTUAL_OBJECT_ID".equals(columnName) && !"YES".equals(autoInc) && !"ID".equals(columnName)) {
                    insertable = true;
                    insertableColumnNames.add(columnName);
                }

                int dataType = rs.getInt("DATA_TYPE");

                ColumnHandler handler = null;
                switch (dataType)
                {
                    case Types.BIGINT:
                    case Types.DECIMAL:
                    case Types.DOUBLE:
                    case Types.FLOAT:
                    case Types.INTEGER:
                    case Types.NUMERIC:
                    case Types.REAL:
                    case Types.TINYINT:
                    case Types.SMALLINT: {
                        handler = new NumericColumnHandler();
                        break;
                    }
                    case Types.BINARY:
                    case Types.LONGVARBINARY:
                    case Types.VARBINARY:
                    {
                        handler = new BinaryColumnHandler();
                        break;
                    }

                    case Types.TIMESTAMP:
                    case Types.DATE:{
                        handler = new DateColumnHandler();
                        break;
                    }

                    case Types.BLOB:{
                        handler = new BLOBColumnHandler(lobHandler);
                        break;
                    }

                    case Types.CLOB:{
                        handler = new CLOBColumnHandler(lobHandler);
                        break;
                    }
                }
                // Columns of other types are skipped
                if (handler == null)
                    continue;

                List<ColumnInfo> columns = ti.getColumns();
                if (columns == null) {
                    columns = new ArrayList<ColumnInfo>();
                    ti.setColumns(columns);
                }

                ColumnInfo cmInfo = ti.getColumnInfo(columnName);
                if (cmInfo == null) {
                    cmInfo = new ColumnInfo();
                    cmInfo.setName(columnName);
                    cmInfo.setInsertable(insertable);
                    columns.add(cmInfo);
                }

                // A handler that is already set is never replaced, so the first scan's choice
                // stands.
                if (cmInfo.getHandler() == null) {
                    cmInfo.setHandler(handler);
                }
            }
        } finally {
            if (rs != null)
                rs.close();

            DataSourceUtils.releaseConnection(conn, getDataSource());
        }

    }

    /*
      Deletes the record from the dmc_log table if the user cancels the import or export process
     */
    public void deleteImportExportLog(Number dmlogId, Date startDate, String direction, String fileName)
    {

        DataMigrationLog logRecord = new DataMigrationLog();
        // Null, zero or negative ids do nothing. Otherwise the record is filled like an IN PROCESS
        // row as first inserted, with startDate also used as its time stamp, before it is passed
        // to delete.
        if (dmlogId != null && dmlogId.intValue() > 0)
        {
            String userid = ContextUtil.getUsername();
            // First populate all the required fields of the dmc_log record
            logRecord.setDmlogId(dmlogId.longValue());
            logRecord.setUpdtUserid(userid);
            logRecord.setStatus("IN PROCESS");
            logRecord.setTimeStamp(startDate);
            logRecord.setStartDate(startDate);
            logRecord.setLastAction("INSERTED");
            logRecord.setUserid(userid);
            logRecord.setDirection(direction);
            logRecord.setFileName(fileName);

            // Then delete the record from the database
            dataMigrationLog.delete(logRecord);
        }
    }

    public void setBomNumberGenerator(IAutoNumberGenerator bomNumberGenerator)
    {
        this.bomNumberGenerator = bomNumberGenerator;

    }
}
