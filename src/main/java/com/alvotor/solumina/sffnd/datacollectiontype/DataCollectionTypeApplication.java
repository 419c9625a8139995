/*
 * Creates, updates and deletes data collection type definitions, edits their SPC limits and
 * capability figures, and keeps the list of selectable values attached to a type. Each public
 * entry point validates its arguments and reports failed rules as keyed errors through
 * message.raiseError. Records are persisted through IDataCollectionTypeDao, and the UomDef found
 * by the type's uom key drives numeric precision. Some changes are not saved directly: they open a
 * dialog through event.showUdv and pass the current values as a comma-separated KEY=value string.
 * Collaborators are injected through setters and @Reference fields, and the methods dereference
 * them without checks.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.impl.DataCollectionImpl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Builds on DataCollectionImpl, whose message, parameters, event, wrapUtils, dateUtils, parse and
 * dataCollectionDao members are used throughout. It serves the data collection type operations of
 * IDataCollection.
 */
public class DataCollectionTypeApplication extends DataCollectionImpl implements IDataCollection {

    /**
     * Persistence for types and their selectable values: lookups by id, by case-insensitive name
     * and by line number, reference counts, saves and deletes.
     */
    private IDataCollectionTypeDao dataCollectionTypeDao = null;

    private DataCollectionTypeValidator dataCollectionTypeValidator = null;

    private DataCollectionTypeSpcPreValidator dataCollectionTypeSpcPreValidator = null;

    private DataCollectionTypeSpcValidator dataCollectionTypeSpcValidator = null;

    /**
     * Supplies the string id of each new type in insertDatColTypeDef.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    /**
     * Fixed multiplier of 24 in saveDataCollectionType. It scales both the midpoint and the range
     * by 24 divided by the submitted subgroup size.
     */
    private final static int NUMBER_SUBGROUP = 24;

    protected final Log logger = LogFactory.getLog(DataCollectionTypeApplication.class);

    private DataCollectionTypeSelectValidator dataCollectionTypeSelectValidator = null;

    /**
     * Receives Day, Integer and Month values that fail the plain integer parse, and Month values
     * outside 1 to 12, for the final check of value and format.
     */
    private ICDCJep cdcJep = null;

    /**
     * Generic lookup used to fetch UomDef records by a type's uom key.
     */
    private DAO dao;

    /**
     * Checks the STDDC_AUTHORING privilege at the start of the type insert, update and delete.
     */
    private IValidator validator = null;

    /**
     * Validates a result id against the format and the UOM decimal places, but only when a result
     * id is given.
     */
    private IStep planStep = null;

    /**
     * Validates the SPC limit strings against the UOM decimal places in
     * validateNumericDecimalDigitsForLowerAndUpperLimit.
     */
    @Reference private IOperationDataCollection operationDataCollection = null;

    /**
     * Used only for rightPadZeroAsPerUOMPrecision on the SPC limit strings, before they are
     * validated as decimals.
     */
    @Reference private IDataCollection dataCollection = null;

    /**
     * Stores an uploaded template file and returns the id that the type keeps in templateFileId.
     */
    @Reference private IFileDataCollection fileDataCollection;

    /**
     * Short insert form. It defaults selectableDcFlag to N and passes through the next overload to
     * the full form.
     */
    public void insertDatColTypeDef(String datColType, String datColTypeDesc, String format, String spcFlag,
            String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1) {

        insertDatColTypeDef(datColType, datColTypeDesc, format, spcFlag, ucfDatColVch1, ucfDatColVch2, ucfDatColFlag1,
                "N");

    }

    /**
     * Forwards to the full insert with every user-defined field, uom, certificate, frequency and
     * the file data left null. A null frequency later becomes 1.
     */
    public void insertDatColTypeDef(String datColType, String datColTypeDesc, String format, String spcFlag,
            String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag) {

        insertDatColTypeDef(datColType, datColTypeDesc, format, spcFlag, ucfDatColVch1, ucfDatColVch2, ucfDatColFlag1,
                selectableDcFlag, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);

    }

    /**
     * Creates a new type definition. The steps run in this order: privilege check, new id from the
     * sequence, defaulting, entity validation, cross-field rules, UOM and result id check,
     * case-insensitive duplicate check, optional template upload, and a save with last action
     * INSERTED. The id is drawn before any rule runs, so a refused insert still uses up a sequence
     * value.
     */
    public void insertDatColTypeDef(String datColType, String datColTypeDesc, String format, String spcFlag,
            String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag,
            String ucfDatColVch3, String ucfDatColVch4, String ucfDatColVch5, String ucfDatColVch6,
            String ucfDatColVch7, String ucfDatColVch8, String ucfDatColVch9, String ucfDatColVch10,
            String ucfDatColVch11, String ucfDatColVch12, String ucfDatColVch13, String ucfDatColVch14,
            String ucfDatColVch15, Double ucfDatColNum1, Double ucfDatColNum2, Double ucfDatColNum3,
            Double ucfDatColNum4, Double ucfDatColNum5, java.util.Date ucfDatColDate1, java.util.Date ucfDatColDate2,
            java.util.Date ucfDatColDate3, java.util.Date ucfDatColDate4, java.util.Date ucfDatColDate5,
            String ucfDatColFlag2, String ucfDatColFlag3, String ucfDatColFlag4, String ucfDatColFlag5,
            String ucfDatColVch2551, String ucfDatColVch2552, String ucfDatColVch2553, String ucfDatColVch40001,
            String ucfDatColVch40002, String uom, String certificate, String inspectionMethod, String toolingFlag,
            Double frequency, String identicalFlag, String controlPlanId, String resultId,String fileName,byte[] fileData) {

        // The privilege check comes before any sequence value is drawn or any input is read.
        validator.checkUserPrivilege("STDDC_AUTHORING");

        String stdDatColId = null;
        String templateFileId = null;

        stdDatColId = soluminaSequence
                .nextStringValue();

        // A missing frequency counts as 1, so it passes the later check against values below 1.
        // Only an explicit value below 1, such as 0.5, is refused.
        if (frequency == null)
            frequency = NumberUtils.INTEGER_ONE.doubleValue();

        // These three formats carry no result id, so any value passed is dropped before the entity
        // is built. As a result, the later rule that selectable types must have a blank result id
        // never sees a value for them.
        if (SoluminaUtils.stringEquals(format, "File")
                || SoluminaUtils.stringEquals(format, "Accept/Reject")
                || SoluminaUtils.stringEquals(format, "Template File"))
            resultId = null;

        // Positional constructor. The fixed Y, null, 0 and false arguments fill columns the caller
        // does not supply. templateFileId is still null here; it is set on the entity just before
        // the save.
        DataCollectionType dataCollectionType = new DataCollectionType(stdDatColId, datColType, datColTypeDesc,
                ucfDatColVch1, ucfDatColVch2, ucfDatColFlag1, "Y", null, null, new Double(0), null, "Y", "Y", "Y",
                "Y", "Y", "Y", "Y", null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, false, format, spcFlag, selectableDcFlag, ucfDatColVch3, ucfDatColVch4,
                ucfDatColVch5, ucfDatColVch6, ucfDatColVch7, ucfDatColVch8, ucfDatColVch9, ucfDatColVch10,
                ucfDatColVch11, ucfDatColVch12, ucfDatColVch13, ucfDatColVch14, ucfDatColVch15, ucfDatColNum1,
                ucfDatColNum2, ucfDatColNum3, ucfDatColNum4, ucfDatColNum5, ucfDatColDate1, ucfDatColDate2,
                ucfDatColDate3, ucfDatColDate4, ucfDatColDate5, ucfDatColFlag2, ucfDatColFlag3, ucfDatColFlag4,
                ucfDatColFlag5, ucfDatColVch2551, ucfDatColVch2552, ucfDatColVch2553, ucfDatColVch40001,
                ucfDatColVch40002, uom, certificate, inspectionMethod, toolingFlag, frequency, identicalFlag,
                controlPlanId, resultId, templateFileId);

        // Entity-level validation runs before the cross-field rules below, so its errors are
        // reported first.
        dataCollectionTypeValidator.validate(dataCollectionType);

        // An empty or null format is refused. Every format rule that follows compares against
        // fixed format names.
        if (StringUtils.isEmpty(format)) {

            message.raiseError("MFI_6BF9CD1C290B4BCA9956487303ECA70F");
        }
        if ((frequency != null && frequency < 1))
            message.raiseError("MFI_71DCC437D88F10C7E04400144FA7B7D2");

        // SPC may only be turned on for Numeric or Integer. For example, spcFlag Y with format
        // Date is refused, while spcFlag N passes with any format.
        if (SoluminaUtils.stringEquals(spcFlag, "Y")
                && !(SoluminaUtils.stringEquals(format,
                "Numeric")
                || SoluminaUtils.stringEquals(format,
                "Integer"))) {
            message.raiseError("MFI_3A7CEEC820E32EF9E0440003BA041A64");
        }
        // File, Accept/Reject and Template File formats can not be selectable
        if ((SoluminaUtils.stringEquals(format, "File")
                || SoluminaUtils.stringEquals(format, "Accept/Reject")
                || SoluminaUtils.stringEquals(format, "Template File"))
                && SoluminaUtils.stringEquals(selectableDcFlag, "Y"))
            message.raiseError("MFI_62B3F9EE2C1B6A35E0440003BA041A64", format);

        // A file name is accepted only with Template File. Any other format given a non-empty file
        // name is refused, whatever fileData holds.
        if (!SoluminaUtils.stringEquals(format, "Template File") && StringUtils.isNotEmpty(fileName))
            message.raiseError("MFI_5DFEA19D98A04708803B9D7F01769E79");

        // Result ID must be BLANK if the data collection type is selectable.
        if (SoluminaUtils.stringEquals(selectableDcFlag, "Y") && StringUtils.isNotEmpty(resultId)) {
            message.raiseError("MFI_44F85F3C34A9407997CD46D8382FC323");
        }

        // The UOM is looked up even when there is no result id. Its decimal places are only used
        // when a result id is present.
        UomDef uomDef = (UomDef) dao.get(UomDef.class, dataCollectionType.getUom());
        if (StringUtils.isNotEmpty(resultId)) {
            planStep.checkValidationResultType(resultId, format, uomDef.getDecimalPlaces());
        }

        // Names are compared without regard to case, so a new name that matches an existing one in
        // different case is refused. A single obsolete match gives MFI_52985; any other match
        // gives the duplicate-name error, which quotes the submitted name.
        List list = dataCollectionTypeDao.selectInsensitive(dataCollectionType.getDataCollectionType());

        if (list != null && list.size() > 0) {
            DataCollectionType preExistingDataCollectionType = (DataCollectionType) list.get(0);

            if ((list.size() <= 1) && (preExistingDataCollectionType.isObsolete())) {

                message.raiseError("MFI_52985");

            } else {
                message.raiseError("MFI_3ADCECCC4C353AAEE0440003BA041A64", datColType);
            }
        } else {
            // Template File needs an upload at insert. The extension check and file storage run
            // only after the duplicate check has passed, so a refused name stores no file.
            if (SoluminaUtils.stringEquals(format, "Template File"))
            {
                if (StringUtils.isNotEmpty(fileName))
                {
                    // The extension is the upper-cased text after the last dot. It passes if it
                    // contains one of the five codes. For example, report.docx gives DOCX, which
                    // contains DOC and passes. A name with no dot uses the whole name, so notes
                    // gives NOTES and fails.
                    int lastIndex = StringUtils.lastIndexOf(fileName, ".");
                    String fileFormat = StringUtils.substring(fileName, lastIndex + 1);
                    fileFormat = StringUtils.upperCase(fileFormat);

                    if (!StringUtils.contains(fileFormat, "DOC") && !StringUtils.contains(fileFormat, "XLS")
                            && !StringUtils.contains(fileFormat, "PPT") && !StringUtils.contains(fileFormat, "VSD")
                            && !StringUtils.contains(fileFormat, "VDX"))
                    {
                        // Only DOC, XLS, PPT, VSD and VDX files are accepted as template files.
                        message.raiseError("MFI_378993B510234A84AD26102314EAE6FE");
                    }

                    // The file is stored before the type is saved, and the returned id links the
                    // two.
                    templateFileId = fileDataCollection.insertFileDataCollection(fileName, fileData);
                }
                else
                {
                    // A file must be uploaded for the template file format.
                    message.raiseError("MFI_7728A67BB230472287546458724C40FC");
                }
            }

            // Template id and audit fields are set just before the save, after every rule has
            // passed.
            dataCollectionType.setTemplateFileId(templateFileId);
            dataCollectionType.setLastAction(StringUtils.upperCase("INSERTED"));
            dataCollectionType.setUpdateUserId(ContextUtil.getUsername());
            dataCollectionTypeDao.save(dataCollectionType);
        }
    }

    /**
     * Short update form. The selectable flag defaults to N.
     */
    public void updateDatColTypeDef(String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1) {

        updateDatColTypeDef(datColType, datColTypeDesc, format, spcFlag, obsoleteRecordFlag, ucfDatColVch1,
                ucfDatColVch2, ucfDatColFlag1, "N");

    }

    /**
     * Forwards with every extended field null. This includes stdDatColId, which the full update
     * uses to load the record.
     */
    public void updateDatColTypeDef(String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1,
            String selectableDcFlag) {

        updateDatColTypeDef(datColType, datColTypeDesc, format, spcFlag, obsoleteRecordFlag, ucfDatColVch1,
                ucfDatColVch2, ucfDatColFlag1, selectableDcFlag, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null);

    }

    /**
     * Updates the existing type identified by stdDatColId. Rules are checked first. The stored
     * record is then loaded to resolve the template file, detect a rename and decide on one of
     * three outcomes: refuse the change, require the selectable values to be removed first, or
     * copy the values onto the loaded entity and save it with last action UPDATED. If the format
     * or selectable flag changes on a type that already has selectable values, nothing is saved
     * here and a dialog opens instead.
     */
    public void updateDatColTypeDef(String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1,
            String selectableDcFlag, String ucfDatColVch3, String ucfDatColVch4, String ucfDatColVch5,
            String ucfDatColVch6, String ucfDatColVch7, String ucfDatColVch8, String ucfDatColVch9,
            String ucfDatColVch10, String ucfDatColVch11, String ucfDatColVch12, String ucfDatColVch13,
            String ucfDatColVch14, String ucfDatColVch15, Double ucfDatColNum1, Double ucfDatColNum2,
            Double ucfDatColNum3, Double ucfDatColNum4, Double ucfDatColNum5, java.util.Date ucfDatColDate1,
            java.util.Date ucfDatColDate2, java.util.Date ucfDatColDate3, java.util.Date ucfDatColDate4,
            java.util.Date ucfDatColDate5, String ucfDatColFlag2, String ucfDatColFlag3, String ucfDatColFlag4,
            String ucfDatColFlag5, String ucfDatColVch2551, String ucfDatColVch2552, String ucfDatColVch2553,
            String ucfDatColVch40001, String ucfDatColVch40002, String stdDatColId, String uom, String certificate,
            String inspectionMethod, String toolingFlag, Double frequency, String identicalFlag, String controlPlanId,
            String resultId,String fileName,byte[] fileData) {

        validator.checkUserPrivilege("STDDC_AUTHORING");

        String templateFileId = null;

        // Formatter for the user-defined dates sent with the dialog, built from the client session
        // @DATE_MASK.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));

        // As in insert, a null frequency becomes 1 before the range check.
        if (frequency == null)
            frequency = NumberUtils.INTEGER_ONE.doubleValue();

        // Format is mandatory
        if (StringUtils.isEmpty(format)) {
            message.raiseError("MFI_6BF9CD1C290B4BCA9956487303ECA70F");
        }
        if ((frequency != null && frequency < 1))
            message.raiseError("MFI_71DCC437D88F10C7E04400144FA7B7D2");
        // Same SPC rule as insert: spcFlag Y needs Numeric or Integer.
        if (SoluminaUtils.stringEquals(spcFlag, "Y")
                && !(SoluminaUtils.stringEquals(format,
                "Numeric")
                || SoluminaUtils.stringEquals(format,
                "Integer"))) {
            message.raiseError("MFI_3A7CEEC820E32EF9E0440003BA041A64");
        }
        // File, Accept/Reject and Template File formats can not be selectable
        if ((SoluminaUtils.stringEquals(format, "File")
                || SoluminaUtils.stringEquals(format, "Accept/Reject")
                || SoluminaUtils.stringEquals(format, "Template File"))
                && SoluminaUtils.stringEquals(selectableDcFlag, "Y"))
            message.raiseError("MFI_62B3F9EE2C1B6A35E0440003BA041A64", format);

        // Result ID must be BLANK if the data collection type is selectable.
        if (SoluminaUtils.stringEquals(selectableDcFlag, "Y") && StringUtils.isNotEmpty(resultId)) {
            message.raiseError("MFI_44F85F3C34A9407997CD46D8382FC323");
        }
        // The stored record is needed for the template file fallback, the rename check and the
        // change detection below.
        DataCollectionType dataCollectionTypeToUpdate = dataCollectionTypeDao.select(stdDatColId);
        // With Template File, a new upload replaces the file id. Without an upload, the stored
        // template file id is kept, and if there is none the update is refused.
        if (SoluminaUtils.stringEquals(format, "Template File"))
        {
            if (StringUtils.isNotEmpty(fileName))
            {
                // Same extension rule as insert: the upper-cased text after the last dot must
                // contain DOC, XLS, PPT, VSD or VDX.
                int lastIndex = StringUtils.lastIndexOf(fileName, ".");
                String fileFormat = StringUtils.substring(fileName, lastIndex + 1);
                fileFormat = StringUtils.upperCase(fileFormat);

                if (!StringUtils.contains(fileFormat, "DOC") && !StringUtils.contains(fileFormat, "XLS")
                        && !StringUtils.contains(fileFormat, "PPT") && !StringUtils.contains(fileFormat, "VSD")
                        && !StringUtils.contains(fileFormat, "VDX"))
                {
                    // Only DOC, XLS, PPT, VSD and VDX files are accepted as template files.
                    message.raiseError("MFI_378993B510234A84AD26102314EAE6FE");
                }

                // The new file is stored at once, before the remaining checks decide whether the
                // record is saved.
                templateFileId = fileDataCollection.insertFileDataCollection(fileName, fileData);
            }
            else
            {
                String oldObjectId = dataCollectionTypeToUpdate.getTemplateFileId();

                if (StringUtils.isEmpty(oldObjectId))
                {
                    // A file must be uploaded for the template file format.
                    message.raiseError("MFI_7728A67BB230472287546458724C40FC");
                }
                else
                {
                    templateFileId = oldObjectId;
                }
            }
        }
        else
        {
            if (StringUtils.isNotEmpty(fileName))
            {
                // A file can only be uploaded for the template file format.
                message.raiseError("MFI_5DFEA19D98A04708803B9D7F01769E79");
            }
        }

        /**
         * Result ID must be BLANK if the format is FILE, ACCEPT/REJECT, TEMPLATE FILE.
         */
        if (SoluminaUtils.stringEquals(format, "File")
                || SoluminaUtils.stringEquals(format, "Accept/Reject")
                || SoluminaUtils.stringEquals(format, "Template File")) {
            resultId = null;
        }

        // This entity is never saved. It only supplies the new type name to the duplicate lookup
        // below; the loaded record is the one that is changed and saved.
        DataCollectionType dataCollectionType = new DataCollectionType(stdDatColId, datColType, datColTypeDesc,
                ucfDatColVch1, ucfDatColVch2, ucfDatColFlag1, "Y", null, null, new Double(0), null, "Y", "Y", "Y",
                "Y", "Y", "Y", "Y", null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, false, format, spcFlag, selectableDcFlag, ucfDatColVch3, ucfDatColVch4,
                ucfDatColVch5, ucfDatColVch6, ucfDatColVch7, ucfDatColVch8, ucfDatColVch9, ucfDatColVch10,
                ucfDatColVch11, ucfDatColVch12, ucfDatColVch13, ucfDatColVch14, ucfDatColVch15, ucfDatColNum1,
                ucfDatColNum2, ucfDatColNum3, ucfDatColNum4, ucfDatColNum5, ucfDatColDate1, ucfDatColDate2,
                ucfDatColDate3, ucfDatColDate4, ucfDatColDate5, ucfDatColFlag2, ucfDatColFlag3, ucfDatColFlag4,
                ucfDatColFlag5, ucfDatColVch2551, ucfDatColVch2552, ucfDatColVch2553, ucfDatColVch40001,
                ucfDatColVch40002, uom, certificate, inspectionMethod, toolingFlag, frequency, identicalFlag,
                controlPlanId, resultId, templateFileId);

        if (dataCollectionTypeToUpdate != null) {
            // Only a name that differs from the stored one triggers the case-insensitive duplicate
            // lookup. The same obsolete and duplicate messages as in insert apply.
            if (!SoluminaUtils.stringEquals(datColType, dataCollectionTypeToUpdate.getDataCollectionType())) {
                List list = dataCollectionTypeDao.selectInsensitive(dataCollectionType.getDataCollectionType());
                if (list != null && list.size() > 0) {
                    DataCollectionType preExistingDataCollectionType = (DataCollectionType) list.get(0);
                    if (list.size() <= 1 && preExistingDataCollectionType.isObsolete()) {
                        message.raiseError("MFI_52985");
                    } else {
                        message.raiseError("MFI_3ADCECCC4C353AAEE0440003BA041A64", datColType);

                    }
                }
            }



            // Changing the SPC flag, format or selectable flag triggers a reference check.
            // updateReferenceChk by id always runs in that case. updateSqaReferenceChk by name
            // runs only when the format or selectable flag changed. A result of exactly 1 from
            // either refuses the change.
            if (!SoluminaUtils.stringEquals(spcFlag, dataCollectionTypeToUpdate.getSpcFlag())
                    || !SoluminaUtils.stringEquals(format, dataCollectionTypeToUpdate.getFormat())
                    || !SoluminaUtils.stringEquals(selectableDcFlag,
                    dataCollectionTypeToUpdate.getSelectableDcFlag())) {

                Number dataCollectionRef = dataCollectionTypeDao
                        .updateReferenceChk(stdDatColId);

                // Starts at zero, so a change to the SPC flag alone is judged by the first count
                // only.
                Number dataCollectionSqaRef = NumberUtils.INTEGER_ZERO;

                if (!SoluminaUtils.stringEquals(format, dataCollectionTypeToUpdate.getFormat())
                        || !SoluminaUtils.stringEquals(selectableDcFlag,
                        dataCollectionTypeToUpdate.getSelectableDcFlag())) {

                    dataCollectionSqaRef = dataCollectionTypeDao
                            .updateSqaReferenceChk(datColType);
                }

                if ((dataCollectionRef.intValue() == 1) || (dataCollectionSqaRef.intValue() == 1)) {
                    message.raiseError("MFI_3A9FBFFF062B26E6E0440003BA041A64", datColType);

                }
            }

            // Set when existing selectable values block a direct save. The save below is then
            // skipped and the dialog takes over.
            boolean dcSelectableValueExist = false;

            if (!SoluminaUtils.stringEquals(format, dataCollectionTypeToUpdate.getFormat())
                    || !SoluminaUtils.stringEquals(selectableDcFlag,
                    dataCollectionTypeToUpdate.getSelectableDcFlag())) {
                // Counts the selectable values of this id. One or more means the format or
                // selectable change cannot be saved directly.
                Number dcSelectableValue = dataCollectionTypeDao
                        .dcSelectableValueExist(stdDatColId);

                if (dcSelectableValue.intValue() >= 1) {
                    dcSelectableValueExist = true;
                    StringBuffer parameters = new StringBuffer();
                    // Null text fields become empty so the string shows KEY= rather than KEY=null.
                    // selectableDcFlag and format are appended as passed.
                    datColType = StringUtils.defaultIfEmpty(datColType, "");
                    datColTypeDesc = StringUtils.defaultIfEmpty(datColTypeDesc, "");
                    spcFlag = StringUtils.defaultIfEmpty(spcFlag, "");
                    obsoleteRecordFlag = StringUtils.defaultIfEmpty(obsoleteRecordFlag, "");
                    ucfDatColVch1 = StringUtils.defaultIfEmpty(ucfDatColVch1, "");
                    ucfDatColVch2 = StringUtils.defaultIfEmpty(ucfDatColVch2, "");
                    ucfDatColVch3 = StringUtils.defaultIfEmpty(ucfDatColVch3, "");
                    ucfDatColVch4 = StringUtils.defaultIfEmpty(ucfDatColVch4, "");
                    ucfDatColVch5 = StringUtils.defaultIfEmpty(ucfDatColVch5, "");
                    ucfDatColVch6 = StringUtils.defaultIfEmpty(ucfDatColVch6, "");
                    ucfDatColVch7 = StringUtils.defaultIfEmpty(ucfDatColVch7, "");
                    ucfDatColVch8 = StringUtils.defaultIfEmpty(ucfDatColVch8, "");
                    ucfDatColVch9 = StringUtils.defaultIfEmpty(ucfDatColVch9, "");
                    ucfDatColVch10 = StringUtils.defaultIfEmpty(ucfDatColVch10, "");
                    ucfDatColVch11 = StringUtils.defaultIfEmpty(ucfDatColVch11, "");
                    ucfDatColVch12 = StringUtils.defaultIfEmpty(ucfDatColVch12, "");
                    ucfDatColVch13 = StringUtils.defaultIfEmpty(ucfDatColVch13, "");
                    ucfDatColVch14 = StringUtils.defaultIfEmpty(ucfDatColVch14, "");
                    ucfDatColVch15 = StringUtils.defaultIfEmpty(ucfDatColVch15, "");
                    ucfDatColFlag1 = StringUtils.defaultIfEmpty(ucfDatColFlag1, "");
                    ucfDatColFlag2 = StringUtils.defaultIfEmpty(ucfDatColFlag2, "");
                    ucfDatColFlag3 = StringUtils.defaultIfEmpty(ucfDatColFlag3, "");
                    ucfDatColFlag4 = StringUtils.defaultIfEmpty(ucfDatColFlag4, "");
                    ucfDatColFlag5 = StringUtils.defaultIfEmpty(ucfDatColFlag5, "");
                    stdDatColId = StringUtils.defaultIfEmpty(stdDatColId, "");
                    uom = StringUtils.defaultIfEmpty(uom, "");
                    certificate = StringUtils.defaultIfEmpty(certificate, "");
                    inspectionMethod = StringUtils.defaultIfEmpty(inspectionMethod, "");
                    toolingFlag = StringUtils.defaultIfEmpty(toolingFlag, "");
                    identicalFlag = StringUtils.defaultIfEmpty(identicalFlag, "");
                    controlPlanId = StringUtils.defaultIfEmpty(controlPlanId, "");
                    resultId = StringUtils.defaultIfEmpty(resultId, "");
                    // This is the resolved template id: the new upload, the kept stored id, or
                    // null.
                    templateFileId = StringUtils.defaultIfEmpty(templateFileId, "");

                    // Builds a comma-separated KEY=value list using the record's column names, for
                    // example DAT_COL_TYPE=Gap,DAT_COL_TYPE_DESC=,SPC_FLAG=N and so on through
                    // TEMPLATE_FILE_ID.
                    parameters.append("DAT_COL_TYPE").append("=").append(datColType)
                            .append(",DAT_COL_TYPE_DESC").append("=").append(datColTypeDesc).append(",SPC_FLAG")
                            .append("=").append(spcFlag).append(",SELECTABLE_DC_FLAG").append("=").append(selectableDcFlag).append(",OBSOLETE_RECORD_FLAG")
                            .append("=").append(obsoleteRecordFlag).append(",UCF_DAT_COL_VCH1").append("=")
                            .append(ucfDatColVch1).append(",UCF_DAT_COL_VCH2").append("=").append(ucfDatColVch2)
                            .append(",UCF_DAT_COL_VCH3").append("=").append(ucfDatColVch3).append(",UCF_DAT_COL_VCH4")
                            .append("=").append(ucfDatColVch4).append(",UCF_DAT_COL_VCH5").append("=")
                            .append(ucfDatColVch5).append(",UCF_DAT_COL_VCH6").append("=").append(ucfDatColVch6)
                            .append(",UCF_DAT_COL_VCH7").append("=").append(ucfDatColVch7).append(",UCF_DAT_COL_VCH8")
                            .append("=").append(ucfDatColVch8).append(",UCF_DAT_COL_VCH9").append("=")
                            .append(ucfDatColVch9).append(",UCF_DAT_COL_VCH10").append("=").append(ucfDatColVch10)
                            .append(",UCF_DAT_COL_VCH11").append("=").append(ucfDatColVch11)
                            .append(",UCF_DAT_COL_VCH12").append("=").append(ucfDatColVch12).append(",UCF_DAT_COL_VCH13")
                            .append("=").append(ucfDatColVch13).append(",UCF_DAT_COL_VCH14").append("=")
                            .append(ucfDatColVch14).append(",UCF_DAT_COL_VCH15").append("=").append(ucfDatColVch15)
                            .append(",UCF_DAT_COL_NUM1").append("=");
                    // Numeric user fields are appended only when set. A null leaves nothing after
                    // the equals sign.
                    if (ucfDatColNum1 != null) {
                        parameters.append(ucfDatColNum1);
                    }
                    parameters.append(",UCF_DAT_COL_NUM2").append("=");
                    if (ucfDatColNum2 != null)
                    {
                        parameters.append(ucfDatColNum2);
                    }
                    parameters.append(",UCF_DAT_COL_NUM3").append("=");
                    if (ucfDatColNum3 != null) {
                        parameters.append(ucfDatColNum3);
                    }
                    parameters.append(",UCF_DAT_COL_NUM4").append("=");
                    if (ucfDatColNum4 != null)
                    {
                        parameters.append(ucfDatColNum4);
                    }
                    parameters.append(",UCF_DAT_COL_NUM5").append("=");
                    if (ucfDatColNum5 != null) {
                        parameters.append(ucfDatColNum5);
                    }
                    parameters.append(",UCF_DAT_COL_FLAG1").append("=").append(ucfDatColFlag1)
                            .append(",UCF_DAT_COL_FLAG2").append("=").append(ucfDatColFlag2)
                            .append(",UCF_DAT_COL_FLAG3").append("=").append(ucfDatColFlag3)
                            .append(",UCF_DAT_COL_FLAG4").append("=").append(ucfDatColFlag4).append(",UCF_DAT_COL_FLAG5")
                            .append("=").append(ucfDatColFlag5).append(",UCF_DAT_COL_DATE1").append("=");
                    // Dates are formatted with the session date mask before they are appended. A
                    // null date leaves the value empty.
                    if (ucfDatColDate1 != null) {

                        String tempucfDatColDate1 = dateFormatter.format(ucfDatColDate1);
                        wrapUtils.wrapValue(tempucfDatColDate1);
                        parameters.append(tempucfDatColDate1);
                    }
                    parameters.append(",UCF_DAT_COL_DATE2").append("=");
                    if (ucfDatColDate2 != null) {
                        String tempucfDatColDate2 = dateFormatter.format(ucfDatColDate2);
                        wrapUtils.wrapValue(tempucfDatColDate2);
                        parameters.append(tempucfDatColDate2);
                    }
                    parameters.append(",UCF_DAT_COL_DATE3").append("=");
                    if (ucfDatColDate3 != null) {
                        String tempucfDatColDate3 = dateFormatter.format(ucfDatColDate3);
                        wrapUtils.wrapValue(tempucfDatColDate3);
                        parameters.append(tempucfDatColDate3);
                    }
                    parameters.append(",UCF_DAT_COL_DATE4").append("=");
                    if (ucfDatColDate4 != null) {
                        String tempucfDatColDate4 = dateFormatter.format(ucfDatColDate4);
                        wrapUtils.wrapValue(tempucfDatColDate4);
                        parameters.append(tempucfDatColDate4);
                    }
                    parameters.append(",UCF_DAT_COL_DATE5").append("=");
                    if (ucfDatColDate5 != null) {
                        String tempucfDatColDate5 = dateFormatter.format(ucfDatColDate5);
                        wrapUtils.wrapValue(tempucfDatColDate5);
                        parameters.append(tempucfDatColDate5);
                    }
                    parameters.append(",UCF_DAT_COL_VCH255_1").append("=").append(ucfDatColVch2551)
                            .append(",UCF_DAT_COL_VCH255_2").append("=").append(ucfDatColVch2552)
                            .append(",UCF_DAT_COL_VCH255_3").append("=").append(ucfDatColVch2553)
                            .append(",UCF_DAT_COL_VCH4000_1").append("=").append(ucfDatColVch40001)
                            .append(",UCF_DAT_COL_VCH4000_2").append("=").append(ucfDatColVch40002)
                            .append(",FORMAT").append("=").append(format).append(",STD_DATCOL_ID").append("=")
                            .append(stdDatColId).append(",UOM").append("=").append(uom).append(",CERT").append("=")
                            .append(certificate).append(",INSPECTION_METHOD").append("=").append(inspectionMethod)
                            .append(",TOOLING_FLAG").append("=").append(toolingFlag).append(",FREQUENCY").append("=")
                            .append(frequency).append(",IC_FLAG").append("=").append(identicalFlag)
                            .append(",CONTROL_PLAN_ID").append("=").append(controlPlanId).append(",RESULT_ID")
                            .append("=").append(resultId)
                            .append(",TEMPLATE_FILE_ID").append("=").append(templateFileId);
                    // Opens the confirmation dialog with all the submitted values. Its caption
                    // refers to deleting all selectable values, and nothing is saved in this call.
                    event.showUdv("MFI_633EC5DF9FA3359DE0440003BA041A64", "Update",
                            "Delete all Selectable Value", null, parameters.toString());

                }
            }


                // Direct save path. Each submitted field is copied onto the loaded record. Columns
                // this method does not take, such as the SPC limits, keep their stored values
                // unless they are cleared below.
                if (!dcSelectableValueExist) {

                    dataCollectionTypeToUpdate.setDataCollectionType(datColType);
                    dataCollectionTypeToUpdate.setDataCollectionTypeDescription(datColTypeDesc);
                    dataCollectionTypeToUpdate.setFormat(format);
                    dataCollectionTypeToUpdate.setSpcFlag(spcFlag);
                    // Only the exact string Y marks the record obsolete. Null, N or a lower-case y
                    // leave it active.
                    dataCollectionTypeToUpdate.setObsolete("Y".equals(obsoleteRecordFlag));
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch1(ucfDatColVch1);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch2(ucfDatColVch2);
                    dataCollectionTypeToUpdate.setUcfDataCollectionFlag1(ucfDatColFlag1);
                    dataCollectionTypeToUpdate.setSelectableDcFlag(selectableDcFlag);

                    dataCollectionTypeToUpdate.setUcfDataCollectionVch3(ucfDatColVch3);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch4(ucfDatColVch4);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch5(ucfDatColVch5);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch6(ucfDatColVch6);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch7(ucfDatColVch7);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch8(ucfDatColVch8);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch9(ucfDatColVch9);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch10(ucfDatColVch10);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch11(ucfDatColVch11);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch12(ucfDatColVch12);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch13(ucfDatColVch13);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch14(ucfDatColVch14);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch15(ucfDatColVch15);

                    dataCollectionTypeToUpdate.setUcfDataCollectionNum1(ucfDatColNum1);
                    dataCollectionTypeToUpdate.setUcfDataCollectionNum2(ucfDatColNum2);
                    dataCollectionTypeToUpdate.setUcfDataCollectionNum3(ucfDatColNum3);
                    dataCollectionTypeToUpdate.setUcfDataCollectionNum4(ucfDatColNum4);
                    dataCollectionTypeToUpdate.setUcfDataCollectionNum5(ucfDatColNum5);

                    dataCollectionTypeToUpdate.setUcfDataCollectionDate1(ucfDatColDate1);
                    dataCollectionTypeToUpdate.setUcfDataCollectionDate2(ucfDatColDate2);
                    dataCollectionTypeToUpdate.setUcfDataCollectionDate3(ucfDatColDate3);
                    dataCollectionTypeToUpdate.setUcfDataCollectionDate4(ucfDatColDate4);
                    dataCollectionTypeToUpdate.setUcfDataCollectionDate5(ucfDatColDate5);

                    dataCollectionTypeToUpdate.setUcfDataCollectionFlag2(ucfDatColFlag2);
                    dataCollectionTypeToUpdate.setUcfDataCollectionFlag3(ucfDatColFlag3);
                    dataCollectionTypeToUpdate.setUcfDataCollectionFlag4(ucfDatColFlag4);
                    dataCollectionTypeToUpdate.setUcfDataCollectionFlag5(ucfDatColFlag5);

                    dataCollectionTypeToUpdate.setUcfDataCollectionVch2551(ucfDatColVch2551);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch2552(ucfDatColVch2552);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch2553(ucfDatColVch2553);

                    dataCollectionTypeToUpdate.setUcfDataCollectionVch40001(ucfDatColVch40001);
                    dataCollectionTypeToUpdate.setUcfDataCollectionVch40002(ucfDatColVch40002);

                    dataCollectionTypeToUpdate.setUom(uom);
                    dataCollectionTypeToUpdate.setCertificate(certificate);
                    dataCollectionTypeToUpdate.setInspectionMethod(inspectionMethod);

                    dataCollectionTypeToUpdate.setToolingFlag(toolingFlag);
                    dataCollectionTypeToUpdate.setFrequency(frequency);

                    dataCollectionTypeToUpdate.setIdenticalFlag(identicalFlag);
                    dataCollectionTypeToUpdate.setControlPlanId(controlPlanId);
                    dataCollectionTypeToUpdate.setResultId(resultId);
                    dataCollectionTypeToUpdate.setTemplateFileId(templateFileId);

                    // The result id is checked against the new format and the decimal places of
                    // the new uom.
                    UomDef uomDef = (UomDef) dao.get(UomDef.class, dataCollectionTypeToUpdate.getUom());
                    if (StringUtils.isNotEmpty(resultId)) {
                        planStep.checkValidationResultType(resultId, format, uomDef.getDecimalPlaces());
                    }

                    // Turning SPC off resets every SPC setting: the rule flags and initialize flag
                    // become N, the subgroup size becomes 0, and the limits, capability figures
                    // and start date become null.
                    if (!SoluminaUtils.stringEquals(spcFlag, "Y")) {
                        dataCollectionTypeToUpdate.setInitializeFlag("N");
                        dataCollectionTypeToUpdate.setUpperLimit(null);
                        dataCollectionTypeToUpdate.setLowerLimit(null);
                        dataCollectionTypeToUpdate.setDpSubgroupSize(NumberUtils.DOUBLE_ZERO);
                        dataCollectionTypeToUpdate.setDataCollectionStartDate(null);
                        dataCollectionTypeToUpdate.setWeRules1("N");
                        dataCollectionTypeToUpdate.setWeRules2("N");
                        dataCollectionTypeToUpdate.setWeRules3("N");
                        dataCollectionTypeToUpdate.setWeRules4("N");
                        dataCollectionTypeToUpdate.setWeRules5("N");
                        dataCollectionTypeToUpdate.setWeRules6("N");
                        dataCollectionTypeToUpdate.setWeRules7("N");
                        dataCollectionTypeToUpdate.setCpuValue(null);
                        dataCollectionTypeToUpdate.setCplValue(null);
                        dataCollectionTypeToUpdate.setCpkIndex(null);
                        dataCollectionTypeToUpdate.setEstimatedSigmaValue(null);
                        dataCollectionTypeToUpdate.setUclr(null);
                        dataCollectionTypeToUpdate.setLclr(null);
                        dataCollectionTypeToUpdate.setWeRules(null);
                        dataCollectionTypeToUpdate.setOrderStopFlag(null);
                        dataCollectionTypeToUpdate.setStandardDeviation(null);
                        dataCollectionTypeToUpdate.setUcl(null);
                        dataCollectionTypeToUpdate.setLcl(null);
                        dataCollectionTypeToUpdate.setCpu(null);
                        dataCollectionTypeToUpdate.setCpl(null);
                        dataCollectionTypeToUpdate.setCpk(null);
                        dataCollectionTypeToUpdate.setStandardDeviationValue(null);
                    }
                    dataCollectionTypeToUpdate.setLastAction(StringUtils.upperCase("UPDATED"));
                    dataCollectionTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
                    // Validation runs on the fully updated record, after the SPC reset and just
                    // before the save.
                    dataCollectionTypeValidator.validate(dataCollectionTypeToUpdate);
                    dataCollectionTypeDao.save(dataCollectionTypeToUpdate);

                }
            }else {
                // No record exists for stdDatColId.
                message.raiseError("MFI_20381");
            }
        }

        private UomDef getUom(String uom) {

            return (UomDef) dao.get(UomDef.class, uom);
        }

        /**
         * Deletes a type by id. If the delete throws DataIntegrityViolationException, the code
         * falls back to a soft delete: the record is marked obsolete with last action DELETED,
         * stamped with the current time and user, saved, and a message is shown.
         */
        public void deleteDatColTypeDef(String stdDatColId) {
            validator.checkUserPrivilege("STDDC_AUTHORING");

            DataCollectionType preExistingDataCollectionType = dataCollectionTypeDao
                    .select(stdDatColId);

            if (preExistingDataCollectionType != null) {
                try {
                    dataCollectionTypeDao.delete(preExistingDataCollectionType);
                } catch (DataIntegrityViolationException fkConstraint) {
                    logger.debug("error deleting dataCollection type def record ", fkConstraint);
                    preExistingDataCollectionType.setLastAction("DELETED");
                    preExistingDataCollectionType.setObsolete(true);

                    preExistingDataCollectionType.setUpdateTimestamp(new Date());
                    preExistingDataCollectionType.setUpdateUserId(ContextUtil.getUsername());
                    dataCollectionTypeDao.save(preExistingDataCollectionType);
                    message.showMessage("MFI_53688");
                }
            }
            else {
                // No record exists for the given id.
                message.raiseError("MFI_20381");
            }
        }

        /**
         * Forwards its first argument as the id of the type to delete. The second argument is not
         * passed on.
         */
        public void deleteDatColTypeDef(String datColType, String desc) {
            deleteDatColTypeDef(datColType);

        }

        /**
         * Delegates with a null id.
         */
        public void dataCollectionTypeSpcPre(String dataCollectionType) {

            dataCollectionTypeSpcPre(dataCollectionType, null);
        }

        /**
         * Prepares the SPC edit dialog. It loads the record by id, refuses a missing record, runs
         * the pre-SPC validator, then passes the stored SPC settings to
         * showUdvForUpdateDatColTypeSpc. The type name sent on is the caller's argument, not the
         * stored name.
         */
        public void dataCollectionTypeSpcPre(String dataCollectionType, String stdDatColId) {

            DataCollectionType dataColType = dataCollectionTypeDao.select(stdDatColId);

            raiseErrorWhenDatColTypeDefIsNull(dataColType);

            dataCollectionTypeSpcPreValidator.validate(dataColType);

            String tempDataCollectionType = null;
            String tempDataCollectionTypeDescription = null;
            String tempUpperSpecLimit = null;
            String tempLowerSpecLimit = null;
            Number tempSubGroupCount = null;
            String tempWeRules = null;
            String tempDataCollectionStartDate = null;
            String tempInitalizeSpecLimitCpk = null;
            String tempOrderStopFlag = null;
            String tempFormat = null;
            String tempSpcflag = null;

            tempDataCollectionType = dataColType.getDataCollectionType();
            tempDataCollectionTypeDescription = dataColType.getDataCollectionTypeDescription();
            tempUpperSpecLimit = dataColType.getUpperLimit();
            tempLowerSpecLimit = dataColType.getLowerLimit();
            tempSubGroupCount = dataColType.getDpSubgroupSize();
            tempWeRules = dataColType.getWeRules();
            tempFormat = dataColType.getFormat();
            tempSpcflag = dataColType.getSpcFlag();
            // The stored start date is shifted to the client time zone and formatted with the
            // session mask. A null start date yields null.
            tempDataCollectionStartDate = parseDateToProperClientDateFormat(dataColType, tempDataCollectionStartDate);
            tempInitalizeSpecLimitCpk = dataColType.getInitializeFlag();
            tempOrderStopFlag = dataColType.getOrderStopFlag();

            showUdvForUpdateDatColTypeSpc(stdDatColId, dataCollectionType, tempDataCollectionTypeDescription, tempUpperSpecLimit,
                    tempLowerSpecLimit, tempSubGroupCount, tempWeRules, tempDataCollectionStartDate, tempInitalizeSpecLimitCpk,
                    tempOrderStopFlag, tempFormat, tempSpcflag);
        }

        /**
         * Returns the second argument unchanged when the record has no start date; otherwise
         * returns the client-side text of that date.
         */
        protected String parseDateToProperClientDateFormat(DataCollectionType dataColType, String tempDataCollectionStartDate)
        {
            SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
            Date startDate = dataColType.getDataCollectionStartDate();
            if (startDate != null) {
                tempDataCollectionStartDate = formatter.format(dateUtils.tzShiftToClient(startDate));
            }
            return tempDataCollectionStartDate;
        }

        /**
         * Builds the KEY=value string for dialog MFI_24877 and opens it in UPDATE mode.
         */
        public void showUdvForUpdateDatColTypeSpc(String stdDatColId, String dataCollectionType,
                                                  String tempDataCollectionTypeDescription, String tempUpperSpecLimit, String tempLowerSpecLimit,
                                                  Number tempSubGroupCount, String tempWeRules,
                                                  String tempDataCollectionStartDate, String tempInitalizeSpecLimitCpk, String tempOrderStopFlag, String tempFormat, String tempSpcflag) {

            // The id, name and description are wrapped with flag Y, and nulls become empty. Limits
            // are converted from general to locale number text before wrapping. The subgroup size
            // is sent as an int, so 5.0 becomes 5. A null or empty rule list is sent as 1.
            String parameters = "STD_DATCOL_ID"
                    + "="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(stdDatColId, "Y"), "")
                    + ",DAT_COL_TYPE"
                    + "="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(dataCollectionType, "Y"), "")
                    + ",DAT_COL_TYPE_DESC"
                    + "="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(tempDataCollectionTypeDescription, "Y"), "")
                    + ",UPPER_SPEC_LIMIT"
                    + "="
                    + (tempUpperSpecLimit == null ? ""
                    : wrapUtils.wrapValue(SoluminaUtils
                    .parseNumberGeneralToLocaleSpecific(tempUpperSpecLimit))) + ",LOWER_SPEC_LIMIT"
                    + "="
                    + (tempLowerSpecLimit == null ? ""
                    : wrapUtils.wrapValue(SoluminaUtils
                    .parseNumberGeneralToLocaleSpecific(tempLowerSpecLimit))) + ",SUBGROUP_DATA_CNT"
                    + "=" + (tempSubGroupCount == null ? "" : tempSubGroupCount.intValue()) + ",WE_RULE" + "="
                    + StringUtils.defaultIfEmpty(tempWeRules, "1") + ",DATA_COL_START_DATE" + "="
                    + StringUtils.defaultIfEmpty(tempDataCollectionStartDate, "")
                    + ",INIT_SPEC_LIMIT_CPK" + "="
                    + StringUtils.defaultIfEmpty(tempInitalizeSpecLimitCpk, "") + ",STOP_WORK_ORDER" + "="
                    + StringUtils.defaultIfEmpty(tempOrderStopFlag, "") + ",FORMAT" + "=" + StringUtils.defaultIfEmpty(tempFormat, "") + ",SPC_FLAG"
                    + "=" + StringUtils.defaultIfEmpty(tempSpcflag, "");
            event.showUdv("MFI_24877", StringUtils.upperCase("Update"), null, null,
                    parameters);
        }

        /**
         * Shared guard against a missing record, used before any of its fields are read.
         */
        protected void raiseErrorWhenDatColTypeDefIsNull(DataCollectionType dataColType){
            if (dataColType == null) {
                message.raiseError("MFI_20381");
            }
        }

        /**
         * Forwards with a null stdDatColId.
         */
        public void dataCollectionTypeSpc(String dataCollectionType, String dataCollectionTypeDescription,
                                          Number upperSpecLimit, Number lowerSpecLimit, Double subGroupDataPointCount,
                                          String westernElectricRules, String dataCollectionStartDate, String initializeFlag, String orderStopFlag,
                                          String transType, String format, String spcFlag) {

            dataCollectionTypeSpc(dataCollectionType, dataCollectionTypeDescription, upperSpecLimit, lowerSpecLimit,
                    subGroupDataPointCount, westernElectricRules, dataCollectionStartDate, initializeFlag, orderStopFlag,
                    transType, format, spcFlag, null);

        }

        /**
         * Validate the Upper Limit & Lower Limit value based on the format, decimal digits
         * @param stdDatColId
         * @param upperSpecLimit
         * @param lowerSpecLimit
         */
        protected void validateActualUpperAndLowerSpecLimitBasedOnUom(String stdDatColId, Number upperSpecLimit, Number lowerSpecLimit) {
            // The lookup returns the UOM decimal places under DECIMAL_PLACES and the stored format
            // under FORMAT. The stored format, not the one the caller submits, decides which rule
            // applies.
            Map decimalDigitsandUomFormatMap = dataCollectionDao.selectStdDatColTypeUomInfo(stdDatColId);
            Number numberDecimalDigits = (Number) decimalDigitsandUomFormatMap.get("DECIMAL_PLACES");
            String format = (String) decimalDigitsandUomFormatMap.get("FORMAT");
            if (upperSpecLimit != null) {
                // index is the position of the decimal point in the number's toString text, or -1
                // when there is none.
                int index =  upperSpecLimit.toString().indexOf(".");
                raiseErrorMessageForInValidSpecLimitValue(format, index, numberDecimalDigits, upperSpecLimit);
            }
            if (lowerSpecLimit != null) {
                raiseErrorMessageForInValidSpecLimitValue(format,  lowerSpecLimit.toString().indexOf("."), numberDecimalDigits, lowerSpecLimit);
            }
        }

        /*
         * Message for invalid Integer and decimal digit length
         */
        protected void raiseErrorMessageForInValidSpecLimitValue(String format, int index, Number numberDecimalDigits,
                                                                 Number specLimit)
        {
            // Integer format refuses any limit whose text contains a decimal point, such as 12.5.
            if (StringUtils.equalsIgnoreCase(format, "Integer") && specLimit.toString().contains("."))
            {
                message.raiseError("MFI_40A251C04EE946AFA83A2B6EA56DEAA7");
            }
            else
            {
                // For Numeric, the digits after the point are counted as length minus index minus
                // 1. For example, 12.345 has index 2 and length 6, giving 3 digits, which is
                // refused when the UOM allows 2. A value without a point, or a null decimal
                // setting, skips the check.
                if (StringUtils.equalsIgnoreCase(format, "Numeric")
                        && (index != -1 && numberDecimalDigits != null)
                        && (numberDecimalDigits.intValue() < ((specLimit.toString().length() - index) - 1)))
                {
                    // The decimal places are shown with .0 removed, so 2.0 appears as 2.
                    message.raiseError("MFI_F8ABE819C0D0497ABC85DA02E863B877", specLimit.toString(),
                            StringUtils.replace(numberDecimalDigits.toString(), ".0", ""));
                }
            }
        }

        /**
         * Saves the SPC settings of a type, or asks for confirmation first. The limits are checked
         * against the stored UOM decimals and against each other, the rule list is deduplicated
         * and the start date parsed. A new entity is then built from the submitted SPC values plus
         * the stored non-SPC fields. A subgroup size change outside RESET opens a dialog;
         * otherwise saveDataCollectionType computes the capability figures and saves.
         */
        public void dataCollectionTypeSpc(String dataCollectionType, String dataCollectionTypeDescription,
                                          Number upperSpecLimit, Number lowerSpecLimit, Double subGroupDataPointCount,
                                          String westernElectricRules, String dataCollectionStartDate, String initializeFlag, String orderStopFlag,
                                          String transType, String format, String spcFlag, String stdDatColId){

            Double standardDeviationDouble = null;
            boolean transTypeReset = SoluminaUtils.stringEquals(transType, "RESET");
            // All seven individual rule flags are filled with S. The chosen rules travel in the
            // joined westernElectricRules string.
            String weRule1 = "S";
            String upperLimit = null;
            String lowerLimit = null;

            /** Validate the lowerLimit and upper limit value based on the number of decimal digits **/
            validateActualUpperAndLowerSpecLimitBasedOnUom(stdDatColId, upperSpecLimit, lowerSpecLimit);

            raiseErrorIfLowerLimitIsGreaterThanUpperLimit(upperSpecLimit, lowerSpecLimit);

            // Splits the rule list on semicolons and removes duplicates through a HashSet. The
            // rejoined order follows the set's iteration, so 2;1;2 can come back as 1;2.
            String[] list = parse.parse(westernElectricRules, ";", false);
            List<String> list2 = new ArrayList<String>(new HashSet<String>(Arrays.asList(list)));

            // Remove duplicate rules
            westernElectricRules = list2.stream().collect(Collectors.joining(";"));

            // Limits are kept as strings only when both are given. If either one is missing, both
            // stay null.
            if (upperSpecLimit != null && lowerSpecLimit != null) {
                upperLimit = upperSpecLimit.toString();
                lowerLimit = lowerSpecLimit.toString();
            }

            Date startDate = parseDateInProperClientDateFormat(dataCollectionStartDate);

            // The existing record supplies the obsolete state, selectable flag, uom, certificate,
            // inspection method, tooling flag, frequency, identical flag, control plan and result
            // id of the new entity.
            DataCollectionType preExistingDataCollectionType = dataCollectionTypeDao.select(stdDatColId);

            DataCollectionType dataColType = new DataCollectionType(stdDatColId, dataCollectionType,
                    dataCollectionTypeDescription, null, null, null, initializeFlag, upperLimit, lowerLimit,
                    subGroupDataPointCount, startDate, weRule1, weRule1, weRule1, weRule1, weRule1, weRule1,
                    weRule1, null, null, null, null, null, null, westernElectricRules, orderStopFlag, null, null,
                    null, null, null, null, standardDeviationDouble, preExistingDataCollectionType.isObsolete(),
                    format, spcFlag, preExistingDataCollectionType.getSelectableDcFlag(),
                    preExistingDataCollectionType.getUom(), preExistingDataCollectionType.getCertificate(),
                    preExistingDataCollectionType.getInspectionMethod(), preExistingDataCollectionType
                    .getToolingFlag(), preExistingDataCollectionType.getFrequency(),
                    preExistingDataCollectionType.getIdenticalFlag(), preExistingDataCollectionType
                    .getControlPlanId(), preExistingDataCollectionType.getResultId());
            dataCollectionTypeSpcValidator.validate(dataColType);

            // Checks the limit strings a second time against the stored record's UOM decimals,
            // after padding, through operationDataCollection.
            validateNumericDecimalDigitsForLowerAndUpperLimit(format, upperLimit, lowerLimit,
                    preExistingDataCollectionType.getUomDecimal());

            // The stored subgroup size is compared with the submitted one. A missing submitted
            // count counts as 0.
            Number tempSubGroup = preExistingDataCollectionType.getDpSubgroupSize();
            Number tempSubGroupDatapoint = (subGroupDataPointCount == null) ? new Double(0) : subGroupDataPointCount;

            // A change of the subgroup size that is not a RESET is not saved directly. It opens a
            // confirmation dialog instead, which is passed the current values. Every other case
            // saves immediately.
            if (!tempSubGroup.equals(tempSubGroupDatapoint) && !transTypeReset) {
                showUdvToResetAllDatColTypeSpc(dataCollectionType, dataCollectionTypeDescription, subGroupDataPointCount,
                        westernElectricRules, dataCollectionStartDate, initializeFlag, orderStopFlag, stdDatColId,
                        upperLimit, lowerLimit);
            } else {

                saveDataCollectionType(dataCollectionType, subGroupDataPointCount, initializeFlag, stdDatColId,
                        standardDeviationDouble, transTypeReset, upperLimit, lowerLimit, preExistingDataCollectionType,
                        dataColType);
            }

        }

        /**
         * Computes the capability figures when initializeFlag is Y, then copies the new values
         * onto the existing record and saves it. With more than 100 data points a message is shown
         * and nothing is computed, so the figures are saved as null. After a RESET, the extra DAO
         * update runs for the id once the record is saved.
         */
        protected void saveDataCollectionType(String dataCollectionType, Double subGroupDataPointCount,
                                              String initializeFlag, String stdDatColId, Double standardDeviationDouble, boolean transTypeReset,
                                              String upperLimit, String lowerLimit, DataCollectionType preExistingDataCollectionType,
                                              DataCollectionType dataColType) {

            Double cpuDouble = null;
            Double cplDouble = null;
            Double cpkDouble = null;

            // The data point count is read for the new entity before any branch, even when no
            // calculation follows.
            int dataPointCount = dataCollectionTypeDao.selectDataPointCount(dataColType)
                    .intValue();

            if (SoluminaUtils.stringEquals(initializeFlag, "Y")) {
                if (dataPointCount > 100) {
                    message.showMessage("MFI_87717", dataCollectionType);

                    initializeFlag = "N";
                } else {
                    Number lowerData = (Number) dataCollectionTypeDao.selectLowerData(dataColType
                            .getDpSubgroupSize());
                    // Worked case with upper limit 10, lower limit 2 and subgroup 24: xbar is 6,
                    // twoxbar is 6 times 24 over 24, which is 6, the range is 8, and rbar is 8
                    // over 24 times 24, which is 8. With lowerData 2 the deviation is 4, CPU is
                    // (10 minus 6) over 12 = 0.3333, CPL is (6 minus 2) over 12 = 0.3333, and CPK
                    // is 0.3333.
                    Number xbar = new Double((new Double(upperLimit).doubleValue() + new Double(lowerLimit)
                            .doubleValue()) / 2.0);

                    Number twoxbar = new Double(xbar.doubleValue() * NUMBER_SUBGROUP / subGroupDataPointCount);

                    Number range = new Double(new Double(upperLimit).doubleValue() - new Double(lowerLimit)
                            .doubleValue());
                    Number rbar = new Double(range.doubleValue() / subGroupDataPointCount * NUMBER_SUBGROUP);

                    // With no lowerData value for the subgroup size, no figures are computed and
                    // all of them stay null.
                    if (lowerData != null) {

                        // Each figure is rounded to 4 places by round. CPK is the smaller of CPU
                        // and CPL.
                        standardDeviationDouble = new Double(round(rbar.doubleValue() / lowerData.doubleValue(), 4));

                        cpuDouble = new Double(round((new Double(upperLimit).doubleValue() - twoxbar
                                .doubleValue())
                                / (3.0 * standardDeviationDouble.doubleValue()), 4));

                        cplDouble = new Double(round((twoxbar.doubleValue() - new Double(lowerLimit)
                                .doubleValue())
                                / (3.0 * standardDeviationDouble.doubleValue()), 4));

                        cpkDouble = new Double(round(Math.min(cpuDouble.doubleValue(), cplDouble.doubleValue()), 4));
                    }
                }
            }
            dataColType.setStandardDeviationValue(standardDeviationDouble);
            dataColType.setCpuValue(cpuDouble);
            dataColType.setCplValue(cplDouble);
            dataColType.setCpkIndex(cpkDouble);
            dataColType.setUpdateUserId(ContextUtil.getUsername());
            dataColType.setUpperLimit(upperLimit);
            dataColType.setLowerLimit(lowerLimit);

            // When a record was loaded, it is updated from the new entity and saved, so it keeps
            // its identity. The new entity is saved directly only when no record was loaded.
            if (preExistingDataCollectionType != null) {
                preExistingDataCollectionType.updateWithValuesFrom(dataColType);
                preExistingDataCollectionType.setUpdateUserId(ContextUtil.getUsername());
                dataCollectionTypeDao.save(preExistingDataCollectionType);
            } else {
                dataCollectionTypeDao.save(dataColType);
            }
            // A RESET runs the extra DAO update for this id after the save.
            if (transTypeReset) {
                dataCollectionTypeDao.update(stdDatColId);
            }
        }

        /**
         * Opens dialog MFI_24936 in UPDATE mode to reset outliers, passing the submitted SPC
         * values. Values are concatenated as given, so a null value appears as the text null.
         */
        protected void showUdvToResetAllDatColTypeSpc(String dataCollectionType,
                                                      String dataCollectionTypeDescription, Double subGroupDataPointCount, String westernElectricRules,
                                                      String dataCollectionStartDate, String initializeFlag, String orderStopFlag, String stdDatColId,
                                                      String upperLimit, String lowerLimit) {

            String parameters = "STD_DATCOL_ID" + "=" + stdDatColId + ",DAT_COL_TYPE" + "=" + dataCollectionType
                    + ",DAT_COL_TYPE_DESC" + "=" + dataCollectionTypeDescription + ",UPPER_SPEC_LIMIT" + "=" + upperLimit
                    + ",LOWER_SPEC_LIMIT" + "=" + lowerLimit + ",SUBGROUP_DATA_CNT" + "=" + subGroupDataPointCount
                    + ",WE_RULE" + "=" + westernElectricRules + ",DATA_COL_START_DATE" + "=" + dataCollectionStartDate
                    + ",INIT_SPEC_LIMIT_CPK" + "=" + initializeFlag + ",STOP_WORK_ORDER" + "=" + orderStopFlag;

            event.showUdv("MFI_24936", StringUtils.upperCase("Update"),
                    "Reset Data Collection Outliers", null, parameters);
        }

        /**
         * For Numeric with a known decimal setting, both limits are padded when the setting is
         * non-zero, then each is validated through operationDataCollection. Other formats, and a
         * null decimal setting, skip every check.
         */
        protected void validateNumericDecimalDigitsForLowerAndUpperLimit(String format, String upperLimit,
                                                                         String lowerLimit, Number numericDecimalDigits)
        {
            if (numericDecimalDigits != null && StringUtils.equalsIgnoreCase(format, "Numeric"))
            {
                if (numericDecimalDigits.intValue() != 0)
                {
                    upperLimit = dataCollection.rightPadZeroAsPerUOMPrecision(upperLimit, numericDecimalDigits);
                    lowerLimit = dataCollection.rightPadZeroAsPerUOMPrecision(lowerLimit, numericDecimalDigits);
                }

                if (upperLimit != "Null")
                    operationDataCollection.validateDCNumberDecimalFormat(numericDecimalDigits, format, upperLimit);
                if (lowerLimit != "Null")
                    operationDataCollection.validateDCNumberDecimalFormat(numericDecimalDigits, format, lowerLimit);
            }
        }

        /**
         * This method parse Date in proper client date format.
         */
        protected Date parseDateInProperClientDateFormat(String dataCollectionStartDate)
        {
            // A blank input returns null. Otherwise the text is tried first with the session
            // @DATE_MASK and then with @ShortDateFormat. A text that matches neither turns the
            // ParseException into a SoluminaException carrying its message.
            try
            {
                Date startDate = null;

                String dateToConvert = "01/01/1900";

                if (!StringUtils.isBlank(dataCollectionStartDate))
                {
                    dateToConvert = dataCollectionStartDate;
                    startDate = DateUtils.parseDate(dateToConvert, new String[]
                            {
                                    parameters.getClientSessionParameter("@DATE_MASK"),
                                    parameters.getClientSessionParameter("@ShortDateFormat")
                            });
                }
                return startDate;
            } catch (ParseException exception)
            {
                throw new SoluminaException(exception.getMessage());
            }

        }

        /**
         * The check runs only when both limits are given. Equal limits are refused just like a
         * lower limit above the upper, so 5 and 5 fails.
         */
        protected void raiseErrorIfLowerLimitIsGreaterThanUpperLimit(Number upperSpecLimit,
                                                                     Number lowerSpecLimit) {
            if (upperSpecLimit != null && lowerSpecLimit != null) {
                if (upperSpecLimit.doubleValue() <= lowerSpecLimit.doubleValue()) {

                    message.raiseError("MFI_435CAA0348152836E0440003BA041A64");
                }
            }
        }

        /**
         * Adds one selectable value to a type. The value is normalised by format and validated,
         * then checked for a duplicate value and for a duplicate display line, and finally saved
         * with last action INSERTED. The text as it was before date conversion is kept for the
         * duplicate message.
         */
        public void insertDatColTypeSelect(String stdDatColId, Double dispLineNumber, String format,
                                           String validResultFlag, String datColValue, String datColValueDesc) {

            // Loads the type and its UOM, treating missing decimal places as 0.
            UomDef uomDef = setDecimalPlaces(stdDatColId);

            datColValue = formatDatColValue(format, datColValue, uomDef);
            String tempDatColValue = datColValue;
            // ACCEPT maps to Y; any other text, including null, maps to N.
            validResultFlag = getValidResultFlag(validResultFlag);
            DataCollectionTypeSelect dataCollectionTypeSelect = new DataCollectionTypeSelect(stdDatColId,
                    dispLineNumber, false, validResultFlag, datColValue, datColValueDesc);
            // Validation also converts date values to the fixed storage pattern and writes that
            // form into the select entity.
            datColValue = executeValidationsForDatCol(format, datColValue, uomDef, tempDatColValue,
                    dataCollectionTypeSelect);
            // The line number is checked after the value, so a duplicate value is reported before
            // a duplicate line.
            List listline = dataCollectionTypeDao
                    .selectDataCollectionTypeSelectInsensitiveLineNo(dataCollectionTypeSelect);

            if (listline != null && listline.size() > 0) {
                validateDisplayLineNo(listline);
            } else {
                insertDCTypeSelect(datColValue, dataCollectionTypeSelect);

            }
        }

        /**
         * Runs the checks in this order: entity validator, refusal of File format, Day, Integer
         * and Month parse, format check, date conversion, duplicate value, then length. Date
         * conversion comes before the duplicate lookup so that the lookup compares the stored
         * fixed form. Returns the possibly converted value.
         */
        protected String executeValidationsForDatCol(String format, String datColValue, UomDef uomDef,
                                                     String tempDatColValue, DataCollectionTypeSelect dataCollectionTypeSelect) {
            dataCollectionTypeSelectValidator.validate(dataCollectionTypeSelect);
            validationForFileFormat(format);
            validateDayIntMonthDCType(format, datColValue);
            validateSelectableValueFormat(format, datColValue, uomDef);
            String fixFormat = getFixFormat(format);
            datColValue = setDatColValue(format, datColValue, dataCollectionTypeSelect, fixFormat);
            validateSelectableValue(tempDatColValue, dataCollectionTypeSelect);
            validateDCValueLength(datColValue, fixFormat);

            return datColValue;
        }

        /**
         * The length limit applies only to formats without a fixed date pattern. Values longer
         * than SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH are refused.
         */
        protected void validateDCValueLength(String datColValue, String fixFormat) {
            if (StringUtils.isEmpty(fixFormat) && (StringUtils.isNotEmpty(datColValue)
                    && datColValue.length() > SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH.intValue())) {
                message.raiseError("MFI_37D5233ED7614BBE9385B139D8A8F903");
            }
        }

        /**
         * Runs isConstantValueProper without a message holder. A false result raises an error that
         * is given both session date masks.
         */
        protected void validateSelectableValueFormat(String format, String datColValue, UomDef uomDef) {
            boolean isValueProper = isConstantValueProper(datColValue, format, null, uomDef.getDecimalPlaces());
            if (!isValueProper) {
                message.raiseError("MFI_4FFF29E509E84411E0440003BA041A64",
                        parameters.getClientSessionParameter("@ShortDateFormat"),
                        parameters.getClientSessionParameter("@DATE_MASK"));
            }
        }

        protected String getValidResultFlag(String validResultFlag) {
            if (SoluminaUtils.stringEquals(validResultFlag, "ACCEPT"))
                validResultFlag = "Y";
            else
                validResultFlag = "N";
            return validResultFlag;
        }

        /**
         * Numeric-type formats are converted from locale number text to general form. Numeric with
         * non-zero UOM decimals then goes through rightPadZeroAsPerUOMPrecision, and this happens
         * before the value checks.
         */
        protected String formatDatColValue(String format, String datColValue, UomDef uomDef) {
            if (isFormatNumericType(format)) {
                datColValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(datColValue, true);

                if (SoluminaUtils.stringEquals(format, "Numeric")
                        && uomDef.getDecimalPlaces().intValue() != 0) {
                    datColValue = rightPadZeroAsPerUOMPrecision(datColValue, uomDef.getDecimalPlaces());
                }
            }
            return datColValue;
        }

        /**
         * File format cannot have selectable values. The comparison ignores case, so file and FILE
         * are refused as well.
         */
        protected void validationForFileFormat(String format) {
            if (SoluminaUtils.stringEquals(StringUtils.upperCase("File"),
                    StringUtils.upperCase(format))) {
                message.raiseError("MFI_628BA1B09A3325B0E0440003BA041A64");

            }
        }

        protected void validateDayIntMonthDCType(String format, String datColValue) {
            if (isIntegerValidationRequired(format)) {
                validateForIntegerFormat(format, datColValue);
            }
        }

        /**
         * Day, Integer and Month values are checked as whole numbers rather than by the other
         * checks.
         */
        protected boolean isIntegerValidationRequired(String format) {
            return SoluminaUtils.stringEquals(format, "Day")
                    || SoluminaUtils.stringEquals(format, "Integer")
                    || SoluminaUtils.stringEquals(format, "Month");
        }

        /**
         * The converted value set here replaces the value the constructor received.
         */
        protected void insertDCTypeSelect(String datColValue, DataCollectionTypeSelect dataCollectionTypeSelect) {
            dataCollectionTypeSelect.setLastAction(StringUtils.upperCase("INSERTED"));
            dataCollectionTypeSelect.setUpdateUserId(ContextUtil.getUsername());
            dataCollectionTypeSelect.setDatColValue(datColValue);
            dataCollectionTypeDao.saveDataCollectionTypeSelect(dataCollectionTypeSelect);
        }

        /**
         * Any match on the display line refuses the change. A single obsolete match gives
         * MFI_52985; any other match gives the duplicate-line error.
         */
        protected void validateDisplayLineNo(List listline) {
            DataCollectionTypeSelect preExistingDCTypeSelect = (DataCollectionTypeSelect) listline
                    .get(0);
            if ((listline.size() <= 1) && (preExistingDCTypeSelect.isObsolete())) {
                message.raiseError("MFI_52985");
            } else {
                message.raiseError("MFI_7B3A82F5FDAE41A0A95DC7B744C7E5F0");
            }
        }

        /**
         * Looks up the value within the type without regard to case. A single obsolete match gives
         * MFI_52985; otherwise the duplicate error quotes the value as entered, before date
         * conversion.
         */
        protected void validateSelectableValue(String tempDatColValue,
                                               DataCollectionTypeSelect dataCollectionTypeSelect) {
            List list = dataCollectionTypeDao.selectDataCollectionTypeSelectInsensitive(dataCollectionTypeSelect);
            if (list != null && list.size() > 0) {
                DataCollectionTypeSelect preExistingDCTypeSelect = (DataCollectionTypeSelect) list
                        .get(0);
                if ((list.size() <= 1) && (preExistingDCTypeSelect.isObsolete())) {
                    message.raiseError("MFI_52985");
                } else {
                    message.raiseError("MFI_628BA1B09A3625B0E0440003BA041A64", tempDatColValue);
                }

            }
        }

        /**
         * Converts only when there is both a date pattern and a value. The conversion also stores
         * the result in the select entity.
         */
        protected String setDatColValue(String format, String datColValue,
                                        DataCollectionTypeSelect dataCollectionTypeSelect, String fixFormat) {
            if (StringUtils.isNotEmpty(fixFormat) && StringUtils.isNotEmpty(datColValue)) {
                datColValue = validateAndParseOldDateFormatValue(format, datColValue,
                        dataCollectionTypeSelect, fixFormat);
            }
            return datColValue;
        }

        /**
         * Maps Date, DateTime and Time to their fixed storage patterns. Any other format returns
         * null, which the callers treat as a non-date type.
         */
        protected String getFixFormat(String format) {
            String fixFormat = null;
            if (SoluminaUtils.stringEquals(format, "Date")) {
                fixFormat = "MM/dd/yyyy";
            } else if (SoluminaUtils.stringEquals(format, "DateTime")) {
                fixFormat = "MM/dd/yyyy HH:mm:ss";
            }
            if (SoluminaUtils.stringEquals(format, "Time")) {
                fixFormat = "HH:mm:ss";
            }
            return fixFormat;
        }

        /**
         * Updates a selectable value identified by its old value and old line number. The new and
         * old values are normalised the same way so that the old one matches the stored form. The
         * row is found by the old key, the new line number is checked for use, and the change is
         * written through a map-based save. A DataIntegrityViolationException on that save is
         * reported as a duplicate value.
         */
        public void updateDatColTypeSelect(String stdDatColId, Double dispLineNumber, String format,
                                           String obsoleteRecordFlag, String validResultFlag, String datColValue, String datColValueDesc,
                                           String oldDatColValue, Double oldDispLineNumber) {

            UomDef uomDef = setDecimalPlaces(stdDatColId);

            // Both values are normalised so that the old one can be compared with the stored form.
            if (isFormatNumericType(format)) {
                datColValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(datColValue);
                oldDatColValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(oldDatColValue);

                if (SoluminaUtils.stringEquals(format, "Numeric")
                        && uomDef.getDecimalPlaces().intValue() != 0) {
                    datColValue = rightPadZeroAsPerUOMPrecision(datColValue, uomDef.getDecimalPlaces());
                    oldDatColValue = rightPadZeroAsPerUOMPrecision(oldDatColValue,
                            uomDef.getDecimalPlaces());
                }
            }
            // Kept as it was before date conversion, for the duplicate message.
            String temDatColValue = datColValue;
            boolean isObsolete = "Y".equals(obsoleteRecordFlag);
            validResultFlag = getValidResultFlag(validResultFlag);

            // This entity is keyed by the old value and old line, with the submitted obsolete
            // state. It is the key used to find the row to update.
            DataCollectionTypeSelect dataCollectionTypeSelect = validateUsingBaseValidator(stdDatColId,
                    validResultFlag, datColValueDesc, oldDatColValue, oldDispLineNumber, isObsolete);
            validationForFileFormat(format);
            // Day, Integer and Month values get the integer check; every other format goes through
            // isConstantValueProper.
            if (isIntegerValidationRequired(format)) {
                validateForIntegerFormat(format, datColValue);
            } else {
                boolean isValueProper = isConstantValueProper(datColValue, format, null, uomDef.getDecimalPlaces());
                if (!isValueProper) {
                    message.raiseError("MFI_628BA1B09A2B25B0E0440003BA041A64");
                }
            }
            String fixFormat = findFixFormat(format);
            if (StringUtils.isNotEmpty(fixFormat)) {
                if (StringUtils.isNotEmpty(datColValue)) {
                    datColValue = validateAndParseDateFormatValue(format, datColValue, fixFormat);
                }
                // The old value is converted too, and the converted form is written into the key
                // entity so that the row lookup compares stored forms.
                if (StringUtils.isNotEmpty(oldDatColValue)) {
                    oldDatColValue = validateAndParseOldDateFormatValue(format, oldDatColValue,
                            dataCollectionTypeSelect, fixFormat);
                }
            }

            validateDCValueLength(datColValue, fixFormat);

            // Finds the row by the old key.
            DataCollectionTypeSelect dataCollectionTypeSelectToUpdate = dataCollectionTypeDao
                    .selectDataCollectionTypeSelect(dataCollectionTypeSelect);
            // A second entity with the new line number, the old value and obsolete false is used
            // only for the line-number check.
            isObsolete = false;
            DataCollectionTypeSelect dataCollectionTypeSelectLine = validateUsingBaseValidator(stdDatColId,
                    validResultFlag, datColValueDesc, oldDatColValue, dispLineNumber, isObsolete);

            if (dataCollectionTypeSelectToUpdate != null) {
                List listline = dataCollectionTypeDao
                        .selectDataCollectionTypeSelectInsensitiveLineNo(dataCollectionTypeSelectLine);
                // Any hit on the new line number raises an error through validateDisplayLineNo.
                if (listline != null && listline.size() > 0) {
                    validateDisplayLineNo(listline);
                }

                dataCollectionTypeSelect
                        .setLastAction("UPDATED");
                dataCollectionTypeSelect.setUpdateUserId(
                        ContextUtil.getUsername());
                try {
                    // The save takes a map holding both the new and the old value. datColType is
                    // the fixed text N/A.
                    Map map = new HashMap();
                    map.put("stdDatcolId", stdDatColId);
                    map.put("datColType", "N/A");
                    map.put("dispLineNumber", dispLineNumber);
                    map.put("updateUserId", dataCollectionTypeSelect.getUpdateUserId());
                    map.put("lastAction", dataCollectionTypeSelect.getLastAction());
                    map.put("obsoleteRecordFlag", obsoleteRecordFlag);
                    map.put("validResultFlag", validResultFlag);
                    map.put("datColValue", datColValue);
                    map.put("datColValueDesc", datColValueDesc);
                    map.put("oldDatColValue", oldDatColValue);

                    dataCollectionTypeDao.saveDataCollectionTypeSelect(map);
                } catch (DataIntegrityViolationException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_628BA1B09A3625B0E0440003BA041A64", temDatColValue);
                }

            } else {
                // No row matches the old value and line.
                message.raiseError("MFI_53265");
            }
        }

        /**
         * Builds a select entity from the given fields and runs the select validator on it. The
         * line number is whichever one the caller passes, old or new.
         */
        protected DataCollectionTypeSelect validateUsingBaseValidator(String stdDatColId, String validResultFlag,
                                                                      String datColValueDesc, String oldDatColValue, Double oldDispLineNumber, boolean isObsolete) {
            DataCollectionTypeSelect dataCollectionTypeSelect = new DataCollectionTypeSelect(
                    stdDatColId, oldDispLineNumber, isObsolete, validResultFlag,
                    oldDatColValue, datColValueDesc);
            dataCollectionTypeSelectValidator.validate(dataCollectionTypeSelect);
            return dataCollectionTypeSelect;
        }

        /**
         * Returns the UomDef for the type's uom key, after setting its decimal places to 0 when
         * none are stored. Callers then read getDecimalPlaces without a null check.
         */
        protected UomDef setDecimalPlaces(String stdDatColId) {

            DataCollectionType dataCollectionType = dataCollectionTypeDao.select(stdDatColId);

            UomDef uomDef = (UomDef) dao.get(UomDef.class, dataCollectionType.getUom());

            if (uomDef.getDecimalPlaces() == null)
                uomDef.setDecimalPlaces(new BigDecimal(0));

            return uomDef;

        }

        /**
         * Parses the value in the client format for the given type and rewrites it in the fixed
         * pattern. A parse failure raises the date-format error, which names both session masks.
         */
        protected String validateAndParseDateFormatValue(String format, String datColValue, String fixFormat) {
            try {
                Date target = SoluminaUtils.parseClientDate(datColValue, format);
                SimpleDateFormat fixFormatter = new SimpleDateFormat(fixFormat);
                datColValue = fixFormatter.format(target);
            } catch (ParseException ex) {
                logger.debug(ex.getMessage(), ex);
                message.raiseError("MFI_4FFF29E509E84411E0440003BA041A64",
                        parameters.getClientSessionParameter("@ShortDateFormat"),
                        parameters.getClientSessionParameter("@DATE_MASK"));
            }
            return datColValue;
        }

        /**
         * Same conversion as validateAndParseDateFormatValue, but it also writes the converted
         * value into the given select entity.
         */
        protected String validateAndParseOldDateFormatValue(String format, String oldDatColValue,
                                                            DataCollectionTypeSelect dataCollectionTypeSelect, String fixFormat) {
            try {
                Date target = SoluminaUtils.parseClientDate(oldDatColValue, format);
                SimpleDateFormat fixFormatter = new SimpleDateFormat(fixFormat);
                oldDatColValue = fixFormatter.format(target);
                dataCollectionTypeSelect.setDatColValue(oldDatColValue);
            } catch (ParseException ex) {
                logger.debug(ex.getMessage(), ex);
                message.raiseError("MFI_4FFF29E509E84411E0440003BA041A64",
                        parameters.getClientSessionParameter("@ShortDateFormat"),
                        parameters.getClientSessionParameter("@DATE_MASK"));
            }
            return oldDatColValue;
        }

        /**
         * A value that is not an integer, or a Month outside 1 to 12 such as 13 or 0, is passed to
         * cdcJep.validateValueAndFormat. Day has no range check here.
         */
        protected void validateForIntegerFormat(String format, String datColValue) {
            try {
                Integer n = NumberUtils.createInteger(datColValue);
                if (SoluminaUtils.stringEquals(format, "Month") && n != null
                        && (n.intValue() < 1 || n.intValue() > 12)) {
                    cdcJep.validateValueAndFormat(datColValue, format);
                }
            } catch (NumberFormatException e) {
                logger.debug(e.getMessage(), e);
                cdcJep.validateValueAndFormat(datColValue, format);
            }
        }

        /**
         * Forwards with a null format, so no date conversion is applied.
         */
        public void deleteDatColTypeSelect(String datColType, String datColValue) {

            deleteDatColTypeSelect(datColType, datColValue, null);
        }

        /**
         * Deletes one selectable value by type id and value, after normalising the value to its
         * stored form. When isLastDCSelectableValue returns 0, the reference count for the type
         * with order status CLOSE must be 0 before the delete goes ahead. Any other result deletes
         * directly. An integrity violation shows a message instead of deleting.
         */
        public void deleteDatColTypeSelect(String stdDatColId, String datColValue, String format) {
            DataCollectionTypeSelect dataCollectionTypeSelect = new DataCollectionTypeSelect(stdDatColId, null,
                    false, null, datColValue, null);

            datColValue = formatValueToClientFormat(datColValue, format, dataCollectionTypeSelect);

            DataCollectionTypeSelect dataCollectionTypeSelectToDelete = dataCollectionTypeDao
                    .selectDataCollectionTypeSelect(dataCollectionTypeSelect);

            if (dataCollectionTypeSelectToDelete != null) {
                try {
                    Number isLastDCSelectableValue = dataCollectionTypeDao.isLastDCSelectableValue(dataCollectionTypeSelect);
                    if (isLastDCSelectableValue.intValue() == 0) {
                        Map parameterMap = new HashMap();
                        parameterMap.put("orderStatus", "CLOSE");
                        parameterMap.put("stdDatcolId", stdDatColId);
                        Number DCSelectableValueReferenceCount = dataCollectionTypeDao
                                .selectDCSelectableValueReferenceCount(parameterMap);
                        if (DCSelectableValueReferenceCount.intValue() > 0) {
                            message.raiseError("MFI_B3A4F939E3FE443CBE1F0071EF605599");
                        } else {

                            dataCollectionTypeDao
                                    .deleteDataCollectionTypeSelect(dataCollectionTypeSelectToDelete);
                        }
                    } else {
                        dataCollectionTypeDao.deleteDataCollectionTypeSelect(dataCollectionTypeSelectToDelete);
                    }
                } catch (DataIntegrityViolationException fkConstraint) {
                    logger.debug("error deleting selectable value type def record ", fkConstraint);
                    message.showMessage("MFI_53688");
                }

            } else {
                message.raiseError("MFI_20381");
            }

        }

        /**
         * Converts a value entered by the client to its stored form: date types to their fixed
         * pattern, numeric types to general number text. The result is also set on the select
         * entity used as the lookup key.
         */
        public String formatValueToClientFormat(String datColValue, String format,
                                                DataCollectionTypeSelect dataCollectionTypeSelect) {
            String fixFormat = null;
            fixFormat = findFixFormat(format);
            if (StringUtils.isNotEmpty(fixFormat) && StringUtils.isNotEmpty(datColValue)) {
                datColValue = validateAndParseDateFormatValue(format, datColValue, fixFormat);
            }
            if (isFormatNumericType(format)) {
                datColValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(datColValue, true);
            }
            dataCollectionTypeSelect.setDatColValue(datColValue);
            return datColValue;
        }

        /**
         * Gives the same mapping as getFixFormat.
         */
        protected String findFixFormat(String format) {
            String fixFormat = null;
            if (SoluminaUtils.stringEquals(format, "Date")) {
                fixFormat = "MM/dd/yyyy";
            } else if (SoluminaUtils.stringEquals(format, "DateTime")) {
                fixFormat = "MM/dd/yyyy HH:mm:ss";
            } else if (SoluminaUtils.stringEquals(format, "Time")){
                fixFormat = "HH:mm:ss";
            }
            return fixFormat;
        }

        /**
         * Forwards with every extended field null, including stdDatColId, which the full form
         * refuses when null.
         */
        public void deleteDatColTypeSelect(String datColType, String datColTypeDesc, String format, String spcFlag,
                                           String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1,
                                           String selectableDcFlag) {

            deleteDatColTypeSelect(datColType, datColTypeDesc, format, spcFlag, obsoleteRecordFlag, ucfDatColVch1,
                    ucfDatColVch2, ucfDatColFlag1, selectableDcFlag, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null);

        }

        /**
         * Deletes all selectable values of the type, then overwrites the type's fields with the
         * submitted ones. It clears the SPC settings when spcFlag is not Y, validates, saves with
         * last action UPDATED and refreshes the tool. An integrity violation while deleting shows
         * a message, and the field update follows anyway.
         */
        public void deleteDatColTypeSelect(String datColType, String datColTypeDesc, String format, String spcFlag,
                                           String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1,
                                           String selectableDcFlag, String ucfDatColVch3, String ucfDatColVch4, String ucfDatColVch5,
                                           String ucfDatColVch6, String ucfDatColVch7, String ucfDatColVch8, String ucfDatColVch9,
                                           String ucfDatColVch10, String ucfDatColVch11, String ucfDatColVch12, String ucfDatColVch13,
                                           String ucfDatColVch14, String ucfDatColVch15, Double ucfDatColNum1, Double ucfDatColNum2,
                                           Double ucfDatColNum3, Double ucfDatColNum4, Double ucfDatColNum5, java.util.Date ucfDatColDate1,
                                           java.util.Date ucfDatColDate2, java.util.Date ucfDatColDate3, java.util.Date ucfDatColDate4,
                                           java.util.Date ucfDatColDate5, String ucfDatColFlag2, String ucfDatColFlag3,
                                           String ucfDatColFlag4, String ucfDatColFlag5, String ucfDatColVch2551,
                                           String ucfDatColVch2552, String ucfDatColVch2553, String ucfDatColVch40001,
                                           String ucfDatColVch40002, String stdDatColId, String uom, String certificate,
                                           String inspectionMethod, String toolingFlag, Double frequency, String identicalFlag,
                                           String controlPlanId, String resultId) {

            if (stdDatColId != null)
                try {
                    dataCollectionTypeDao.deleteSelectableValue(stdDatColId);
                } catch (DataIntegrityViolationException fkConstraint) {
                    logger.debug("error deleting selectable value type def record ", fkConstraint);
                    message.showMessage("MFI_53688");
                }
            else {
                message.raiseError("MFI_20381");
            }

            // Unlike updateDatColTypeDef, this path sets no template file id and runs no rename or
            // reference checks.
            DataCollectionType dataCollectionTypeToUpdate = dataCollectionTypeDao.select(stdDatColId);

            dataCollectionTypeToUpdate.setDataCollectionTypeDescription(datColTypeDesc);
            dataCollectionTypeToUpdate.setFormat(format);
            dataCollectionTypeToUpdate.setSpcFlag(spcFlag);
            dataCollectionTypeToUpdate.setObsolete("Y".equals(obsoleteRecordFlag));
            dataCollectionTypeToUpdate.setUcfDataCollectionVch1(ucfDatColVch1);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch2(ucfDatColVch2);
            dataCollectionTypeToUpdate.setUcfDataCollectionFlag1(ucfDatColFlag1);
            dataCollectionTypeToUpdate.setSelectableDcFlag(selectableDcFlag);

            dataCollectionTypeToUpdate.setUcfDataCollectionVch3(ucfDatColVch3);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch4(ucfDatColVch4);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch5(ucfDatColVch5);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch6(ucfDatColVch6);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch7(ucfDatColVch7);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch8(ucfDatColVch8);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch9(ucfDatColVch9);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch10(ucfDatColVch10);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch11(ucfDatColVch11);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch12(ucfDatColVch12);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch13(ucfDatColVch13);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch14(ucfDatColVch14);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch15(ucfDatColVch15);

            dataCollectionTypeToUpdate.setUcfDataCollectionNum1(ucfDatColNum1);
            dataCollectionTypeToUpdate.setUcfDataCollectionNum2(ucfDatColNum2);
            dataCollectionTypeToUpdate.setUcfDataCollectionNum3(ucfDatColNum3);
            dataCollectionTypeToUpdate.setUcfDataCollectionNum4(ucfDatColNum4);
            dataCollectionTypeToUpdate.setUcfDataCollectionNum5(ucfDatColNum5);

            dataCollectionTypeToUpdate.setUcfDataCollectionDate1(ucfDatColDate1);
            dataCollectionTypeToUpdate.setUcfDataCollectionDate2(ucfDatColDate2);
            dataCollectionTypeToUpdate.setUcfDataCollectionDate3(ucfDatColDate3);
            dataCollectionTypeToUpdate.setUcfDataCollectionDate4(ucfDatColDate4);
            dataCollectionTypeToUpdate.setUcfDataCollectionDate5(ucfDatColDate5);

            dataCollectionTypeToUpdate.setUcfDataCollectionFlag2(ucfDatColFlag2);
            dataCollectionTypeToUpdate.setUcfDataCollectionFlag3(ucfDatColFlag3);
            dataCollectionTypeToUpdate.setUcfDataCollectionFlag4(ucfDatColFlag4);
            dataCollectionTypeToUpdate.setUcfDataCollectionFlag5(ucfDatColFlag5);

            dataCollectionTypeToUpdate.setUcfDataCollectionVch2551(ucfDatColVch2551);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch2552(ucfDatColVch2552);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch2553(ucfDatColVch2553);

            dataCollectionTypeToUpdate.setUcfDataCollectionVch40001(ucfDatColVch40001);
            dataCollectionTypeToUpdate.setUcfDataCollectionVch40002(ucfDatColVch40002);

            dataCollectionTypeToUpdate.setDataCollectionType(datColType);
            dataCollectionTypeToUpdate.setUom(uom);
            dataCollectionTypeToUpdate.setCertificate(certificate);
            dataCollectionTypeToUpdate.setInspectionMethod(inspectionMethod);

            dataCollectionTypeToUpdate.setToolingFlag(toolingFlag);
            dataCollectionTypeToUpdate.setFrequency(frequency);

            dataCollectionTypeToUpdate.setIdenticalFlag(identicalFlag);
            dataCollectionTypeToUpdate.setControlPlanId(controlPlanId);
            dataCollectionTypeToUpdate.setResultId(resultId);

            // Same SPC reset as updateDatColTypeDef when SPC is off.
            if (!SoluminaUtils.stringEquals(spcFlag, "Y")) {
                dataCollectionTypeToUpdate.setInitializeFlag("N");
                dataCollectionTypeToUpdate.setUpperLimit(null);
                dataCollectionTypeToUpdate.setLowerLimit(null);
                dataCollectionTypeToUpdate.setDpSubgroupSize(NumberUtils.DOUBLE_ZERO);
                dataCollectionTypeToUpdate.setDataCollectionStartDate(null);
                dataCollectionTypeToUpdate.setWeRules1("N");
                dataCollectionTypeToUpdate.setWeRules2("N");
                dataCollectionTypeToUpdate.setWeRules3("N");
                dataCollectionTypeToUpdate.setWeRules4("N");
                dataCollectionTypeToUpdate.setWeRules5("N");
                dataCollectionTypeToUpdate.setWeRules6("N");
                dataCollectionTypeToUpdate.setWeRules7("N");
                dataCollectionTypeToUpdate.setCpuValue(null);
                dataCollectionTypeToUpdate.setCplValue(null);
                dataCollectionTypeToUpdate.setCpkIndex(null);
                dataCollectionTypeToUpdate.setEstimatedSigmaValue(null);
                dataCollectionTypeToUpdate.setUclr(null);
                dataCollectionTypeToUpdate.setLclr(null);
                dataCollectionTypeToUpdate.setWeRules(null);
                dataCollectionTypeToUpdate.setOrderStopFlag(null);
                dataCollectionTypeToUpdate.setStandardDeviation(null);
                dataCollectionTypeToUpdate.setUcl(null);
                dataCollectionTypeToUpdate.setLcl(null);
                dataCollectionTypeToUpdate.setCpu(null);
                dataCollectionTypeToUpdate.setCpl(null);
                dataCollectionTypeToUpdate.setCpk(null);
                dataCollectionTypeToUpdate.setStandardDeviationValue(null);
            }
            dataCollectionTypeToUpdate.setLastAction(StringUtils.upperCase("UPDATED"));
            dataCollectionTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
            dataCollectionTypeValidator.validate(dataCollectionTypeToUpdate);
            dataCollectionTypeDao.save(dataCollectionTypeToUpdate);
            // Asks the client tool to refresh after the save.
            event.refreshTool();

        }

        /**
         * Rounds half up at the given decimal place. For example, 1.23456 at 4 places scales to
         * 12345.6, Math.round gives 12346, and dividing back gives 1.2346.
         */
        private double round(double value, int decimalPlace) {
            double powerOfTen = Math.pow(10.0, decimalPlace);
            return Math.round(value * powerOfTen) / powerOfTen;
        }

        /**
         * Chooses a check by format: Day, Integer and Month as integers, Numeric as a number with
         * UOM decimals, and any other format as a date. When msg is non-null and non-empty, it
         * receives the parse error text in its first slot.
         */
        public boolean isConstantValueProper(String constantValue, String format, String[] msg, Number decimalDigits) {
            boolean isConstantOk = true;
            Date d = null;
            if (SoluminaUtils.stringEquals(format, "Day")
                    || SoluminaUtils.stringEquals(format, "Integer")
                    || SoluminaUtils.stringEquals(format, "Month")) {
                isConstantOk = isConstantProperForDayIntegerMonthFormat(constantValue, format, msg, isConstantOk);
            } else if (SoluminaUtils.stringEquals(format, "Numeric")) {
                isConstantOk = isConstantProperForNumericFormat(constantValue, msg, decimalDigits, isConstantOk);
            } else {
                isConstantOk = isConstantProperForDateFormat(constantValue, format, msg, isConstantOk);
            }
            return isConstantOk;
        }

        /**
         * Only formats listed in SoluminaUtils.dateFormatTypes are parsed; other formats return
         * the result passed in.
         */
        protected boolean isConstantProperForDateFormat(String constantValue, String format, String[] msg,
                                                        boolean isConstantOk) {
            if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
                try {
                    SoluminaUtils.parseClientDate(constantValue, format);
                } catch (ParseException e) {
                    logger.debug(e.getMessage());
                    isConstantOk = false;
                    if (msg != null && msg.length > 0)
                        msg[0] = e.getMessage();
                }
            }
            return isConstantOk;
        }

        /**
         * A value that does not parse as a number sets the result to false. Separately, when the
         * UOM has decimals, the digits after the point must match exactly. With 2 places, 1.50
         * passes, while 1.5 has 1 digit and raises an error.
         */
        public boolean isConstantProperForNumericFormat(String constantValue, String[] msg, Number decimalDigits,
                                                        boolean isConstantOk) {
            try {
                NumberUtils.createNumber(constantValue);
            } catch (NumberFormatException e) {
                logger.debug(e.getMessage());
                isConstantOk = false;
                if (msg != null && msg.length > 0)
                    msg[0] = e.getMessage();
            }

            int index = constantValue.indexOf(".");
            if (constantValue.length() - index - 1 != decimalDigits.intValue() && decimalDigits.intValue() != 0) {
                message.raiseError("MFI_D0545F080E4B4024816D7698C98FAB3F",
                        SoluminaUtils.getNumberValueToLocaleSpecific(decimalDigits));
            }

            return isConstantOk;
        }

        /**
         * Parses the value as an Integer. A parse failure makes the result false and fills msg,
         * and a decimal such as 1.5 fails this way. Month must also lie from 1 to 12, so 13 gives
         * false.
         */
        protected boolean isConstantProperForDayIntegerMonthFormat(String constantValue, String format, String[] msg,
                                                                   boolean isConstantOk) {
            try {
                Integer n = NumberUtils.createInteger(constantValue);
                if (SoluminaUtils.stringEquals(format, "Month") && n != null
                        && (n.intValue() < 1 || n.intValue() > 12)) {
                    isConstantOk = false;
                }
            } catch (NumberFormatException e) {
                logger.debug(e.getMessage());
                isConstantOk = false;
                if (msg != null && msg.length > 0)
                    msg[0] = e.getMessage();
            }
            return isConstantOk;
        }

        public void setDataCollectionTypeValidator(DataCollectionTypeValidator dataCollectionTypeValidator) {
            this.dataCollectionTypeValidator = dataCollectionTypeValidator;
        }

        public void setDataCollectionTypeDao(IDataCollectionTypeDao dataCollectionTypeDao) {
            this.dataCollectionTypeDao = dataCollectionTypeDao;
        }

        public void setDataCollectionTypeSpcPreValidator(DataCollectionTypeSpcPreValidator dataCollectionTypeSpcPreValidator) {
            this.dataCollectionTypeSpcPreValidator = dataCollectionTypeSpcPreValidator;
        }

        public void setDataCollectionTypeSpcValidator(DataCollectionTypeSpcValidator dataCollectionTypeSpcValidator) {
            this.dataCollectionTypeSpcValidator = dataCollectionTypeSpcValidator;
        }

        public void setDataCollectionTypeSelectValidator(
                DataCollectionTypeSelectValidator dataCollectionTypeSelectValidator) {
            this.dataCollectionTypeSelectValidator = dataCollectionTypeSelectValidator;
        }

        /**
         * Overrides the base setter. It stores the event used for the dialogs and the tool
         * refresh.
         */
        @Override
        public void setEvent(IEvent event) {
            this.event = event;
        }

        public void setCdcJep(ICDCJep cdcJep) {
            this.cdcJep = cdcJep;
        }

        public DataFieldMaxValueIncrementer getSoluminaSequence() {
            return soluminaSequence;
        }

        public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
            this.soluminaSequence = soluminaSequence;
        }

        public void setDao(DAO dao) {
            this.dao = dao;
        }

        /**
         * Plain UomDef lookup by key. Unlike setDecimalPlaces, it applies no default for missing
         * decimal places.
         */
        protected UomDef getUomDef(String uom) {

            return (UomDef) dao.get(UomDef.class, uom);
        }

        /**
         * Overrides the base setter. It stores the validator used for the privilege checks.
         */
        @Override
        public void setValidator(IValidator validator) {
            this.validator = validator;
        }

        public void setPlanStep(IStep planStep) {
            this.planStep = planStep;
        }

        public void setDataCollection(IDataCollection dataCollection) {
            this.dataCollection = dataCollection;
        }
    }
