package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {
    private IBomDao bomDao = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    protected Log logger = LogFactory.getLog(BomImpl.class);
    private IParameters parameters = null;

    public void insertMBom(String parentItemId,
                           String partNumber,
                           String partChange,
                           String manufacturingBomChange,
                           String parentManufacturingBomChange,
                           String findNumber,
                           Number quantity,
                           String dataSource,
                           String itemNotes) {
        // Shortest overload. Every user-defined field (UCF) is passed as null, and the call
        // delegates to the overload that takes bomId and bomLineId, with both also null.
        insertMBom(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, findNumber,
                quantity, dataSource, itemNotes, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void insertMBom(String parentItemId,
                           String partNumber,
                           String partChange,
                           String manufacturingBomChange,
                           String parentManufacturingBomChange,
                           String findNumber,
                           Number quantity,
                           String dataSource,
                           String itemNotes,
                           String ucfMbomVch1,
                           String ucfMbomVch2,
                           String ucfMbomVch3,
                           String ucfMbomVch4,
                           String ucfMbomVch5,
                           String ucfMbomVch6,
                           String ucfMbomVch7,
                           String ucfMbomVch8,
                           String ucfMbomVch9,
                           String ucfMbomVch10,
                           String ucfMbomVch11,
                           String ucfMbomVch12,
                           String ucfMbomVch13,
                           String ucfMbomVch14,
                           String ucfMbomVch15,
                           Number ucfMbomNum1,
                           Number ucfMbomNum2,
                           Number ucfMbomNum3,
                           Number ucfMbomNum4,
                           Number ucfMbomNum5,
                           String ucfMbomFlag1,
                           String ucfMbomFlag2,
                           String ucfMbomFlag3,
                           String ucfMbomFlag4,
                           String ucfMbomFlag5,
                           Date ucfMbomDate1,
                           Date ucfMbomDate2,
                           Date ucfMbomDate3,
                           Date ucfMbomDate4,
                           Date ucfMbomDate5) {
        // Adds null bomId and bomLineId and forwards to the next overload.
        insertMBom(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, findNumber,
                quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6,
                ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14,
                ucfMbomVch15, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2,
                ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
                null, null);
    }

    public void insertMBom(String parentItemId,
                           String partNumber,
                           String partChange,
                           String manufacturingBomChange,
                           String parentManufacturingBomChange,
                           String findNumber,
                           Number quantity,
                           String dataSource,
                           String itemNotes,
                           String ucfMbomVch1,
                           String ucfMbomVch2,
                           String ucfMbomVch3,
                           String ucfMbomVch4,
                           String ucfMbomVch5,
                           String ucfMbomVch6,
                           String ucfMbomVch7,
                           String ucfMbomVch8,
                           String ucfMbomVch9,
                           String ucfMbomVch10,
                           String ucfMbomVch11,
                           String ucfMbomVch12,
                           String ucfMbomVch13,
                           String ucfMbomVch14,
                           String ucfMbomVch15,
                           Number ucfMbomNum1,
                           Number ucfMbomNum2,
                           Number ucfMbomNum3,
                           Number ucfMbomNum4,
                           Number ucfMbomNum5,
                           String ucfMbomFlag1,
                           String ucfMbomFlag2,
                           String ucfMbomFlag3,
                           String ucfMbomFlag4,
                           String ucfMbomFlag5,
                           Date ucfMbomDate1,
                           Date ucfMbomDate2,
                           Date ucfMbomDate3,
                           Date ucfMbomDate4,
                           Date ucfMbomDate5,
                           String bomId,
                           String bomLineId) {
        // Inserts directly with no effectivity and no parent/child BOM numbers. The VCH255/VCH4000
        // fields and the line attributes are passed as null, and the stock unit of measure is
        // fixed to "EA".
        insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange,
                null, null, findNumber, quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
                ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
                ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, null, null, null, null, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3,
                ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1,
                ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, bomId, bomLineId, "EA");
    }

    public void insertMBomComponentPre(String parentItemId,
                                       String partNumber,
                                       String partChange,
                                       String manufacturingBomChange,
                                       String parentManufacturingBomChange,
                                       String parentBomNumber,
                                       String bomNumber,
                                       String findNumber,
                                       Number quantity,
                                       String dataSource,
                                       String itemNotes,
                                       String ucfMbomVch1,
                                       String ucfMbomVch2,
                                       String ucfMbomVch3,
                                       String ucfMbomVch4,
                                       String ucfMbomVch5,
                                       String ucfMbomVch6,
                                       String ucfMbomVch7,
                                       String ucfMbomVch8,
                                       String ucfMbomVch9,
                                       String ucfMbomVch10,
                                       String ucfMbomVch11,
                                       String ucfMbomVch12,
                                       String ucfMbomVch13,
                                       String ucfMbomVch14,
                                       String ucfMbomVch15,
                                       Number ucfMbomNum1,
                                       Number ucfMbomNum2,
                                       Number ucfMbomNum3,
                                       Number ucfMbomNum4,
                                       Number ucfMbomNum5,
                                       String ucfMbomFlag1,
                                       String ucfMbomFlag2,
                                       String ucfMbomFlag3,
                                       String ucfMbomFlag4,
                                       String ucfMbomFlag5,
                                       Date ucfMbomDate1,
                                       Date ucfMbomDate2,
                                       Date ucfMbomDate3,
                                       Date ucfMbomDate4,
                                       Date ucfMbomDate5,
                                       String effectivityType) {
        // Forwards with null for the three VCH255 and two VCH4000 fields.
        insertMBomComponentPre(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange,
                parentBomNumber, bomNumber, findNumber, quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2,
                ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, null, null, null, null, ucfMbomNum1,
                ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType);
    }

    public void insertMBomComponentPre(String parentItemId,
                                       String partNumber,
                                       String partChange,
                                       String manufacturingBomChange,
                                       String parentManufacturingBomChange,
                                       String parentBomNumber,
                                       String bomNumber,
                                       String findNumber,
                                       Number quantity,
                                       String dataSource,
                                       String itemNotes,
                                       String ucfMbomVch1,
                                       String ucfMbomVch2,
                                       String ucfMbomVch3,
                                       String ucfMbomVch4,
                                       String ucfMbomVch5,
                                       String ucfMbomVch6,
                                       String ucfMbomVch7,
                                       String ucfMbomVch8,
                                       String ucfMbomVch9,
                                       String ucfMbomVch10,
                                       String ucfMbomVch11,
                                       String ucfMbomVch12,
                                       String ucfMbomVch13,
                                       String ucfMbomVch14,
                                       String ucfMbomVch15,
                                       String ucfMbomVch2551,
                                       String ucfMbomVch2552,
                                       String ucfMbomVch2553,
                                       String ucfMbomVch40001,
                                       String ucfMbomVch40002,
                                       Number ucfMbomNum1,
                                       Number ucfMbomNum2,
                                       Number ucfMbomNum3,
                                       Number ucfMbomNum4,
                                       Number ucfMbomNum5,
                                       String ucfMbomFlag1,
                                       String ucfMbomFlag2,
                                       String ucfMbomFlag3,
                                       String ucfMbomFlag4,
                                       String ucfMbomFlag5,
                                       Date ucfMbomDate1,
                                       Date ucfMbomDate2,
                                       Date ucfMbomDate3,
                                       Date ucfMbomDate4,
                                       Date ucfMbomDate5,
                                       String effectivityType) {
        // Forwards with null for the serial, lot, exp, spool, line, phantom, opt-DC, program,
        // project, work location, BOM id, line number, BOM line id and unit of measure arguments.
        // This means bomId is always null from this path, so the BOM type lookup in the full
        // overload runs with a null id.
        insertMBomComponentPre(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange,
                parentBomNumber, bomNumber, findNumber, quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2,
                ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552,
                ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1,ucfMbomNum2, ucfMbomNum3, ucfMbomNum4,
                ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1,
                ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Full form of the component insert. It first validates the parent item and, for Part List
     * BOMs, rejects duplicate parts. It then either inserts directly (no effectivity type) or
     * checks effectivity against the BOM's phantom-kit flag and opens the UDV with every value.
     */
    public void insertMBomComponentPre(String parentItemId,
                                       String partNumber,
                                       String partChange,
                                       String manufacturingBomChange,
                                       String parentManufacturingBomChange,
                                       String parentBomNumber,
                                       String bomNumber,
                                       String findNumber,
                                       Number quantity,
                                       String dataSource,
                                       String itemNotes,
                                       String ucfMbomVch1,
                                       String ucfMbomVch2,
                                       String ucfMbomVch3,
                                       String ucfMbomVch4,
                                       String ucfMbomVch5,
                                       String ucfMbomVch6,
                                       String ucfMbomVch7,
                                       String ucfMbomVch8,
                                       String ucfMbomVch9,
                                       String ucfMbomVch10,
                                       String ucfMbomVch11,
                                       String ucfMbomVch12,
                                       String ucfMbomVch13,
                                       String ucfMbomVch14,
                                       String ucfMbomVch15,
                                       String ucfMbomVch2551,
                                       String ucfMbomVch2552,
                                       String ucfMbomVch2553,
                                       String ucfMbomVch40001,
                                       String ucfMbomVch40002,
                                       Number ucfMbomNum1,
                                       Number ucfMbomNum2,
                                       Number ucfMbomNum3,
                                       Number ucfMbomNum4,
                                       Number ucfMbomNum5,
                                       String ucfMbomFlag1,
                                       String ucfMbomFlag2,
                                       String ucfMbomFlag3,
                                       String ucfMbomFlag4,
                                       String ucfMbomFlag5,
                                       Date ucfMbomDate1,
                                       Date ucfMbomDate2,
                                       Date ucfMbomDate3,
                                       Date ucfMbomDate4,
                                       Date ucfMbomDate5,
                                       String effectivityType,
                                       String serialFlag,
                                       String lotFlag,
                                       String expFlag,
                                       String spoolFlag,
                                       String bomLineNumber,
                                       String phantomKit,
                                       String optDc1Flag,
                                       String optDc2Flag,
                                       String optDc3Flag,
                                       String optDc4Flag,
                                       String program,
                                       String project,
                                       String workLocation,
                                       String bomId,
                                       String lineNo,
                                       String bomLineId,
                                       String uom) {
        // The parent item is mandatory and is checked before any lookup, so a missing item fails
        // before the DAO is touched.
        this.validator.checkMandatoryField("Item", parentItemId);

        // only raise an error if parent alternate is a Part List.
        String bomType = this.bomDao.selectMBomRevisionBomType(bomId);
        // Only a Part List alternate (case-insensitive "PLIST") rejects a component part that
        // already exists on the BOM; other BOM types allow the same part more than once. A null
        // bomType never matches.
        if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
            raiseErrorIfComponentPartExists(partNumber, partChange, bomId);
        }
        // An empty effectivity type inserts the component at once with source "MBOM_COMPONENT".
        // Any other value goes through the phantom-kit check and the UDV screen instead.
        if (StringUtils.isEmpty(effectivityType)) {
            insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange,
                    parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity,
                    dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
                    ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
                    ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2,
                    ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                    ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, null,
                    null, null, null, lineNo, "MBOM_COMPONENT", serialFlag, lotFlag,
                    expFlag, spoolFlag, bomLineNumber, phantomKit, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program,
                    project, workLocation, bomId, bomLineId, uom);
        } else {
            // Starts empty so that, if the lookup fails and raiseError returns, the phantom check
            // below sees no "Y" and does not raise.
            String bomPhantomFlag = "";
            // Do a quick query to see if bom header item is a phantom kit or not
            try {
                // A missing BOM revision for this item and BOM id raises MFI_50100 with the part
                // number. The exception is logged at debug level only.
                Map bomInformationMap = bomDao.selectMbomRevisionInformation(parentItemId, bomId);
                bomPhantomFlag = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
            } catch (EmptyResultDataAccessException erdae) {
                logger.debug(erdae.getMessage(), erdae);
                this.message.raiseError("MFI_50100", partNumber);
            }
            // This is here to check to see if the component is trying to put an Effectivity associated
            // with it even though the BOM has the Phantom Kit Flag associated with it.  If the BOM has the
            // phantom flag, only date effectivity is allowed.
            checkCompEffIsOkWithBomPhantomFlag(effectivityType, bomPhantomFlag);

            // Dates are converted to localized date-time text up front; a null date keeps the
            // empty string so its key is still written with no value.
            String ucfMbomDate1String = "";
            String ucfMbomDate2String = "";
            String ucfMbomDate3String = "";
            String ucfMbomDate4String = "";
            String ucfMbomDate5String = "";
            if (ucfMbomDate1 != null) {
                ucfMbomDate1String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate1);
            }
            if (ucfMbomDate2 != null) {
                ucfMbomDate2String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate2);
            }
            if (ucfMbomDate3 != null) {
                ucfMbomDate3String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate3);
            }
            if (ucfMbomDate4 != null) {
                ucfMbomDate4String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate4);
            }
            if (ucfMbomDate5 != null) {
                ucfMbomDate5String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate5);
            }
            // This local variable shadows the parameters field for the rest of this block.
            StringBuffer parameters = new StringBuffer();
            // Builds a comma-separated KEY=value list for the UDV. Keys must match the names the
            // screen reads, so renaming one here silently drops that value. Most values go through
            // wrapUtils.wrapValue; the rest go through wrapObject.
            parameters.append("ITEM_ID=" + wrapUtils.wrapValue(parentItemId))
                    .append(",COMPONENT_PART_NO=" + wrapUtils.wrapValue(partNumber))
                    .append(",PART_CHG=" + wrapUtils.wrapValue(partChange))
                    .append(",CHILD_MFG_BOM_CHG=" + wrapUtils.wrapValue(manufacturingBomChange))
                    .append(",MFG_BOM_CHG=" + wrapUtils.wrapValue(parentManufacturingBomChange))
                    .append(",FIND_NO=" + wrapUtils.wrapValue(findNumber))
                    .append(",QTY=" + quantity)
                    .append(",DATASOURCE=" + wrapUtils.wrapValue(dataSource))
                    .append(",ITEM_NOTES=" + wrapUtils.wrapValue(itemNotes))
                    .append(",UNIT_TYPE=" + wrapUtils.wrapValue(effectivityType))
                    .append(",UCF_MBOM_VCH1=" + wrapUtils.wrapValue(ucfMbomVch1))
                    .append(",UCF_MBOM_VCH2=" + wrapUtils.wrapValue(ucfMbomVch2))
                    .append(",UCF_MBOM_VCH3=" + wrapUtils.wrapValue(ucfMbomVch3))
                    .append(",UCF_MBOM_VCH4=" + wrapUtils.wrapValue(ucfMbomVch4))
                    .append(",UCF_MBOM_VCH5=" + wrapUtils.wrapValue(ucfMbomVch5))
                    .append(",UCF_MBOM_VCH6=" + wrapUtils.wrapValue(ucfMbomVch6))
                    .append(",UCF_MBOM_VCH7=" + wrapUtils.wrapValue(ucfMbomVch7))
                    .append(",UCF_MBOM_VCH8=" + wrapUtils.wrapValue(ucfMbomVch8))
                    .append(",UCF_MBOM_VCH9=" + wrapUtils.wrapValue(ucfMbomVch9))
                    .append(",UCF_MBOM_VCH10=" + wrapUtils.wrapValue(ucfMbomVch10))
                    .append(",UCF_MBOM_VCH11=" + wrapUtils.wrapValue(ucfMbomVch11))
                    .append(",UCF_MBOM_VCH12=" + wrapUtils.wrapValue(ucfMbomVch12))
                    .append(",UCF_MBOM_VCH13=" + wrapUtils.wrapValue(ucfMbomVch13))
                    .append(",UCF_MBOM_VCH14=" + wrapUtils.wrapValue(ucfMbomVch14))
                    .append(",UCF_MBOM_VCH15=" + wrapUtils.wrapValue(ucfMbomVch15))
                    .append(",UCF_MBOM_VCH255_1=" + wrapUtils.wrapValue(ucfMbomVch2551))
                    .append(",UCF_MBOM_VCH255_2=" + wrapUtils.wrapValue(ucfMbomVch2552))
                    .append(",UCF_MBOM_VCH255_3=" + wrapUtils.wrapValue(ucfMbomVch2553))
                    .append(",UCF_MBOM_VCH4000_1=" + wrapUtils.wrapValue(ucfMbomVch40001))
                    .append(",UCF_MBOM_VCH4000_2=" + wrapUtils.wrapValue(ucfMbomVch40002))
                    .append(",UCF_MBOM_NUM1=" + wrapUtils.wrapValue(ucfMbomNum1))
                    .append(",UCF_MBOM_NUM2=" + wrapUtils.wrapValue(ucfMbomNum2))
                    .append(",UCF_MBOM_NUM3=" + wrapUtils.wrapValue(ucfMbomNum3))
                    .append(",UCF_MBOM_NUM4=" + wrapUtils.wrapValue(ucfMbomNum4))
                    .append(",UCF_MBOM_NUM5=" + wrapUtils.wrapValue(ucfMbomNum5))
                    .append(",UCF_MBOM_FLAG1=" + wrapUtils.wrapValue(ucfMbomFlag1))
                    .append(",UCF_MBOM_FLAG2=" + wrapUtils.wrapValue(ucfMbomFlag2))
                    .append(",UCF_MBOM_FLAG3=" + wrapUtils.wrapValue(ucfMbomFlag3))
                    .append(",UCF_MBOM_FLAG4=" + wrapUtils.wrapValue(ucfMbomFlag4))
                    .append(",UCF_MBOM_FLAG5=" + wrapUtils.wrapValue(ucfMbomFlag5))
                    .append(",UCF_MBOM_DATE1=" + ucfMbomDate1String)
                    .append(",UCF_MBOM_DATE2=" + ucfMbomDate2String)
                    .append(",UCF_MBOM_DATE3=" + ucfMbomDate3String)
                    .append(",UCF_MBOM_DATE4=" + ucfMbomDate4String)
                    .append(",UCF_MBOM_DATE5=" + ucfMbomDate5String)
                    .append(",BOM_NO=" + wrapUtils.wrapValue(parentBomNumber))
                    .append(",CHILD_BOM_NO=" + wrapUtils.wrapValue(bomNumber))
                    .append(",SERIAL_FLAG=" + wrapObject(serialFlag))
                    .append(",LOT_FLAG=" + wrapObject(lotFlag))
                    .append(",EXP_FLAG=" + wrapObject(expFlag))
                    .append(",SPOOL_FLAG=" + wrapObject(spoolFlag))
                    .append(",PHANTOM_KIT_FLAG=" + wrapObject(phantomKit))
                    .append(",BOM_LINE_NO=" + wrapObject(bomLineNumber))
                    .append(",OPT_DC1_FLAG=" + wrapObject(optDc1Flag))
                    .append(",OPT_DC2_FLAG=" + wrapObject(optDc2Flag))
                    .append(",OPT_DC3_FLAG=" + wrapObject(optDc3Flag))
                    .append(",OPT_DC4_FLAG=" + wrapObject(optDc4Flag))
                    .append(",PROGRAM=" + wrapObject(program))
                    .append(",PROJECT=" + wrapObject(project))
                    .append(",WORK_LOC=" + wrapObject(workLocation))
                    .append(",BOM_ID=" + wrapObject(bomId))
                    .append(",BOM_LINO_NO=" + wrapObject(lineNo))
                    .append(",BOM_LINE_ID=" + wrapObject(bomLineId))
                    .append(",STOCK_UOM=" + wrapObject(uom));

            // With a non-empty effectivity type nothing is inserted directly; the row is handed to
            // a UDV screen via showUdv with the "Insert" action, so persisting depends on what
            // that screen does with the parameter string.
            this.event.showUdv("MFI_DFD4D8C9D79F48F98B4163438776DD23",
                    "Insert",
                    LanguageUtils.getMessage("insert.update.mfg.bom.component"),
                    null,
                    parameters.toString());
        }
    }

    /**
     * Raises an error only when all three hold: an effectivity type is given, the BOM phantom flag
     * is exactly "Y", and the type is not "DATE". For example, type "SERIAL" with flag "Y" fails;
     * type "DATE" with flag "Y" passes; any type with flag "N" or null passes.
     */
    protected void checkCompEffIsOkWithBomPhantomFlag(String effectivityType, String bomPhantomFlag) {
        if (StringUtils.isNotEmpty(effectivityType) && SoluminaUtils.stringEquals(bomPhantomFlag, "Y") && !SoluminaUtils.stringEquals(effectivityType, "DATE")) {
            this.message.raiseError("MFI_56B2D99662A74B5B9A7F6355C39615F7");
        }
    }
}
