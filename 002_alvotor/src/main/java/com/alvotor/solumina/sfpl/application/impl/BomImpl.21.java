package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class BomImpl implements IBom {
    private IBomDao bomDao = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    protected Log logger = LogFactory.getLog(BomImpl.class);
    private IOrderDao orderDao = null;

    @Reference
    private IPlan plan = null;
    @Reference
    private IGlobalConfiguration globalConfiguration = null;

    /**
     * Validates before convert EBOM to MBOM
     *
     * @param bomId     BOM ID
     * @param bomType   BOM type
     * @param bomStatus BOM status
     * @param itemId    Item ID
     */
    public void ebomToMbomConverterPre(String bomId, String bomType,
            String bomStatus, String itemId) {
        // Only an EBOM can be converted. For any other type this method does nothing and shows no
        // dialog.
        if (StringUtils.equalsIgnoreCase(bomType, "EBOM")) {
            // The error is raised for any status other than COMPLETE, ignoring case. raiseError is
            // expected to stop the flow here; if it returned, the conversion dialog would still
            // open.
            if (!StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
                message.raiseError("MFI_4E18695F86A74AC8A732BA3AE5E2F2A1");
            }

            String showMsg = "N";
            // When an incomplete BOM already exists for this ID, the dialog is told to show a
            // warning through SHOW_WARNING = Y, but conversion is not blocked.
            boolean isInCompleteMbomExist = bomDao.selectIncompleteBomCount(bomId);
            if (isInCompleteMbomExist) {
                showMsg = "Y";
            }

            // Each value is wrapped before it goes into the comma-separated parameter string, so
            // that commas or equals signs inside an ID cannot split a pair. @Tag selects the
            // Convert mode of the UDV.
            String params = "BOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "ITEM_ID="
                    + wrapUtils.wrapValue(itemId) + "," + "SHOW_WARNING="
                    + wrapUtils.wrapValue(showMsg) + "," + "@Tag=Convert";
            event.showUdv("MFI_4326E6D63E32485D8CE825379B79E0E2", "Insert",
                    LanguageUtils.getMessage("convert"), null, params);
        }
    }

    /**
     * Update latest component BOM ID for MBOM or PBOM (reset bom links)
     *
     * @param itemId         the item ID
     * @param locationId     the location ID
     * @param bomSubtype     the BOM subtype
     * @param bomId          the BOMID
     * @param oldBomId       the old BOM ID
     * @param bomType        the type BOM (EBOM, MBOM or PBOM)
     * @param bomStatus      the BOM status
     *
     */
    public void resetBOMLinks(String itemId, String locationId,
            String bomSubtype, String bomId, String oldBomId, String bomType,
            String bomStatus) {
        // This overload passes a null program, so relinking is not scoped to any program.
        resetBOMLinks(itemId, locationId, bomSubtype, bomId, oldBomId, bomType,
                bomStatus, null);
    }

    public void resetBOMLinks(String itemId, String locationId,
            String bomSubtype, String bomId, String oldBomId, String bomType,
            String bomStatus, String program) {
        // Plan and order relinking happen only for MBOMs. Every BOM type, including EBOM and PBOM,
        // still falls through to the component relink below. The type check ignores case.
        if (StringUtils.equalsIgnoreCase(bomType, "Mbom")) {

            plan.setBOMAtPlan(itemId, locationId, bomSubtype, bomId, oldBomId,
                    program);

            // Orders are relinked only to a COMPLETE MBOM, so an incomplete revision is linked at
            // plan level but not to orders. The location and program link parameters from global
            // configuration control how the DAO matches orders.
            if (StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
                orderDao.relinkBomToOrder(itemId, locationId, bomSubtype, bomId,
                        oldBomId, program,
                        globalConfiguration.getLocationMBomLinkParamValue(),
                        globalConfiguration.getProgramMBomLinkParamValue());
            }
        }

        // This runs for every BOM type, after any plan and order relink, so that parents that
        // referenced oldBomId now point at bomId.
        bomDao.relinkLatestCompBomId(itemId, locationId, bomSubtype, bomId,
                oldBomId, bomType, program);

    }

    /**
     * Selects the MBOM components and sets the display part number, show imported
     * flag and external PLM number on each row; returns one empty row when there are none.
     *
     * @param bomId        the bom ID
     * @param itemId       the item ID
     * @param bomType      the BOM type
     * @param bomSubtype   the BOM subtype
     * @param locationId   the location ID
     * @param showAsImported   the show Imported flag
     * @param externalPlmNo   the externalPLM number
     * @param whereClause  the where clause
     */
    public List selectMbomCompTab(String bomId, String itemId, String bomType,
            String bomSubtype, String locationId, String showAsImported,
            String externalPlmNo, String whereClause) {

        List finalReturnList = new ArrayList();
        List compoList = new ArrayList();
        // The filter is applied on the DAO side through whereClause; showAsImported decides only
        // which query runs. Any value other than exactly N, including null, reads the imported
        // components.
        if (SoluminaUtils.stringEquals(showAsImported, "N")) {
            compoList = bomDao.selectAllMBomComponents(bomId, itemId,
                    whereClause);

        } else {
            compoList = bomDao.selectAllImportedMBomComponents(bomId, itemId,
                    whereClause);
        }
        if (compoList.size() != 0) {
            for (int i = 0; i < compoList.size(); i++) {
                // The rows returned by the DAO are changed in place and then added to the result
                // list, so the caller receives the same map objects.
                Map finalReturnMap = (Map) compoList.get(i);
                String latestCompBomId = (String) finalReturnMap
                        .get("LATEST_COMP_BOM_ID");
                String compPartNo = (String) finalReturnMap.get("PART_NO");
                String compPartChg = (String) finalReturnMap.get("PART_CHG");
                String partToDisp = "";
                // The display part number from the query is used only when the row has a latest
                // component BOM. Otherwise it is replaced by PART_NO.
                if (!StringUtils.isEmpty(latestCompBomId)) {
                    partToDisp = (String) finalReturnMap.get("PART_NO_DISP");

                }
                // An empty or null PART_NO_DISP also falls back to PART_NO, so the column is never
                // blank while the part number itself is present.
                if (!StringUtils.isEmpty(partToDisp)) {
                    finalReturnMap.put("PART_NO_DISP", partToDisp);
                } else {
                    finalReturnMap.put("PART_NO_DISP", compPartNo);
                }
                finalReturnMap.put("SHOW_AS_IMPORTED", showAsImported);
                finalReturnMap.put("EXTERNAL_PLM_NO", externalPlmNo);
                finalReturnList.add(finalReturnMap);

            }

        } else {
            // When there are no components, a single row is returned with every column key present
            // and set to null. The grid can then bind its columns, and the imported and PLM values
            // still reach the screen.
            Map compoMap = new HashMap();
            compoMap.put("PART_NO", null);
            compoMap.put("LINE_NO", null);
            compoMap.put("PART_CHG", null);
            compoMap.put("PART_TITLE", null);
            compoMap.put("UOM", null);
            compoMap.put("CHILD_ITEM_ID", null);
            compoMap.put("FIND_NO", null);
            compoMap.put("SERIAL_FLAG", null);
            compoMap.put("LOT_FLAG", null);
            compoMap.put("EXP_FLAG", null);
            compoMap.put("SPOOL_FLAG", null);
            compoMap.put("QTY", null);
            compoMap.put("PARENT_ITEM_ID", null);
            compoMap.put("ITEM_NOTES", null);
            compoMap.put("COMPONENT_PART_NO", null);
            compoMap.put("COMP_UNIT_TYPE", null);
            compoMap.put("EFF_FROM", null);
            compoMap.put("EFF_THRU", null);
            compoMap.put("EFF_FROM_DATE", null);
            compoMap.put("EFF_THRU_DATE", null);
            compoMap.put("BOM_COMP_ID", null);
            compoMap.put("VISUAL_FILE_LINK", null);
            compoMap.put("VISUAL_FILE_LINK_PATH", null);
            compoMap.put("UPDT_USERID", null);
            compoMap.put("TIME_STAMP", null);
            compoMap.put("UCF_MBOM_VCH1", null);
            compoMap.put("UCF_MBOM_VCH2", null);
            compoMap.put("UCF_MBOM_VCH3", null);
            compoMap.put("UCF_MBOM_VCH4", null);
            compoMap.put("UCF_MBOM_VCH5", null);
            compoMap.put("UCF_MBOM_VCH6", null);
            compoMap.put("UCF_MBOM_VCH7", null);
            compoMap.put("UCF_MBOM_VCH8", null);
            compoMap.put("UCF_MBOM_VCH9", null);
            compoMap.put("UCF_MBOM_VCH10", null);
            compoMap.put("UCF_MBOM_VCH11", null);
            compoMap.put("UCF_MBOM_VCH12", null);
            compoMap.put("UCF_MBOM_VCH13", null);
            compoMap.put("UCF_MBOM_VCH14", null);
            compoMap.put("UCF_MBOM_VCH15", null);
            compoMap.put("UCF_MBOM_NUM1", null);
            compoMap.put("UCF_MBOM_NUM2", null);
            compoMap.put("UCF_MBOM_NUM3", null);
            compoMap.put("UCF_MBOM_NUM4", null);
            compoMap.put("UCF_MBOM_NUM5", null);
            compoMap.put("UCF_MBOM_DATE1", null);
            compoMap.put("UCF_MBOM_DATE2", null);
            compoMap.put("UCF_MBOM_DATE3", null);
            compoMap.put("UCF_MBOM_DATE4", null);
            compoMap.put("UCF_MBOM_DATE5", null);
            compoMap.put("UCF_MBOM_FLAG1", null);
            compoMap.put("UCF_MBOM_FLAG2", null);
            compoMap.put("UCF_MBOM_FLAG3", null);
            compoMap.put("UCF_MBOM_FLAG4", null);
            compoMap.put("UCF_MBOM_FLAG5", null);
            compoMap.put("UCF_MBOM_VCH255_1", null);
            compoMap.put("UCF_MBOM_VCH255_2", null);
            compoMap.put("UCF_MBOM_VCH255_3", null);
            compoMap.put("UCF_MBOM_VCH4000_1", null);
            compoMap.put("UCF_MBOM_VCH4000_2", null);
            compoMap.put("OPT_DC1_FLAG", null);
            compoMap.put("OPT_DC2_FLAG", null);
            compoMap.put("OPT_DC3_FLAG", null);
            compoMap.put("OPT_DC4_FLAG", null);
            compoMap.put("ROGRAM", null);
            compoMap.put("ROJECT", null);
            compoMap.put("WORK_LOC", null);
            compoMap.put("PHANTOM_KIT_FLAG", null);
            compoMap.put("SECURITY_GROUP", null);
            compoMap.put("PART_NO_DISP", null);
            // Even the placeholder row carries the caller's imported flag and PLM number, matching
            // the real rows.
            compoMap.put("SHOW_AS_IMPORTED", showAsImported);
            compoMap.put("EXTERNAL_PLM_NO", externalPlmNo);
            compoMap.put("REF_DES_NAME", null);
            compoMap.put("CONFIG_NAME", null);

            finalReturnList.add(compoMap);
        }

        return finalReturnList;

    }

    /**
     * Run BOM components will generate the assemble text to show the entries of MBOM.
     *
     * @param itemId     the item ID
     * @param mBomChange the MBOM Change
     * @param mBomNumber the MBOM Number
     * @param bomId      the BOMID
     * @param itemNo     the item Number
     * @param itemRev    the item Revision
     * @param itemType   the item Type
     * @param bomType    the BOM type
     * @param bomSubtype the BOM subtype
     * @param bomRevDate the BOM RevDate
     * @param workLocation the work Location
     * @return resultList the result List
     */
    public List runBomComponentsAssembleText(String itemId, String mBomChange,
            String mBomNumber, String bomId, String itemNo, String itemRev,
            String itemType, String bomType, String bomSubtype,
            String bomRevDate, String workLocation) {

        ArrayList resultList = new ArrayList();
        StringBuffer mBomAssembleText = new StringBuffer();
        String udvParamValues = "";
        // Values are joined in without escaping, so a comma or equals sign inside any ID would
        // break the key=value list. The trailing comma is part of the expected format.
        udvParamValues = "ITEM_ID=" + itemId + ",MFG_BOM_CHG=" + mBomChange
                + ",BOM_NO=" + mBomNumber + ",BOM_ID=" + bomId + ",";
        String scopeQueryValues = "ITEM_NO=" + itemNo + ",ITEM_REV=" + itemRev
                + ",ITEM_TYPE=" + itemType + ",BOM_TYPE=" + bomType
                + ",BOM_SUBTYPE=" + bomSubtype + ",MFG_BOM_CHG=" + mBomChange
                + ",MBOM_REV_DATE=" + bomRevDate + ",";
        // WORK_LOC is added only when a location is given. An empty or null location leaves it out
        // of the scope values completely.
        if (StringUtils.isNotEmpty(workLocation)) {
            scopeQueryValues = scopeQueryValues + "WORK_LOC=" + workLocation
                    + ",";
        }
        // The text has a scope query line, a blank line, and then an embedded UDV image that
        // carries the BOM parameters. The closing parenthesis and the @UDV suffix are appended
        // below to finish the IMG tag.
        mBomAssembleText
                .append("<S=@REGULARTEXT>\n<M=ScopeQueryValues(" + scopeQueryValues
                        + ")>" + "\n" + "\n"
                        + "<IMG \"MFI_A7D0DF679D884278AF652BFE14A90025("
                        + udvParamValues);
        mBomAssembleText.append(").@UDV\">");
        // The result is always a single row, holding the identifying values plus ALL_TEXT.
        Map resultMap = new HashMap();
        resultMap.put("ITEM_ID", itemId);
        resultMap.put("MFG_BOM_CHG", mBomChange);
        resultMap.put("BOM_NO", mBomNumber);
        resultMap.put("ALL_TEXT", mBomAssembleText.toString());
        resultList.add(resultMap);

        return resultList;

    }

    /**
     * Insert EBom record.
     *
     * @param partNumber               parent part number
     * @param partChange               parent part change
     * @param engineeringPartNumber    engineering part number
     * @param engineeringPartChange    engineering part change
     * @param findNumber               find number
     * @param quantity                 quantity
     * @param dataSource               data source
     */
    public void insertEBom(String partNumber, String partChange,
            String engineeringPartNumber, String engineeringPartChange,
            String findNumber, Number quantity, String dataSource) {
        // Both engineering part fields are required before any other check runs.
        validator.checkMandatoryField("Engineering Part Number",
                engineeringPartNumber, "MFI_50007");
        validator.checkMandatoryField("Engineering Part Change",
                engineeringPartChange, "MFI_50008");
        String userName = ContextUtil.getUsername();
        // The privilege check runs after the mandatory field checks, so a user without the
        // privilege still gets field errors first.
        validator.checkUserPrivilege("PLG_AUTHORING");

        // A part cannot be its own EBOM component: the same number and change as the parent are
        // rejected. The checks are chained with else-if, so only the first failing rule is
        // reported.
        if (SoluminaUtils.stringEquals(engineeringPartNumber, partNumber) &&
                SoluminaUtils.stringEquals(engineeringPartChange, partChange)) {
            message.raiseError("MFI_50217");
        } else if (quantity == null) {
            message.raiseError("MFI_8E9E6EB8BEF1457185D17025CA5EA155");
        } else if (quantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }

        // Components cannot be added under a parent whose standard part flag is Y.
        boolean standardPartFlagExists = bomDao.selectStandardPartFlagExists(
                partNumber, partChange, "Y");
        if (standardPartFlagExists) {
            message.raiseError("MFI_82110");
        }

        // A duplicate EBOM line surfaces as a DataIntegrityViolationException and is reported as a
        // unique constraint message. The exception is logged only at debug level.
        try {
            bomDao.insertEBom(engineeringPartNumber, engineeringPartChange,
                    partNumber, partChange, findNumber, quantity, dataSource,
                    userName);
        } catch (DataIntegrityViolationException dive) {

            logger.debug(dive.getMessage(), dive);
            message.raiseError("ORA-00001");
        }
    }

    /**
     * Insert EBom Reference Designator record.
     *
     * @param partNumber                 parent part number
     * @param partChange                 parent part change
     * @param engineeringPartNumber      engineering part number
     * @param engineeringPartChange      engineering part change
     * @param referenceDesignator        reference Designator
     * @param referenceDesignatorQuantity reference Designator Quantity
     */
    public void insertReferenceDesignator(String partNumber,
            String partChange, String engineeringPartNumber,
            String engineeringPartChange, String referenceDesignator,
            Number referenceDesignatorQuantity) {
        validator.checkUserPrivilege("PLG_AUTHORING");
        // The designator must be non-empty and its quantity non-null before the numeric check,
        // because doubleValue below would fail on null.
        validator.checkIsEmpty(referenceDesignator, "MFI_1109");
        validator.checkIsNull(referenceDesignatorQuantity,
                "MFI_8AEB144809044D25A2B9499AEF8E8651");

        if (referenceDesignatorQuantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }
        // Both engineering part fields are checked here, after the quantity check, unlike
        // insertEBom, which checks them first.
        if (StringUtils.isEmpty(engineeringPartNumber)
                || StringUtils.isEmpty(engineeringPartChange)) {
            message.raiseError("MFI_1108");
        }

        // quantities[0] contains parent quantity
        // quantities[1] contains total reference designator quantity
        Number[] quantities = selectQuantities(engineeringPartNumber,
                engineeringPartChange, partNumber, partChange,
                referenceDesignator, referenceDesignatorQuantity, false);
        // The parent quantity is only ever raised, never lowered: when the summed reference
        // designator quantities exceed the EBOM line quantity, the line is set to that sum. For
        // example, a parent quantity of 4 with designators totalling 2 + 3 = 5 updates the line to
        // 5, while a total of 3 leaves it at 4. If either value is null, nothing changes.
        if (quantities[1] != null && quantities[0] != null
                && quantities[1].doubleValue() > quantities[0].doubleValue()) {
            bomDao.updateQuantity(quantities[1], engineeringPartNumber,
                    engineeringPartChange, partNumber, partChange);
        }
    }

    /**
     * Select Parent Quantity and total Reference Designator Quantity
     *
     * @param engineeringPartNumber     engineering part number
     * @param engineeringPartChange     engineering part change
     * @param partNumber                parent part number
     * @param partChange                parent part change
     * @param referenceDesignator       reference Designator
     * @param referenceDesignatorQuantity reference Designator quantity
     * @param isUpdate                  whether the reference designator is updated instead of inserted
     * @return                          EBOM parent quantity and EBOM reference Designator quantity
     */
    private Number[] selectQuantities(String engineeringPartNumber,
            String engineeringPartChange, String partNumber,
            String partChange, String referenceDesignator,
            Number referenceDesignatorQuantity, boolean isUpdate) {
        // The write must happen before the two selects below, so that the total reference
        // designator quantity already includes the row just inserted or updated.
        if (isUpdate) {
            bomDao.updateEBomReferenceDesignator(engineeringPartNumber,
                    engineeringPartChange, partNumber, partChange,
                    referenceDesignator, referenceDesignatorQuantity,
                    ContextUtil.getUsername());
        } else {
            // A duplicate designator surfaces as a DataIntegrityViolationException and is reported
            // through the same message key as a unique constraint violation, so the caller sees a
            // business error instead of the raw exception.
            try {
                bomDao.insertEBomReferenceDesignator(engineeringPartNumber,
                        engineeringPartChange, partNumber, partChange,
                        referenceDesignator, referenceDesignatorQuantity,
                        ContextUtil.getUsername());
            } catch (DataIntegrityViolationException se) {
                // ORA-00001 Error when reference Designator exists for insert
                logger.debug(se.getMessage(), se);
                message.raiseError("ORA-00001");
            }
        }
        Number parentQuantity = bomDao.selectEBomQuantity(
                engineeringPartNumber, engineeringPartChange, partNumber,
                partChange);
        // Part number and change are passed to this DAO call in the opposite order from
        // selectEBomQuantity above, so keep each argument order as the DAO method expects.
        Number totalReferenceDesignatorQuantity = bomDao
                .selectEBomTotalReferenceDesignatorQuantity(partNumber,
                        partChange, engineeringPartNumber,
                        engineeringPartChange);
        // Callers depend on this order: index 0 is the parent quantity and index 1 is the
        // designator total. Either value may be null.
        Number[] quantities = new Number[] { parentQuantity,
                totalReferenceDesignatorQuantity };
        return quantities;
    }

    /**
     * Insert an MBom record.
     *
     * @param itemId                    identifies product or assembly item number
     * @param manufacturingBomChange    manufacturing BOM change  number
     * @param engineeringPartNumber     engineering Part number
     * @param engineeringPartChange     engineering Part change
     * @param uom                       unit of measure number
     * @param partType                  specifies the part types
     * @param componentSerialFlag       corr Component Serial Flag
     * @param componentLotFlag          corr Component Lot Flag
     * @param spoolFlag                 corr Spool Flag
     * @param expirationFlag            corr Expiration Flag
     * @param optionalDataCollection1   indicates whether optional data collection 1 is included
     * @param optionalDataCollection2   indicates whether optional data collection 2 is included
     * @param optionalDataCollection3   indicates whether optional data collection 3 is included
     * @param optionalDataCollection4   indicates whether optional data collection 4 is included
     * @param UcfItemVch1               Ucf Component VchF1 value
     * @param UcfItemVch2               Ucf Component VchF2 value
     * @param UcfItemVch3               Ucf Component VchF3 value
     * @param UcfItemVch4               Ucf Component VchF4 value
     * @param UcfItemVch5               Ucf Component VchF5 value
     * @param UcfItemVch6               Ucf Component VchF6 value
     * @param UcfItemVch7               Ucf Component VchF7 value
     * @param UcfItemVch8               Ucf Component VchF8 value
     * @param UcfItemVch9               Ucf Component VchF9 value
     * @param UcfItemVch10              Ucf Component VchF10 value
     * @param UcfItemVch11              Ucf Component VchF11 value
     * @param UcfItemVch12              Ucf Component VchF12 value
     * @param UcfItemVch13              Ucf Component VchF13 value
     * @param UcfItemVch14              Ucf Component VchF14 value
     * @param UcfItemVch15              Ucf Component VchF15 value
     * @param UcfItemNum1               Ucf Component NumF1 value
     * @param UcfItemNum2               Ucf Component NumF2 value
     * @param UcfItemNum3               Ucf Component NumF3 value
     * @param UcfItemNum4               Ucf Component NumF4 value
     * @param UcfItemNum5               Ucf Component NumF5 value
     * @param UcfItemFlag1              Ucf Component FlagF1 value
     * @param UcfItemFlag2              Ucf Component FlagF2 value
     * @param UcfItemFlag3              Ucf Component FlagF3 value
     * @param UcfItemFlag4              Ucf Component FlagF4 value
     * @param UcfItemFlag5              Ucf Component FlagF5 value
     * @param UcfItemDate1              Ucf Component DateF1 value
     * @param UcfItemDate2              Ucf Component DateF2 value
     * @param UcfItemDate3              Ucf Component DateF3 value
     * @param UcfItemDate4              Ucf Component DateF4 value
     * @param UcfItemDate5              Ucf Component DateF5 value
     */
    public void insertMBom(String itemId, String manufacturingBomChange,
            String engineeringPartNumber, String engineeringPartChange,
            String uom, String partType, String componentSerialFlag,
            String componentLotFlag, String spoolFlag, String expirationFlag,
            String optionalDataCollection1, String optionalDataCollection2,
            String optionalDataCollection3, String optionalDataCollection4,
            String UcfItemVch1, String UcfItemVch2, String UcfItemVch3,
            String UcfItemVch4, String UcfItemVch5, String UcfItemVch6,
            String UcfItemVch7, String UcfItemVch8, String UcfItemVch9,
            String UcfItemVch10, String UcfItemVch11, String UcfItemVch12,
            String UcfItemVch13, String UcfItemVch14, String UcfItemVch15,
            Number UcfItemNum1, Number UcfItemNum2, Number UcfItemNum3,
            Number UcfItemNum4, Number UcfItemNum5, String UcfItemFlag1,
            String UcfItemFlag2, String UcfItemFlag3, String UcfItemFlag4,
            String UcfItemFlag5, java.util.Date UcfItemDate1,
            java.util.Date UcfItemDate2, java.util.Date UcfItemDate3,
            java.util.Date UcfItemDate4, java.util.Date UcfItemDate5) {
        insertMBom(itemId, manufacturingBomChange,
                engineeringPartNumber, engineeringPartChange, uom, partType,
                componentSerialFlag, componentLotFlag, spoolFlag,
                expirationFlag, optionalDataCollection1,
                optionalDataCollection2, optionalDataCollection3,
                optionalDataCollection4, UcfItemVch1, UcfItemVch2, UcfItemVch3,
                UcfItemVch4, UcfItemVch5, UcfItemVch6, UcfItemVch7,
                UcfItemVch8, UcfItemVch9, UcfItemVch10, UcfItemVch11,
                UcfItemVch12, UcfItemVch13, UcfItemVch14, UcfItemVch15,
                UcfItemNum1, UcfItemNum2, UcfItemNum3, UcfItemNum4,
                UcfItemNum5, UcfItemFlag1, UcfItemFlag2, UcfItemFlag3,
                UcfItemFlag4, UcfItemFlag5, UcfItemDate1, UcfItemDate2,
                UcfItemDate3, UcfItemDate4, UcfItemDate5);
    }

    /**
     * Modify an existing EBom record.
     *
     * @param partNumber              parent part number
     * @param partChange             parent part change
     * @param engineeringPartNumber   engineering part number
     * @param engineeringPartChange   engineering part change
     * @param findNumber              find number
     * @param quantity                quantity
     * @param dataSource              data source
     */
    public void updateEBom(String partNumber, String partChange,
            String engineeringPartNumber, String engineeringPartChange,
            String findNumber, Number quantity, String dataSource) {
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("PLG_AUTHORING");

        // Update applies the same quantity rules as insert, but it does not check the
        // self-reference or standard-part rules.
        if (quantity == null) {
            message.raiseError("MFI_8E9E6EB8BEF1457185D17025CA5EA155");
        } else if (quantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }

        bomDao.updateEBom(engineeringPartNumber, engineeringPartChange,
                partNumber, partChange, findNumber, quantity, dataSource,
                userName);
    }

    /**
     * Modify an existing EBom Reference Designator record.
     *
     * @param partNumber                 parent part number
     * @param partChange                 parent part change
     * @param engineeringPartNumber      engineering part number
     * @param engineeringPartChange      engineering part change
     * @param referenceDesignator        reference Designator
     * @param referenceDesignatorQuantity reference Designator quantity
     */
    public void updateReferenceDesignator(String partNumber,
            String partChange, String engineeringPartNumber,
            String engineeringPartChange, String referenceDesignator,
            Number referenceDesignatorQuantity) {
        validator.checkUserPrivilege("PLG_AUTHORING");
        // The update path does not require a non-empty designator, unlike the insert path.
        validator.checkIsNull(referenceDesignatorQuantity,
                "MFI_8AEB144809044D25A2B9499AEF8E8651");

        if (referenceDesignatorQuantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }

        // quantities[0] contains parent quantity
        // quantities[1] contains total reference designator quantity
        Number[] quantities = selectQuantities(engineeringPartNumber,
                engineeringPartChange, partNumber, partChange,
                referenceDesignator, referenceDesignatorQuantity, true);
        // This follows the same rule as the insert path: the EBOM quantity is raised to the
        // designator total only when that total is larger and both values are present. For
        // example, parent 2 and total 3 sets the line to 3.
        if (quantities[1] != null && quantities[0] != null
                && quantities[1].doubleValue() > quantities[0].doubleValue()) {
            bomDao.updateQuantity(quantities[1], engineeringPartNumber,
                    engineeringPartChange, partNumber, partChange);
        }
    }

    /**
     * Delete an existing EBom record.
     *
     * @param partNumber              parent part number
     * @param partChange              parent part change
     * @param engineeringPartNumber   engineering part number
     * @param engineeringPartChange   engineering part change
     */
    public void deleteEBom(String partNumber, String partChange,
            String engineeringPartNumber, String engineeringPartChange) {
        validator.checkUserPrivilege("PLG_AUTHORING");

        // Reference designators are removed before the EBOM line, so that no designator rows are
        // left pointing at a deleted parent line.
        bomDao.deleteEBomReferenceDesignator(partNumber, partChange,
                engineeringPartNumber, engineeringPartChange);

        bomDao.deleteEBom(engineeringPartNumber, engineeringPartChange,
                partNumber, partChange);
    }

    /**
     * Delete an existing EBom Reference Designator record.
     *
     * @param partNumber                parent part number
     * @param partChange                parent part change
     * @param engineeringPartNumber     engineering part number
     * @param engineeringPartChange     engineering part change
     * @param referenceDesignator       reference Designator
     */
    public void deleteEBomReferenceDesignator(String partNumber,
            String partChange, String engineeringPartNumber,
            String engineeringPartChange, String referenceDesignator) {
        validator.checkUserPrivilege("PLG_AUTHORING");

        // Here the engineering part comes first, unlike the four-argument overload used in
        // deleteEBom, and the trailing true selects the single-designator variant.
        bomDao.deleteEBomReferenceDesignator(engineeringPartNumber,
                engineeringPartChange, partNumber, partChange,
                referenceDesignator, true);
    }

    /**
     * Builds the text with the edit parts list link for an order operation.
     *
     * @param orderId                order ID
     * @param operationNumber        indicates operation number
     * @param operationKey           specifies Operation key number
     * @return String                the assembled text
     */
    public String editBomList(String orderId, String operationNumber,
            Number operationKey) {

        StringBuffer parameters = new StringBuffer();

        // STEP_NO is sent empty on purpose, so the scope covers the whole operation and no single
        // step.
        parameters
                .append("<M=ScopeQueryValues(")
                .append("ORDER_ID=" + orderId + ",")
                .append("OPER_NO=" + operationNumber + ",")

                .append("STEP_NO= )>\n");

        // The hot text shows the link label. The IMG that follows opens the UDV with the order and
        // operation key.
        parameters.append("<S=@HOTTEXT>   EDIT PARTS LIST  </S>\n");
        parameters
                .append("<IMG \"MFI_1002608(")
                .append("ORDER_ID=" + orderId)
                .append(",OPER_KEY=" + operationKey)
                .append(").@UDV\">\n");

        return parameters.toString();
    }

    public String assembleText(String orderLevel, String orderId,
            String operationNumber, String operationKey, String stepNumber,
            String stepKey, String lowNavLevel, String editMode) {

        return null;
    }

}
