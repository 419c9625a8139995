-- Database functions the SQL of the DAOs calls that H2 lacks: the portable wrappers of Oracle built-ins of the
-- database's own function package (SFDB_*) and the application functions whose work is a plain lookup or text
-- operation (SFFND_*, SFWID_*). The Java methods are in com.alvotor.common.sql.h2.OracleFunctions (H2 picks among a
-- method's overloads by the number of arguments); they follow Oracle's rules (NULL in gives NULL out, an empty text
-- is NULL, positions count from 1, date masks are Oracle masks).

-- CONCAT(text, text), NULL counting as empty: the change log, file, graphical, work center, subject, data collection,
-- inspection checklist and order archiving DAOs build captions and LIKE patterns with it
CREATE ALIAS IF NOT EXISTS SFDB_CONCAT_VARCHAR FOR 'com.alvotor.common.sql.h2.OracleFunctions.concat';

-- TO_DATE(text, Oracle mask): the report DAOs (yield, DPMO, sigma, poor quality cost) read their date ranges, the data
-- collection DAOs compare collected dates with their limits, PlanObjectImpl writes date values into SQL with it
CREATE ALIAS IF NOT EXISTS SFDB_VARCHAR_TO_DATE FOR 'com.alvotor.common.sql.h2.OracleFunctions.toDate';

-- TRUNC(date) to the day: the report (yield, DPMO, sigma, U chart), handle, BOM and inspection text DAOs compare days with it
CREATE ALIAS IF NOT EXISTS SFDB_TRUNC_DATE FOR 'com.alvotor.common.sql.h2.OracleFunctions.truncDate';

-- ADD_MONTHS(date, months): HandleDaoImpl reaches back a number of months from today with it
CREATE ALIAS IF NOT EXISTS SFDB_ADD_MONTHS FOR 'com.alvotor.common.sql.h2.OracleFunctions.addMonths';

-- INSTR(text, searched, start, occurrence), a negative start searching backwards: the DAOs that show the file name of a
-- multimedia object (after its last '\') and the standard operation and order DAOs find separators with it
CREATE ALIAS IF NOT EXISTS SFDB_INSTR_VARCHAR FOR 'com.alvotor.common.sql.h2.OracleFunctions.instr';

-- INSTR on a CLOB (same arguments): HtReferenceTextDaoImpl looks for a text inside the hypertext reference texts
CREATE ALIAS IF NOT EXISTS SFDB_INSTR_CLOB FOR 'com.alvotor.common.sql.h2.OracleFunctions.instr';

-- SUBSTR(text, start[, length]): the same file name DAOs, the move, CA, plan, supplier,
-- graphical and part DAOs cut texts with it
CREATE ALIAS IF NOT EXISTS SFDB_SUBSTR_VARCHAR FOR 'com.alvotor.common.sql.h2.OracleFunctions.substr';

-- SUBSTR(text, start, length) of the SQL Server DAOs (inspection order data collection, supplier)
CREATE ALIAS IF NOT EXISTS SFDB_SUBSTR FOR 'com.alvotor.common.sql.h2.OracleFunctions.substr';

-- SUBSTR of a CLOB to a VARCHAR (CLOB, start, length): MSSqlOrderDaoImpl cuts the object ids out of embedded tags with it
CREATE ALIAS IF NOT EXISTS SFDB_SUBSTR_CLOB_2VARCHAR FOR 'com.alvotor.common.sql.h2.OracleFunctions.substr';

-- DBMS_LOB.SUBSTR(CLOB, amount, offset) of Oracle's package DBMS_LOB: the inspection order data collection DAO compares a
-- collected text with the values of a selectable data collection type by it
CREATE SCHEMA IF NOT EXISTS DBMS_LOB;
CREATE ALIAS IF NOT EXISTS DBMS_LOB.SUBSTR FOR 'com.alvotor.common.sql.h2.OracleFunctions.lobSubstr';

-- LENGTH of a CLOB (0 for NULL, like SFDB_LENGTH_VARCHAR): DispositionDaoImpl finds texts that are not empty with it
CREATE ALIAS IF NOT EXISTS SFDB_LENGTH_CLOB FOR 'org.apache.commons.lang.StringUtils.length(java.lang.String)';

-- CHR(code): the part and order archiving DAOs use CHR(254) as the highest key
CREATE ALIAS IF NOT EXISTS SFDB_CHR FOR 'com.alvotor.common.sql.h2.OracleFunctions.chr';

-- NVL(number, default): the inventory control, inspection order unit, yield, CA and connection DAOs default numbers with it
CREATE ALIAS IF NOT EXISTS SFDB_NVL_NUMBER FOR 'com.alvotor.common.sql.h2.OracleFunctions.nvl';

-- CAST(timestamp with time zone AS DATE): the poor quality cost DAOs subtract sign-on from sign-off times with it
CREATE ALIAS IF NOT EXISTS SFDB_TSTZ_TO_DATE FOR 'com.alvotor.common.sql.h2.OracleFunctions.timestampToDate';

-- TO_CHAR(number, Oracle number mask): StepDatColDaoImpl writes the process capability values with it
CREATE ALIAS IF NOT EXISTS SFDB_NUMBER_TO_VARCHAR FOR 'com.alvotor.common.sql.h2.OracleFunctions.numberToChar';

-- TO_CHAR(date, Oracle mask): OperationDaoImpl writes the effectivity dates of the parts with it
CREATE ALIAS IF NOT EXISTS SFDB_DATE_TO_VARCHAR FOR 'com.alvotor.common.sql.h2.OracleFunctions.dateToChar';

-- TO_CLOB(text): ChangeLogDaoImpl gives the old and new values the type of the CLOB notes in one column with it
CREATE ALIAS IF NOT EXISTS SFDB_CONVERT2CLOB FOR 'com.alvotor.common.sql.h2.OracleFunctions.toClob';

-- SFFND_SEPERATOR_GET(): the soft hyphen between part number, part change and reference designator in the keys the
-- part, data collection and graphical DAOs build (DataCollectionImpl splits them again at this character)
CREATE ALIAS IF NOT EXISTS SFFND_SEPERATOR_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.separator';

-- SFFND_NUMBER_CHK(text): 'Y' when the text is a number; the release planning DAOs compare numeric effectivities with it
CREATE ALIAS IF NOT EXISTS SFFND_NUMBER_CHK FOR 'com.alvotor.common.sql.h2.OracleFunctions.numberCheck';

-- SFFND_GET_MONTH_NAME(date, client locale name, client locale): the month name in the client's language, which the
-- supplier DAOs cut to three letters for the DPPM chart
CREATE ALIAS IF NOT EXISTS SFFND_GET_MONTH_NAME FOR 'com.alvotor.common.sql.h2.OracleFunctions.monthName';

-- SFFND_USER_NAME_GET(userid): the full name of the user (SFFND_USER.FULL_NAME), shown by MSSqlHoldDaoImpl
CREATE ALIAS IF NOT EXISTS SFFND_USER_NAME_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.userName';

-- SFWID_ORDER_NO_GET(order id): the order number, shown by the data collection and CDC variable DAOs
CREATE ALIAS IF NOT EXISTS SFWID_ORDER_NO_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.orderNo';

-- SFFND_ITEM_PROGRAM_EXISTS(item id, program): 'Y' when SFPL_ITEM_DESC holds the item for the program, else the
-- inventory control DAOs fall back to the program ANY
CREATE ALIAS IF NOT EXISTS SFFND_ITEM_PROGRAM_EXISTS FOR 'com.alvotor.common.sql.h2.OracleFunctions.itemProgramExists';

-- SFFND_ITEM_WORKLOC_EXISTS(item id, location id): 'Y' when SFPL_ITEM_DESC holds the item of the program ANY for the
-- location, else the inventory control DAOs fall back to the location ANY
CREATE ALIAS IF NOT EXISTS SFFND_ITEM_WORKLOC_EXISTS FOR 'com.alvotor.common.sql.h2.OracleFunctions.itemWorkLocationExists';

-- SFFND_PARSE_FCN(text, delimiter): a table (column COLUMN_VALUE) of the entries of a delimited text, which the data
-- collection, work order, handle and inspection DAOs select order, serial and lot lists from
CREATE ALIAS IF NOT EXISTS SFFND_PARSE_FCN FOR 'com.alvotor.common.sql.h2.OracleFunctions.parse';

-- SFSQA_SLOT_GENERATOR(count): a table (column COLUMN_VALUE) of the numbers 1 to count, which the inspection order DAOs
-- spread over units as the data collection slots of an inspection item, its tools and its component samples
CREATE ALIAS IF NOT EXISTS SFSQA_SLOT_GENERATOR FOR 'com.alvotor.common.sql.h2.OracleFunctions.slots';

-- SFSQA_GET_SAMPLE_DETAIL_VALUS(sample plan, identical item flag, quantity, frequency, AQL, component quantity): a
-- table of one row (SAMPLE_SIZE, ACCEPTANCE_SIZE, DISTINCT_PARTS), the sample of an inspection item on an order by the
-- sample plan's detail for its AQL and the quantity, which the inspection order DAOs read through MSSqlGetDaoImpl
CREATE ALIAS IF NOT EXISTS SFSQA_GET_SAMPLE_DETAIL_VALUS FOR 'com.alvotor.common.sql.h2.OracleFunctions.sampleDetailValues';

-- SFSQA_INSP_ORDER_ISIITL_STATUS(order, step, item, inspection item, count): N/A for an inspection item without tools,
-- else PENDING, IN PROCESS or COMPLETE as its tool data collections have a tag; the inspection order data collection and
-- next task DAOs hold an item's data collection back while its tools are PENDING or IN PROCESS
CREATE ALIAS IF NOT EXISTS SFSQA_INSP_ORDER_ISIITL_STATUS FOR 'com.alvotor.common.sql.h2.OracleFunctions.inspectionItemToolStatus';

-- SFFND_PARSE_PICKLIST(information type, value list, delimiter, work location): a table (column COLUMN_VALUE) of the
-- entries of a pick-list value by the rules of ParsePicklistImpl, which the yield and poor quality cost DAOs filter with
CREATE ALIAS IF NOT EXISTS SFFND_PARSE_PICKLIST FOR 'com.alvotor.common.sql.h2.OracleFunctions.parsePicklist';

-- SFFND_SECURITY_GROUP_ADD(group, list): the comma-separated SECURITY_GROUP list with the group added at the end (entries
-- trimmed, no repeats, as PlanImpl.getDistinctStringList keeps them); SecurityGroupDaoImpl adds a group to the lists of
-- the items, BOMs, orders, holds, multimedia objects, classifications, group jobs and inspection orders with it
CREATE ALIAS IF NOT EXISTS SFFND_SECURITY_GROUP_ADD FOR 'com.alvotor.common.sql.h2.OracleFunctions.securityGroupAdd';

-- SFFND_SECURITY_GROUP_DELETE(group, list): the same list without the group, NULL when none is left; SecurityGroupDaoImpl
-- removes a group from the same lists with it
CREATE ALIAS IF NOT EXISTS SFFND_SECURITY_GROUP_DELETE FOR 'com.alvotor.common.sql.h2.OracleFunctions.securityGroupDelete';

-- SFFND_SECURITY_GROUP_ASGND_OK(list, userid): 'Y' when the list is empty or the user is (effectively) in one of its
-- groups (SFFND_USER_SEC_GRP), as OrderAssembleTextImpl checks; GraphicalDaoImpl shows parts and tools on slides by it
CREATE ALIAS IF NOT EXISTS SFFND_SECURITY_GROUP_ASGND_OK FOR 'com.alvotor.common.sql.h2.OracleFunctions.securityGroupAssignedOk';

-- SFFND_MM_SECURITY_GROUP_OK(object id, userid): the same check on the groups of a multimedia object
-- (SFCORE_MM_OBJECT.SECURITY_GROUP); the part DAOs and the planning OperationDaoImpl show a part's slide image by it
CREATE ALIAS IF NOT EXISTS SFFND_MM_SECURITY_GROUP_OK FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaSecurityGroupOk';

-- SFWID_IS_DC_OUTSIDE_LIMITS(lower, upper, value, standard DC type id, UOM): 'Y' when a collected value is outside its
-- limits by the rules of its UOM's format (or a rejected or invalid selectable value), else 'N'; the data collection,
-- StepDatColDaoImpl and unit work history DAOs show OUTSIDE, ATTENTION and Fail by it
CREATE ALIAS IF NOT EXISTS SFWID_IS_DC_OUTSIDE_LIMITS FOR 'com.alvotor.common.sql.h2.OracleFunctions.isDataCollectionOutsideLimits';

-- SFWID_DC_MIN_COMPLETE_QTY_GET(order, operation, step, control, unused, serial, lot, kind): the smallest complete quantity
-- of the unit's other data collections (DC) or parts (PART) at the step, as OperationDaoImpl.selectCompleteControlQuantity
-- gives it; the data collection DAOs show it as a unit's AVAILABLE_QTY
CREATE ALIAS IF NOT EXISTS SFWID_DC_MIN_COMPLETE_QTY_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.minCompleteQuantity';

-- SFWID_DC_MATRIX_COPY_INFO_GET('DC', order, operation, step, unit number, unit number list, order control, data collection
-- ids, delimiter, separator): a table of the step's data collections on each unit of the list (serial numbers, lot numbers
-- for LOT and LOT1) with the values the unit of the unit number collected on them, which the data collection DAOs list as
-- the values to copy
CREATE ALIAS IF NOT EXISTS SFWID_DC_MATRIX_COPY_INFO_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.dataCollectionCopy';

-- the procedure SFFND_GET_NEXT_AUTO_NUM(name, OUT next) of the number generators (AutoNumberGeneratorDaoImpl): counts
-- the generator up and hands the new number back as its output parameter
CREATE ALIAS IF NOT EXISTS SFFND_GET_NEXT_AUTO_NUM FOR 'com.alvotor.common.sql.h2.OracleFunctions.nextAutoNumber';

-- the procedure SFCORE_MM_OBJECT_INSERT(user, folder, object id, type, tag, revision, description, block type, format,
-- owner group, reference, parameters, text, binary data, thumbnail, classification, category, status, image, PLM number,
-- ERP number, (unused), release package, document type and subtype, work flow, commodity jurisdiction and
-- classification, security group) of MultiMediaObjectDaoImpl: adds a multimedia object (standard texts, slides, files)
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJECT_INSERT FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectInsert';

-- the procedure SFCORE_MM_OBJECT_IMPORT(user, folder, type, tag, revision, description, block type, format, owner group,
-- reference, parameters, binary data, thumbnail, classification, category, status, image, PLM number, ERP number,
-- bookmark, object id, external incomplete flag, external version, release package, OUT new object id) of
-- InspectionOrderDataCollectionDaoImpl (a note's file, a file collected on an inspection order) and
-- MultimediaObjectApplicationDaoImpl (a document of an inbound NotifyCatalog): adds a multimedia object under the id
-- given, else the next of SOLUMINA_SEQ, and hands its id back as the output parameter
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJECT_IMPORT FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectImport';

-- the procedure SFCORE_MM_OBJECT_UPDATE_ALL(user, object id, tag, revision, description, block type, format, owner
-- group, reference, parameters, text, binary data, thumbnail, classification, category, status, image, PLM number, ERP
-- number, external incomplete flag) of MultimediaObjectApplicationDaoImpl: an inbound NotifyCatalog writes its
-- document over the incomplete multimedia object of its tag
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJECT_UPDATE_ALL FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectUpdateAll';

-- the procedure SFCORE_MM_OBJFOLDER_XREF_INS(user, object id, folder id) of MultiMediaObjectDaoImpl: files a multimedia
-- object in one more folder (SFCORE_MM_OBJECT_FOLDER_XREF), leaving a filing that exists as it is
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJFOLDER_XREF_INS FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectFolderInsert';

-- the procedure SFCORE_MM_OBJECT_DELETE(object id, OUT action status, OUT change list) of the Oracle MultiMediaObjectDaoImpl
-- and HtReferenceTextDaoImpl: deletes the multimedia object of the id (notes, file data collections, slides) and its
-- folder filing, when there is one, and hands back both output parameters empty, so the callers show no message
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJECT_DELETE FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectDelete';

-- the procedure SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ(user, object id) of the foundation SlideDaoImpl and HtReferenceTextDaoImpl:
-- deletes the object's links to the objects it embeds (SFCORE_MM_HTREF), not the embedded objects, and the page image
-- of an illustration revision (PAGEIMAGE, tagged with its id)
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectDeleteEmbedded';

-- the procedure SFCORE_MM_OBJ_INS_EMBD_OBJ(user, object id, embedded object id, embedded object type, block id, URL
-- prefix, URL parameters, URL suffix, reference id, source object id) of the foundation SlideDaoImpl: a new illustration
-- or standard text revision links the objects the old one embeds (SFCORE_MM_HTREF) under their reference ids
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJ_INS_EMBD_OBJ FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectInsertEmbedded';

-- SFFND_MM_OBJECT_HAS_REF(object id, object type) of MultiMediaObjectDaoImpl.selectHasReference: Y when a reference text
-- (SFFND_HTREF_*_TEXT) names the object with that type or another object embeds it as that type (SFCORE_MM_HTREF), else N
CREATE ALIAS IF NOT EXISTS SFFND_MM_OBJECT_HAS_REF FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectHasReference';

-- the procedure SFCORE_MM_OBJ_IMPORT_NEW_REV(user, folder, current object id, type, format, description, block type,
-- owner group, reference, parameters, binary data, thumbnail, classification, category, status, image, external PLM
-- and ERP numbers, bookmark, OUT new object id) of MultimediaObjectApplicationDaoImpl: a routing's new revision of the
-- 3D model a plan shows, copied from the current one with the values given (and its classification), its revision the
-- next of its tag and type, its id the output
CREATE ALIAS IF NOT EXISTS SFCORE_MM_OBJ_IMPORT_NEW_REV FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaObjectImportNewRevision';

-- the procedure SFCORE_MM_PUSH_FILE_CHANGE(old file id, new file id, slide id, slide status, OUT new slide id) of
-- FileDaoImpl and MultimediaObjectApplicationDaoImpl: the slide that embeds the old file embeds the new one instead,
-- a COMPLETE slide in its next revision, whose id is the output
CREATE ALIAS IF NOT EXISTS SFCORE_MM_PUSH_FILE_CHANGE FOR 'com.alvotor.common.sql.h2.OracleFunctions.multiMediaPushFileChange';

-- the procedure SFCORE_PRIVS_INS(user, privilege, description, type) of WorkFlowDaoImpl.insertPriviledge: completing a
-- work flow setup makes each queue that is no privilege yet a privilege (SFCORE_PRIVS) granted to the user who completed
-- it (SFCORE_USER_PRIVS), leaving a privilege or grant that exists as it is; the description and type, which the
-- caller leaves empty, are not kept
CREATE ALIAS IF NOT EXISTS SFCORE_PRIVS_INS FOR 'com.alvotor.common.sql.h2.OracleFunctions.privilegeInsert';

-- SFCORE_ENCRYPT_STRING(text): the ENCRYPTION value of a concurrent-user count (ConcurrentUserSessionsDaoImpl), which
-- nothing reads back; the SHA-256 digest of the text, in hexadecimal, stands in for it
CREATE ALIAS IF NOT EXISTS SFCORE_ENCRYPT_STRING FOR 'org.apache.commons.codec.digest.DigestUtils.sha256Hex(java.lang.String)';

-- SFPL_GET_ALL_TASKS(work package, status): a table of the tasks of a work package (of its plans, inspection plans,
-- inspection definitions and multimedia objects), with their columns, the status as TASK_STATUS and their objects' keys,
-- only those of the status when one is given; the change request, release package and planning services move an ACTIVE
-- package without tasks back to IN QUEUE or PENDING, and a package with an ACTIVE task is not released
CREATE ALIAS IF NOT EXISTS SFPL_GET_ALL_TASKS FOR 'com.alvotor.common.sql.h2.OracleFunctions.workPackageTasks';

-- SFCORE_ISNUMBER(text): 'Y' when the text is a number, as SFFND_NUMBER_CHK; POApplicationDaoImpl numbers a PO line's
-- next delivery schedule above the highest numeric delivery number with it
CREATE ALIAS IF NOT EXISTS SFCORE_ISNUMBER FOR 'com.alvotor.common.sql.h2.OracleFunctions.numberCheck';

-- SFFND_EVENT.UDV_LINK(view id, transaction, caption, button style, background, font colour, parameters) of the
-- package SFFND_EVENT: the command of a link that opens a user-defined view, as EventImpl.linkUdv builds it; the BOM,
-- task and inspection order DAOs show part numbers, documents and drawings as such links
CREATE SCHEMA IF NOT EXISTS SFFND_EVENT;
CREATE ALIAS IF NOT EXISTS SFFND_EVENT.UDV_LINK FOR 'com.alvotor.common.sql.h2.OracleFunctions.udvLink';

-- SFFND_EVENT.SIDENOTE_LINK(SQL id, caption, button style, background, font colour, parameters): the command of a link
-- that opens a side note, as EventImpl.linkSidenote builds it; the part DAOs show part numbers as such links
CREATE ALIAS IF NOT EXISTS SFFND_EVENT.SIDENOTE_LINK FOR 'com.alvotor.common.sql.h2.OracleFunctions.sidenoteLink';

-- SFWID_OPER_PART_DC_STATUS(order, operation, step, planned item, reference designator, part data collection id, user,
-- group job): PENDING, BOOK, COMPLETE or INCOMPLETE over the units' rows of the part by the rule of
-- DataCollectionImpl.getPartDataCollectionStatus; the part list and collectable information of a step read it
CREATE ALIAS IF NOT EXISTS SFWID_OPER_PART_DC_STATUS FOR 'com.alvotor.common.sql.h2.OracleFunctions.operationPartDataCollectionStatus';

-- SFWID_SERIAL_OPER_ITER_SEL(order, operation, step, lot id, serial id): the unit's current iteration through the operation
-- (OPER_ITERATION of its row at the operation, step -1), which the part collection stamps on its as-worked rows; the part
-- details of an order of one unit and the unplanned removal of a part read the rows of that iteration
CREATE ALIAS IF NOT EXISTS SFWID_SERIAL_OPER_ITER_SEL FOR 'com.alvotor.common.sql.h2.OracleFunctions.serialOperationIteration';

-- SFPL_BOM_PART_INFO_GET(plan id, update, version, revision, alterations, operation, item, BOM change, BOM number, BOM id,
-- operation key, operation update, caller, BOM line id, parent line id, parent line number, BOM component id, quantity): a
-- table of the parts of the plan's manufacturing BOM (the BOM given, else the plan's), one row a reference designator of
-- each component and one N/A row for the quantity they do not hold, with what the plan's steps use, remove and leave of
-- it; the MBOM parts tab lists them and the step parts of an inbound plan take their BOM component and effectivity from them
CREATE ALIAS IF NOT EXISTS SFPL_BOM_PART_INFO_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.bomPartInfo';

-- SFFND_UID_ENTRY_GET(plan id, plan update number, order id, UID item flag, UID entry name, work location, serial flag,
-- caller): the UID entry of the units of a UID item's plan or order: the name given, else the order's, the plan's (given
-- or the order's) or the work location's (given by its code, or the order's or plan's), if SFFND_UID_ENTRY holds it in
-- use; NULL otherwise, which SerialInsertImpl and UidEntryImpl refuse (MFI_0EC5...)
CREATE ALIAS IF NOT EXISTS SFFND_UID_ENTRY_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.uidEntryGet';

-- SFFND_UID_ENTRY_COMP_PART_GET(plan id, plan update number, order id, operation key, step key, step update number, item
-- id, reference designator, UID item flag, UID entry name, serial flag, part data collection id, caller): the UID entry
-- of a UID component part that names none: the name given, else the order's or plan's as SFFND_UID_ENTRY_GET finds it;
-- NULL otherwise, which the part lists, the part collection and UidEntryImpl refuse (MFI_0EC5...)
CREATE ALIAS IF NOT EXISTS SFFND_UID_ENTRY_COMP_PART_GET FOR 'com.alvotor.common.sql.h2.OracleFunctions.uidEntryComponentPartGet';

-- SFWID_UID_LABEL_BUILD(item id, serial, lot, spool, expiration date ddMMyyyy, UID entry name): the UID label of the serial
-- number that the part collection stores when the operator gives none: "[)>" RS, format 06 (or DD for a text element
-- qualifier such as MFR), GS between the elements of the entry's construct type (its enterprise id under its data
-- qualifier, the part number, the serial number; for Construct #1 in 06, 25S with the enterprise id and serial), RS EOT; NULL
-- for an unknown entry or item
CREATE ALIAS IF NOT EXISTS SFWID_UID_LABEL_BUILD FOR 'com.alvotor.common.sql.h2.OracleFunctions.uidLabelBuild';

-- SFWID_UID_COMPOSITE_BUILD(order id, item id, serial, lot, UID entry name, construct type, caller): the unique identifier
-- the label encodes: the entry's enterprise id (issuing agency code first), the part number for Construct #2 (the type
-- given, else the entry's) and the serial number, without separators; NULL for an unknown entry or item
CREATE ALIAS IF NOT EXISTS SFWID_UID_COMPOSITE_BUILD FOR 'com.alvotor.common.sql.h2.OracleFunctions.uidCompositeBuild';

-- SFWID_DATA_QUALIFIER_SEL(data qualifier, issuing agency code, construct type, data qualifier type): the qualifier that
-- SFWID_UID_LABEL_BUILD writes before the element the type names (DATA_QUALIFIER_FOR_EID, _UID, _SERIAL_NO, _PART_NO) in
-- a label of the construct type under the entry's data qualifier, for the UID 2D matrix label report; NULL for an element
-- the label does not carry (the lot number)
CREATE ALIAS IF NOT EXISTS SFWID_DATA_QUALIFIER_SEL FOR 'com.alvotor.common.sql.h2.OracleFunctions.dataQualifierSelect';

-- functions of the database's own package (and one Oracle function H2 lacks) that a library method reproduces:
-- TO_NUMBER(text), SFDB_SYSDATE(), SFDB_LENGTH_VARCHAR(text), SFDB_LPAD_VARCHAR(text, length, pad)
CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR 'org.apache.commons.lang.math.NumberUtils.createBigDecimal(java.lang.String)';
CREATE ALIAS IF NOT EXISTS SFDB_SYSDATE FOR 'java.time.LocalDateTime.now()';
CREATE ALIAS IF NOT EXISTS SFDB_LENGTH_VARCHAR FOR 'org.apache.commons.lang.StringUtils.length(java.lang.String)';
CREATE ALIAS IF NOT EXISTS SFDB_LPAD_VARCHAR FOR 'org.apache.commons.lang.StringUtils.leftPad(java.lang.String, int, java.lang.String)';

-- The database's GUID function that DAO statements call for new unit and slot ids (Oracle:
-- SFDB_GUID over SYS_GUID)
CREATE ALIAS IF NOT EXISTS SFDB_GUID FOR 'java.util.UUID.randomUUID()';

-- NVL of the database's own function package, which the session counts call (SFDB_NVL_VARCHAR(text, default))
CREATE ALIAS IF NOT EXISTS SFDB_NVL_VARCHAR FOR 'org.apache.commons.lang.StringUtils.defaultString(java.lang.String, java.lang.String)';
