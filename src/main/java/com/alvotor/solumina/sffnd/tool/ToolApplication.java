/*
 * Manages tool master records keyed by tool number and change: inserting, updating, copying,
 * deleting and describing them, and starting the days-based calibration status update for tool
 * serials. The many public overloads all end in a few core methods: updateTool, updateToolItem,
 * insertToolItem, insertOrUpdateToolItem and copyTool. Each core method clears a calibration
 * frequency whose flag is N, then runs the inherited validateTool check, and all but
 * insertOrUpdateToolItem also run the injected ToolValidator. Reads and writes then go through the
 * injected IToolDao. Updates load the stored Tool, merge a freshly built Tool into it, stamp last
 * action and user, save, and then call updateStepTools and updateOperTools. Both toolDao and
 * toolValidator must be set through their setters before these methods run.
 */
package com.alvotor.solumina.sffnd.tool;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.application.ITool;
import com.alvotor.solumina.sffnd.application.impl.ToolImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Extends ToolImpl and implements ITool. It uses ToolImpl's message, validator and sffndToolDao
 * members and its validateTool check alongside its own injected DAO and validator.
 */
public class ToolApplication extends ToolImpl implements ITool {

    /**
     * Data access for Tool records; it stays null until setToolDao is called, so every tool read
     * or write here fails with NullPointerException before injection.
     */
    private IToolDao toolDao = null;
    /**
     * Object-level validator applied to each assembled Tool after the field-level calibration
     * check; injected by setToolValidator.
     */
    private ToolValidator toolValidator = null;
    /**
     * Protected so subclasses can share it; it is also exposed through getLogger.
     */
    protected Log logger = LogFactory.getLog(ToolApplication.class);

    /**
     * Deletes the indicated tool from the database. If the tool is still referenced, it is marked obsolete instead.
     */
    @Override
    public void deleteTool(String toolNo, String toolChg) {
        // Looked up by exact number and change; when nothing is found the method returns without
        // any error or message.
        Tool tool = toolDao.selectTool(toolNo, toolChg);
        if (tool != null) {
            // A tool that still has serials raises MFI_87858 through the inherited message helper
            // before any delete is attempted.
            if (tool.hasSerials()) {
                message.raiseError("MFI_87858");
            }
            // Set before the delete attempt, so the obsolete fallback below also saves the record
            // with last action DELETED.
            tool.setLastAction("DELETED");
            try {
                toolDao.deleteTool(tool);
            } catch (DataIntegrityViolationException fkConstraint) {
                tool.setObsolete(true);
                // Timestamp and user are stamped by hand here, while the other save paths in this
                // class set only the user.
                tool.setUpdateTimestamp(new Date());
                tool.setUpdateUserId(ContextUtil.getUsername());
                toolDao.saveTool(tool);
                logger.debug(fkConstraint.getMessage());
                // Informs the user about the obsolete fallback instead of raising an error, so the
                // call ends normally.
                message.showMessage("MFI_53688");
            }
        }
    }

    @Override
    public void insertToolTypeDef(String toolTypeString, String toolTypeDesc) {

    }

    @Override
    public void deleteToolTypeDef(String toolTypeString) {

    }

    @Override
    public void updateToolTypeDef(String toolTypeString, String toolTypeDesc, String obsoleteRecordFlag) {

    }

    @Override
    public void updateTool(String toolNo, String toolChg, String toolType, String toolTitle, String obsoleteRecordFlag, String ucfToolVch1, String ucfToolVch2,
            String ucfToolVch3, String ucfToolFlag1, Double ucfToolNum1, Date ucfToolDate1, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
            Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Delegates to the core updateTool with identity, title, obsolete flag and calibration
        // arguments only.
        updateTool(toolNo, toolChg, toolType, toolTitle, obsoleteRecordFlag, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq,
                toolCalibrationUsesFreq);

    }

    @Override
    public void updateTool(String toolNo, String toolChg, String toolType, String toolTitle, String obsoleteRecordFlag, String ucfToolVch1, String ucfToolVch2,
            String ucfToolVch3, String ucfToolFlag1, Double ucfToolNum1, Date ucfToolDate1, String ucfToolVch4, String ucfToolVch5, String ucfToolVch6, String ucfToolVch7,
            String ucfToolVch8, String ucfToolVch9, String ucfToolVch10, String ucfToolVch11, String ucfToolVch12, String ucfToolVch13, String ucfToolVch14, String ucfToolVch15,
            String ucfToolFlag2, String ucfToolFlag3, String ucfToolFlag4, String ucfToolFlag5, Double ucfToolNum2, Double ucfToolNum3, Double ucfToolNum4, Double ucfToolNum5,
            Date ucfToolDate2, Date ucfToolDate3, Date ucfToolDate4, Date ucfToolDate5, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
            Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Same delegation as the shorter variant: only identity, title, obsolete flag and
        // calibration values reach the core update.
        updateTool(toolNo, toolChg, toolType, toolTitle, obsoleteRecordFlag, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq,
                toolCalibrationUsesFreq);
    }

    /**
     * Core update; the tool type argument becomes the item subtype. All three calibration flags
     * must be non-null, since equals is called on each.
     */
    public void updateTool(String toolNo, String toolChg, String toolItemSubtype, String toolTitle, String obsoleteRecordFlag, String toolCalibrateDays, String toolCalibrateHours,
            String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Only a flag of exactly N clears its frequency: days flag N with frequency 30 passes null
        // onward, while Y or lowercase n keeps 30.
        if (toolCalibrateDays.equals("N")) {
            toolCalibrationDaysFreq = null;
        }
        if (toolCalibrateHours.equals("N")) {
            toolCalibrationHoursFreq = null;
        }
        if (toolCalibrateUses.equals("N")) {
            toolCalibrationUsesFreq = null;
        }
        // Runs before the stored record is read, so calibration errors are reported even for a
        // number and change that do not exist.
        validateTool(toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
        // Transient Tool holding the requested values; obsolete is true only for the exact string
        // Y, so null or lowercase y means not obsolete.
        Tool tool = new Tool(toolNo, toolChg, toolItemSubtype, toolTitle, null, null, "Y".equals(obsoleteRecordFlag), toolCalibrateDays, toolCalibrateHours, toolCalibrateUses,
                toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);

        // The assembled object is checked after the field-level calibration check, so both must
        // pass before the stored record is touched.
        toolValidator.validate(tool);

        Tool toolToUpdate = toolDao.selectTool(toolNo, toolChg);
        if (toolToUpdate != null) {
            toolToUpdate.updateWithValuesFrom(tool);
            toolToUpdate.setLastAction("UPDATED");
            toolToUpdate.setUpdateUserId(ContextUtil.getUsername());
            toolDao.saveTool(toolToUpdate);
            // These two calls run after saveTool and receive the merged tool, so they see the
            // updated values.
            toolDao.updateStepTools(toolToUpdate);
            toolDao.updateOperTools(toolToUpdate);
        } else {
            // No stored tool for this number and change raises MFI_20381 and nothing is saved.
            message.raiseError("MFI_20381");
        }
    }

     public void updateToolItem(String toolNo, String toolChg, String tooltype, String toolTitle, String obsoleteFlag) {
         // Supplies N for all three calibration flags and null for every frequency, so the update
         // writes no calibration settings.
         updateToolItem(toolNo, toolChg, tooltype, toolTitle, obsoleteFlag, "N", "N", "N", null, null, null);
     }
    
     /**
      * Updates the tool master item of item type TOOL with new values.
      */
    public void updateToolItem(String toolNo, String toolChg, String toolType, String toolTitle, String obsoleteFlag, String toolCalibrateDays, String toolCalibrateHours,
            String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Fixes the item type to TOOL; the tool type argument becomes the item subtype.
        updateToolItem(toolNo, toolChg, "TOOL", toolType, toolTitle, obsoleteFlag, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq,
                toolCalibrationUsesFreq);
    }

    public void updateToolItem(String itemNo, String itemRev, String itemType, String itemSubtype, String itemTitle, String obsoleteFlag, String toolCalibrateDays, String toolCalibrateHours,
            String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Unlike updateTool, the record is read first, so an unknown number and change raises
        // MFI_20381 before any calibration or validator check runs.
        Tool toolToUpdate = toolDao.selectTool(itemNo, itemRev);
        if (toolToUpdate != null) {
            if (toolCalibrateDays.equals("N")) {
                toolCalibrationDaysFreq = null;
            }
            if (toolCalibrateHours.equals("N")) {
                toolCalibrationHoursFreq = null;
            }
            if (toolCalibrateUses.equals("N")) {
                toolCalibrationUsesFreq = null;
            }
            validateTool(toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
            // This Tool carries the item type as well as the subtype, unlike the one built in
            // updateTool.
            Tool tool = new Tool(itemNo, itemRev, itemType, itemSubtype, itemTitle, null, null, "Y".equals(obsoleteFlag), toolCalibrateDays, toolCalibrateHours, toolCalibrateUses,
                    toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
            toolValidator.validate(tool);
            toolToUpdate.updateWithValuesFrom(tool);
            toolToUpdate.setLastAction("UPDATED");
            toolToUpdate.setUpdateUserId(ContextUtil.getUsername());
            toolDao.saveTool(toolToUpdate);
            toolDao.updateStepTools(toolToUpdate);
            toolDao.updateOperTools(toolToUpdate);
        } else {
            message.raiseError("MFI_20381");
        }
    }

    @Override
    public void insertTool(String toolNo, String toolChg, String toolType, String toolTitle, String ucfToolVch1, String ucfToolVch2, String ucfToolVch3, String ucfToolFlag1,
            Double ucfToolNum1, Date ucfToolDate1, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses, Integer toolCalibrationDaysFreq,
            Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Delegates to the ten-argument insertTool, which supplies a null security group.
        insertTool(toolNo, toolChg, toolType, toolTitle, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);

    }

    @Override
    public void insertTool(String toolNo, String toolChg, String toolType, String toolTitle, String ucfToolVch1, String ucfToolVch2, String ucfToolVch3, String ucfToolFlag1,
            Double ucfToolNum1, Date ucfToolDate1, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses, Integer toolCalibrationDaysFreq,
            Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq, String securityGroup) {
        // Keeps the caller's security group by delegating to the eleven-argument insertTool.
        insertTool(toolNo, toolChg, toolType, toolTitle, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq,
                securityGroup);

    }

    @Override
    public void insertTool(String toolNo, String toolChg, String toolType, String toolTitle, String ucfToolVch1, String ucfToolVch2, String ucfToolVch3, String ucfToolFlag1,
            Double ucfToolNum1, Date ucfToolDate1, String ucfToolVch4, String ucfToolVch5, String ucfToolVch6, String ucfToolVch7, String ucfToolVch8, String ucfToolVch9,
            String ucfToolVch10, String ucfToolVch11, String ucfToolVch12, String ucfToolVch13, String ucfToolVch14, String ucfToolVch15, String ucfToolFlag2, String ucfToolFlag3,
            String ucfToolFlag4, String ucfToolFlag5, Double ucfToolNum2, Double ucfToolNum3, Double ucfToolNum4, Double ucfToolNum5, Date ucfToolDate2, Date ucfToolDate3, Date ucfToolDate4,
            Date ucfToolDate5, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq,
            Integer toolCalibrationUsesFreq) {
        // Delegates to the ten-argument insertTool, so the new tool gets a null security group.
        insertTool(toolNo, toolChg, toolType, toolTitle, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
    }

    public void insertTool(String toolNo, String toolChg, String toolItemSubtype, String toolTitle, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
            Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Passes a null security group to the full insert.
        insertTool(toolNo, toolChg, toolItemSubtype, toolTitle, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq,
                null);
    }

    public void insertTool(String toolNo, String toolChg, String toolItemSubtype, String toolTitle, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
            Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq, String securityGroup) {
        // Fixes the item type to TOOL with the tool type as subtype; duplicate checking and saving
        // happen in insertToolItem.
        insertToolItem(toolNo, toolChg, "TOOL", toolItemSubtype, toolTitle, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq,
                toolCalibrationUsesFreq, securityGroup);
    }

    /**
     * Insert a new tool item record on the Tool Master table of the specified type.
     */
    @Override
    public void insertToolItem(String itemNo, String itemRev, String itemType, String itemSubtype, String itemTitle, String toolCalibrateDays, String toolCalibrateHours,
            String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq, String securityGroup) {
        // Same N rule as the update paths: a frequency survives only when its flag is not exactly
        // N; the flags must be non-null.
        if (toolCalibrateDays.equals("N")) {
            toolCalibrationDaysFreq = null;
        }
        if (toolCalibrateHours.equals("N")) {
            toolCalibrationHoursFreq = null;
        }
        if (toolCalibrateUses.equals("N")) {
            toolCalibrationUsesFreq = null;
        }
        validateTool(toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
        // New items always start non-obsolete and carry the given security group.
        Tool tool = new Tool(itemNo, itemRev, itemType, itemSubtype, itemTitle, null, null, false, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq,
                toolCalibrationHoursFreq, toolCalibrationUsesFreq, securityGroup);
        toolValidator.validate(tool);
        // Existing matches come from selectToolInsensitive on the new Tool; only a null or empty
        // result allows the insert.
        List list = toolDao.selectToolInsensitive(tool);
        if (list != null && list.size() > 0) {
            Tool preExistingTool = (Tool) list.get(0);
            // Exactly one match that is obsolete raises MFI_52985, and any other non-empty result
            // raises MFI_20380. For example, one obsolete match yields MFI_52985, while two
            // matches yield MFI_20380 even when the first is obsolete.
            if (list.size() <= 1 && preExistingTool.isObsolete()) {
                message.raiseError("MFI_52985");
            } else {
                message.raiseError("MFI_20380");
            }
        } else {
            // Last action and user are set only on this insert path, after every check has passed.
            tool.setLastAction("INSERTED");
            tool.setUpdateUserId(ContextUtil.getUsername());
            toolDao.saveTool(tool);
        }
    }

    public void insertOrUpdateToolItem(String toolNo, String toolChg, String toolType, String toolTitle) {
        // Supplies N for all three calibration flags and null for every frequency.
        insertOrUpdateToolItem(toolNo, toolChg, toolType, toolTitle, "N", "N", "N", null, null, null);
    }

    /**
     * Inserts the tool item of item type TOOL if it does not exist yet, otherwise updates the existing record.
     */
    @Override
    public void insertOrUpdateToolItem(String toolNo, String toolChg, String toolType, String toolTitle, String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
            Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Fixes the item type to TOOL with the tool type as subtype.
        insertOrUpdateToolItem(toolNo, toolChg, "TOOL", toolType, toolTitle, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq,
                toolCalibrationUsesFreq);
    }

    @Override
    public void insertOrUpdateToolItem(String itemNo, String itemChg, String itemType, String itemSubtype, String itemTitle, String toolCalibrateDays, String toolCalibrateHours,
            String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq) {
        // Insert or update is decided by this exact number and change lookup; only the insert
        // branch also runs the broader duplicate lookup.
        Tool toolToUpdate = toolDao.selectTool(itemNo, itemChg);
        if (toolToUpdate == null) {
            if (toolCalibrateDays.equals("N")) {
                toolCalibrationDaysFreq = null;
            }
            if (toolCalibrateHours.equals("N")) {
                toolCalibrationHoursFreq = null;
            }
            if (toolCalibrateUses.equals("N")) {
                toolCalibrationUsesFreq = null;
            }
            validateTool(toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
            // Built without a security group and always non-obsolete, so a record created here has
            // no group.
            Tool tool = new Tool(itemNo, itemChg, itemType, itemSubtype, itemTitle, null, null, false, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq,
                    toolCalibrationHoursFreq, toolCalibrationUsesFreq);
            // Same duplicate rules as insertToolItem: one obsolete match gives MFI_52985, any
            // other match gives MFI_20380.
            List list = toolDao.selectToolInsensitive(tool);
            if (list != null && list.size() > 0) {
                Tool preExistingTool = (Tool) list.get(0);
                if (list.size() <= 1 && preExistingTool.isObsolete()) {
                    message.raiseError("MFI_52985");
                } else {
                    message.raiseError("MFI_20380");
                }
            } else {
                tool.setLastAction("INSERTED");
                tool.setUpdateUserId(ContextUtil.getUsername());
                toolDao.saveTool(tool);
            }
        } else {
            // The update branch repeats the insert branch's N rule and calibration check on the
            // same arguments.
            if (toolCalibrateDays.equals("N")) {
                toolCalibrationDaysFreq = null;
            }
            if (toolCalibrateHours.equals("N")) {
                toolCalibrationHoursFreq = null;
            }
            if (toolCalibrateUses.equals("N")) {
                toolCalibrationUsesFreq = null;
            }
            validateTool(toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
            // Obsolete is passed as false here rather than taken from any argument.
            Tool tool = new Tool(itemNo, itemChg, itemType, itemSubtype, itemTitle, null, null, false, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq,
                    toolCalibrationHoursFreq, toolCalibrationUsesFreq);
            toolToUpdate.updateWithValuesFrom(tool);
            toolToUpdate.setLastAction("UPDATED");
            toolToUpdate.setUpdateUserId(ContextUtil.getUsername());
            toolDao.saveTool(toolToUpdate);
            toolDao.updateStepTools(toolToUpdate);
            // As in the other updates, these follow saveTool so they receive the merged values.
            toolDao.updateOperTools(toolToUpdate);
        }
    }

    /**
     * Selects the details of a tool for a particular tool number and change combination.
     *
     */
    @Override
    public Map selectToolDescription(String toolNumber, String toolChg) {
        // The tool must exist, because a null result fails at the first getter with
        // NullPointerException.
        Tool toolToInsert = toolDao.selectTool(toolNumber, toolChg);
        // The map uses fixed upper-case keys, and a frequency value may be null when its
        // calibration flag was N on save.
        Map toolMap = new HashMap();
        String itemType = toolToInsert.getItemType();
        String itemSubType = toolToInsert.getItemSubtype();
        String itemTitle = toolToInsert.getToolTitle();
        String toolCalibrateUses = toolToInsert.getToolCalibrateUses();
        String toolCalibrateHours = toolToInsert.getToolCalibrateHours();
        String toolCalibrateDays = toolToInsert.getToolCalibrateDays();
        Integer toolCalibrationDaysFreq = toolToInsert.getToolCalibrationDaysFreq();
        Integer toolCalibrationHoursFreq = toolToInsert.getToolCalibrationHoursFreq();
        Integer toolCalibrationUsesFreq = toolToInsert.getToolCalibrationUsesFreq();
        String securityGroup = toolToInsert.getSecurityGroup();
        toolMap.put("ITEM_TYPE", itemType);
        toolMap.put("ITEM_SUB_TYPE", itemSubType);
        toolMap.put("ITEM_TITLE", itemTitle);
        toolMap.put("TOOL_CAL_USES", toolCalibrateUses);
        toolMap.put("TOOL_CAL_HOURS", toolCalibrateHours);
        toolMap.put("TOOL_CAL_DAYS", toolCalibrateDays);
        toolMap.put("TOOL_CAL_DAYS_FREQ", toolCalibrationDaysFreq);
        toolMap.put("TOOL_CAL_HOURS_FREQ", toolCalibrationHoursFreq);
        toolMap.put("TOOL_CAL_USES_FREQ", toolCalibrationUsesFreq);
        toolMap.put("SECURITY_GROUP", securityGroup);
        return toolMap;

    }

    @Override
    public void copyTool(String toolNumber, String toolChg, String newToolNumber, String newToolChange) {
        // The source tool must exist, because a null result fails at the first getter.
        Tool sourceTool = toolDao.selectTool(toolNumber, toolChg);
        String toolTitle = sourceTool.getToolTitle();
        String toolObjectId = sourceTool.getObjectId();
        String toolComments = sourceTool.getComments();
        String toolCalibrateUses = sourceTool.getToolCalibrateUses();
        String toolCalibrateHours = sourceTool.getToolCalibrateHours();
        String toolCalibrateDays = sourceTool.getToolCalibrateDays();
        Integer toolCalibrationDaysFreq = sourceTool.getToolCalibrationDaysFreq();
        Integer toolCalibrationHoursFreq = sourceTool.getToolCalibrationHoursFreq();
        Integer toolCalibrationUsesFreq = sourceTool.getToolCalibrationUsesFreq();
        Integer toolExtendCalibDays = sourceTool.getExtendCalibDays();
        Integer toolExtendCalibHours = sourceTool.getExtendCalibHours();
        Integer toolExtendCalibUses = sourceTool.getExtendCalibUses();
        String toolSubType = sourceTool.getItemSubtype();
        String securityGroup = sourceTool.getSecurityGroup();
        String itemType = sourceTool.getItemType();
        // Re-applies the N rule to the stored values, so a source with days flag N and a leftover
        // days frequency gives a copy without that frequency.
        if (toolCalibrateDays.equals("N")) {
            toolCalibrationDaysFreq = null;
        }
        if (toolCalibrateHours.equals("N")) {
            toolCalibrationHoursFreq = null;
        }
        if (toolCalibrateUses.equals("N")) {
            toolCalibrationUsesFreq = null;
        }
        validateTool(toolCalibrateDays, toolCalibrateHours, toolCalibrateUses, toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq);
        // The new number and change replace the source's, and the other values listed above come
        // from the source. The copy is never obsolete.
        Tool tool = new Tool(newToolNumber, newToolChange, toolSubType, toolTitle, toolObjectId, toolComments, false, toolCalibrateDays, toolCalibrateHours, toolCalibrateUses,
                toolCalibrationDaysFreq, toolCalibrationHoursFreq, toolCalibrationUsesFreq, securityGroup);
        toolValidator.validate(tool);
        // The duplicate check runs against the new number and change with the same MFI_52985 and
        // MFI_20380 rules as insertToolItem.
        List list = toolDao.selectToolInsensitive(tool);
        if (list != null && list.size() > 0) {
            Tool preExistingTool = (Tool) list.get(0);
            if (list.size() <= 1 && preExistingTool.isObsolete()) {
                message.raiseError("MFI_52985");
            } else {
                message.raiseError("MFI_20380");
            }
        } else {
            tool.setLastAction("COPIED");
            tool.setUpdateUserId(ContextUtil.getUsername());
            // Extended calibration values and item type are copied only after the duplicate check,
            // just before saving, because this constructor takes no item type.
            tool.setExtendCalibDays(toolExtendCalibDays);
            tool.setExtendCalibHours(toolExtendCalibHours);
            tool.setExtendCalibUses(toolExtendCalibUses);
            tool.setItemType(itemType);
            toolDao.saveTool(tool);
        }
    }

    @Override
    public void updateToolSerialStatusToCalibrateForDaysFromJob() {
        // Any exception is caught and logged at debug level only, so the job caller never sees a
        // failure.
        try {
            logger.info("Job Started to Update Tool Serial Status to CALIBRATE for Calibration Type = Days");
            // Passes null for number, change and serial, unlike the UDV entry point, which
            // supplies all three.
            updateToolSerialStatusToCalibrateForDays(null, null, null);
            logger.info("Job Ended to Update Tool Serial Status to CALIBRATE for Calibration Type = Days");
        } catch (Exception ex) {
            logger.debug(ex.getMessage());
        }
    }

    @Override
    public void updateToolSerialStatusToCalibrateForDaysFromUdv(String toolNo, String toolChange, String toolSerialNo) {
        // Raises an error only when number and change are both empty, so either one alone is
        // accepted.
        validateToolNoAndChg(toolNo, toolChange);
        // This entry point requires the serial number, and it is checked through the inherited
        // validator.
        validator.checkMandatoryField("Tool Serial No", toolSerialNo);
        updateToolSerialStatusToCalibrateForDays(toolNo, toolChange, toolSerialNo);
    }

    public void updateToolSerialStatusToCalibrateForDays(String toolNo, String toolChange, String toolSerialNo) {
        // Goes through the inherited sffndToolDao rather than toolDao, so this path does not
        // depend on setToolDao.
        sffndToolDao.updateToolSerialStatusToCalibrateForDays(toolNo, toolChange, toolSerialNo);
    }

    protected void validateToolNoAndChg(String toolNo, String toolChange) {
        // StringUtils.isEmpty treats null and the empty string alike, and a string of spaces is
        // not empty, so it passes.
        if (StringUtils.isEmpty(toolNo) && StringUtils.isEmpty(toolChange)) {
            message.raiseError("MFI_145DBEF938974B7E92AADCE3BEF7831D");
        }
    }

    public Log getLogger() {
        return logger;
    }

    /**
     * Setter injection; toolDao stays null until this is called.
     */
    public void setToolDao(IToolDao toolDao) {
        this.toolDao = toolDao;
    }

    /**
     * Setter injection; toolValidator stays null until this is called, and every path that
     * validates a built Tool needs it.
     */
    public void setToolValidator(ToolValidator toolValidator) {
        this.toolValidator = toolValidator;
    }

}
