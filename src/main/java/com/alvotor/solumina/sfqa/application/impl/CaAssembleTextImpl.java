/*
 * Builds the tagged markup text that the corrective action (CA) tool renders, and adds, deletes,
 * launches and saves the CA's template files. getCaAssembledText calls assembleText, which reads
 * the CA status, block-mode info and description once and then calls the block builders in a fixed
 * order. All builders append to one shared StringBuffer, and several return a longer UDV parameter
 * string that the later builders inherit. Each builder asks discrepancy.selectBlockMode for its
 * block's mode: "Hidden" skips the block and "Read Only" adds a read-only flag. Non-web clients
 * get a collapsible section with a closing tag, while web clients get a label from
 * discrepancyAssembleText. Action items are built through SolutionPlanAssembleText in up to three
 * sub-blocks: instructions, implementation and verification.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaAssembleText;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyAssembleText;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Assemble text package for corrective action(CA)
 */
public class CaAssembleTextImpl implements ICaAssembleText {
	private static final String lf = "\n";
	/**
	 * Collaborators filled by the setter methods near the end of the class; the methods below
	 * dereference them without null checks, so wiring must be complete before any call.
	 */
	private IDiscrepancyDao discrepancyDao = null;
	private IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao = null;
	private ICaDao caDao = null;
	private ICa ca = null;
	private IMessage message = null;
	private IAlterationDiscrepancy alterationDiscrepancy = null;
	private IDateUtils dateUtils = null;
	private IValidator validator = null;

	@Reference
	private IParameters	parameters		= null;
	@Reference
	private IAssembleTextDao assembleTextDao = null;
	@Reference
	private IAssemble assembleText = null;
	@Reference
	private IDiscrepancy discrepancy = null;
	@Reference
	private IOperationDataCollectionDao operationDatColDao = null; 
	@Reference
	private IEvent event = null;
	@Reference 
	private IParametricDataCollection parametricDataCollection = null;
	@Reference 
	private IDataCollectionDao dataCollectionDao = null;
	@Reference
	private IInspectionOrderDataCollection inspectionOrderDataCollection = null;
	@Reference
	private IWrapUtils wrapUtils = null;
	@Reference
	private IDiscrepancyAssembleText discrepancyAssembleText = null;
	@Reference
	private IFileDataCollection fileDataCollection;
	
	/**
	 * clientType is compared with this value case-insensitively to pick the web layout; any other
	 * value, including null, gets the collapsible-section layout.
	 */
	private static final String WEB = FrameworkEnums.ConnectionType.WEB.value();
	
	/**
	 * Inserts a template file into the CA menu.
	 */
	public void insertCaTemplateFile(String caId, String dataCollectionType, String standardDataCollectionId,
			String dataCollectionTitle, String format, String fileName, byte[] fileData, String defaultTemplateFileId) {

		// The privilege check runs first, so the block-status update and insert below only happen
		// once it has returned.
		ca.checkCaQueuePrivilege(caId);
		String templateFileId = "";

		// Marks the "Template Files" block pending; deleteCaTemplateFile removes the status row
		// under the same block name once the last template file is gone.
		ca.updateCaBlockStatusToPending(caId, null, "Template Files", null);
		// With no file name the default template id is reused unchanged; otherwise
		// fileDataCollection derives a template file id from the default id, the name and the
		// bytes.
		if (StringUtils.isEmpty(fileName))
			templateFileId = defaultTemplateFileId;
		else
			templateFileId = fileDataCollection.getTemplateFileId(null, defaultTemplateFileId,
					fileName, fileData);

		// A new data collection id from the operation data-collection dao becomes the key of the
		// CA template row inserted next.
		String caDatColId = operationDatColDao.selectDataCollectionId();
		// The new row starts as PENDING; saveTemplateFile moves it to COMPLETE once a file has
		// been collected for it.
		caDao.insertCATemplateFile(caId, caDatColId, standardDataCollectionId, dataCollectionTitle,
				 "PENDING", templateFileId,
				ContextUtil.getUsername());
		
		// refresh tool ( to display fill icon next to collect)
		event.refreshTool();
		// Scrolls to the template files label after the refresh, so the user lands on the list
		// that now holds the new row.
		event.scrollTo("LabelTemplateFiles", "Top");
	}

	/**
	 * Deletes a CA template file from the CA menu.
	 */
	public void deleteCaTemplateFile(String caId, String caTemplateDataCollectionId) {

		// Same order as the insert: privilege check, then mark the block pending, then change the
		// data.
		ca.checkCaQueuePrivilege(caId);

		// The block is marked pending even if this delete removes the last file; the status row is
		// then dropped in the branch below.
		ca.updateCaBlockStatusToPending(caId, null, "Template Files", null);

		// A completed template file cannot be deleted
		Map caTemplateFileDetailMap = caDao.selectCaTemplateDetail(caId,
				caTemplateDataCollectionId);
		// The status comes from the row being deleted; the comparison is exact and case-sensitive,
		// so only the literal COMPLETE value triggers the error.
		String status = (String) caTemplateFileDetailMap.get("STATUS");
		if (StringUtils.equals(status, "COMPLETE")) {
			message.raiseError("MFI_E6BBFEBC4DFF4171A838B962C05DFD58");
		}

		// Deletes only the one template row identified by caId and the data collection id.
		caDao.deleteCATemplateFile(caId, caTemplateDataCollectionId);

		// Delete the block status if no template file remains
		List templateFileList = caDao.selectCaTemplateFile(caId);
		// INTEGER_ZERO.intValue() is 0, so the block status is removed only when no template file
		// is left for the CA; otherwise the pending status stays.
		if (templateFileList.size() == NumberUtils.INTEGER_ZERO.intValue()) {
			caDao.deleteCaBlockStatus(caId, null, "Template Files");
			//refresh tool ( to NOT display fill icon next to collect)
			event.refreshTool();
			// The refresh and scroll happen only in the empty case, where the fill icon has to
			// disappear.
			event.scrollTo("LabelTemplateFiles", "Top");
		}
	}

	/**
	 * Launches the UDV to collect a CA template file.
	 */
	public void collectCaTemplateFile(String caId, String caTemplateDataCollectionId) {

		// The client type decides between launching a side note (Standard) and opening a UDV in
		// place (any other value).
		String clientType = inspectionOrderDataCollection.getClientType();

		StringBuffer newParameters = new StringBuffer();
		String udvId = "";

		// Check whether the user has permission to modify it
		ca.checkCaQueuePrivilege(caId);

		// The detail row provides the OBJECT_ID used by the side-note command and the title passed
		// to the UDV.
		Map caTemplateFileDetailMap = caDao.selectCaTemplateDetail(caId,
				caTemplateDataCollectionId);
		String objectId = (String) caTemplateFileDetailMap.get("OBJECT_ID");
		String dataCollectionTitle = (String) caTemplateFileDetailMap.get("DAT_COL_TITLE");

		// Builds the comma-separated UDV parameters; for caId C1, id D9 and title Weld this gives
		// "CA_ID=C1,CA_DAT_COL_ID=D9,DAT_COL_TITLE=Weld".
		newParameters.append("CA_ID=").append(caId).append(",")
					 .append("CA_DAT_COL_ID=").append(caTemplateDataCollectionId).append(",")
					 .append("DAT_COL_TITLE=").append(dataCollectionTitle);

		// Standard clients get a LinkInvoke SideNotes command with the object id, a fixed UDV id
		// and the parameters; other clients get a UDV shown in Update mode with a localized title.
		if (StringUtils.equals(clientType, "Standard")) {
			String command = "LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID=" + objectId
					+ ",@UDVID=MFI_CCF7A54DC32E48B7AB1D5DDDD691F0AD," + newParameters.toString() + "))";
			event.launchTool(command);
		} else {
			udvId = "MFI_6F3B39EC83144DAFBA9F6E6821106BCC";
			event.showUdv(udvId, "Update", LanguageUtils.getMessage("inspection.item.data.collection"), null, newParameters.toString());
		}
	}

	/**
	 * Saves a template file.
	 */
	public void saveTemplateFile(String caId, String caTemplateDataCollectionId, byte[] fileData, String controlExt, 
			String controlModified, String closeSideNote) {

		// Read before anything else because the format check below applies only to non-Standard
		// clients.
		String clientType = inspectionOrderDataCollection.getClientType();

		// The format check runs before the privilege check, so a rejected extension fails without
		// touching the block status.
		if (!StringUtils.equals(clientType, "Standard")) {
			// If not standard then only document formats are allowed
			int lastIndex = StringUtils.lastIndexOf(controlExt, ".");
			String format = StringUtils.substring(controlExt, lastIndex + 1);
			format = StringUtils.upperCase(format);
			// The upper-cased extension only needs to contain one of DOC, XLS, PPT, VSD or VDX:
			// "report.docx" gives DOCX and passes, while "scan.pdf" gives PDF and raises the
			// error.
			if ( !(StringUtils.contains(format, "DOC") || StringUtils.contains(format, "XLS")
					|| StringUtils.contains(format, "PPT") || (StringUtils.contains(format, "VSD"))
					|| (StringUtils.contains(format, "VDX")))) {
				message.raiseError("MFI_378993B510234A84AD26102314EAE6FE"); 
			}
		}

		//Check whether the user has permission to modify it
		ca.checkCaQueuePrivilege(caId);

		//Insert block status information
		ca.updateCaBlockStatusToPending(caId, null, "Template Files", null);

		// DC_VALUE holds the id of a file already collected for this row (empty before the first
		// save); TEMPLATE_FILE_ID is the template the row was created from.
		Map caTemplateFileDetailMap = caDao.selectCaTemplateDetail(caId, caTemplateDataCollectionId);
		String dataCollectionValue = (String) caTemplateFileDetailMap.get("DC_VALUE");
		String templateFileId = (String) caTemplateFileDetailMap.get("TEMPLATE_FILE_ID");
		String newTemplateFileId = null;

		// Data is written only when controlModified is "1"; otherwise only the optional side-note
		// close below runs.
		if (StringUtils.equals(controlModified, NumberUtils.INTEGER_ONE.toString())) {
			// Empty DC_VALUE means nothing has been collected yet, so a new file record is created
			// and its id stored on the row with COMPLETE.
			if (StringUtils.isEmpty(dataCollectionValue)) {
				// Generate file name
				String fileName = parametricDataCollection.generateFileName(templateFileId,
						NumberUtils.INTEGER_ZERO, false);

				// If no file has been collected yet then insert a new file
				newTemplateFileId = fileDataCollection.insertFileDataCollection(fileName, fileData);

				// Update data collection template file: Complete
				caDao.updateCaTemplateDataCollection(newTemplateFileId, "COMPLETE", caId, caTemplateDataCollectionId);
			} else {
				// Update the file
				newTemplateFileId = dataCollectionValue;

				// Retrieve template information
				Map fileInfoMap = dataCollectionDao.selectFileInformation(newTemplateFileId);
				// All metadata is read back so the update call below can write it unchanged while
				// only the bytes and the updating user change.
				String objectTag = (String) fileInfoMap.get("OBJECT_TAG");
				String objectRev = (String) fileInfoMap.get("OBJECT_REV");
				String objectDesc=(String)fileInfoMap.get("OBJECT_DESC");
				String blockType=(String)fileInfoMap.get("BLOCKTYPE");
				String format=(String)fileInfoMap.get("FORMAT");
				String objectReference=(String)fileInfoMap.get("OBJECT_REFERENCE");
				String objectParameters=(String)fileInfoMap.get("OBJECT_PARAMETERS");
				String classification=(String)fileInfoMap.get("CLASSIFICATION");
				String category=(String)fileInfoMap.get("CATEGORY");
				String status=(String)fileInfoMap.get("STATUS");
				String textData=(String)fileInfoMap.get("TEXT_DATA");
				String extPlmNo=(String)fileInfoMap.get("EXTERNAL_PLM_NO");
				String extErpNo=(String)fileInfoMap.get("EXTERNAL_ERP_NO");

				// Arguments are positional and must follow the dao signature; textData comes
				// before fileData, and the new bytes are the only argument not taken from
				// fileInfoMap.
				dataCollectionDao.updateFileDataCollection(ContextUtil.getUsername(),
						newTemplateFileId, objectTag, objectRev, objectDesc,
						blockType, format, objectReference, objectParameters, textData,
						fileData, classification, category, status, extPlmNo, extErpNo);

				// Update data collection template file: Complete
				caDao.updateCaTemplateDcStatus("COMPLETE", caId, caTemplateDataCollectionId);
			}
		}

		// Only the exact value "Y" closes the side note and refreshes the embedded CA view; any
		// other value leaves the UI as it is.
		if(StringUtils.equals(closeSideNote, "Y")){
			// Close the side notes that was launch in this session
			event.closeSideNote();
			// Refresh the CA tool
			event.refresh_alias("CAInstructionEmbeded");
		}
	}
	
	

	/**
	 * This function checks whether corrective action is a team assignment CA
	 * or not. If it is then checks user is either in team group or gate
	 * keeper.
	 */
	public boolean checkCanModifyFlag(String caId, String userName) {
		// Starts read-only; only the full chain of checks below can make the method return true.
		boolean isReadOnly = true;

		Map caDescriptionMap = caDao.selectCaDescription(caId);
		// An empty TEAM_ASSIGN_UDV means the CA is not a team-assignment CA, so the method returns
		// false without checking membership.
		String teamAssignedUDV = (String) caDescriptionMap.get("TEAM_ASSIGN_UDV");

		if (StringUtils.isNotEmpty(teamAssignedUDV)) {
			// Membership and gatekeeper status are both checked, and either one is enough to reach
			// the flag lookup.
			boolean isTeamMember = caDao.isTeamMember(caId, userName);
			boolean isGateKeeper = ca.isUserGateKeeper();

			// A gatekeeper who is not on the team usually has no assignment row, so the lookup
			// throws EmptyResultDataAccessException and the result stays read-only.
			if (isTeamMember || isGateKeeper) {
				String canModifyFlag = "N";

				try {

					Map teamMemberFlag = caDao.selectTeamAssignmentFlag(caId, userName);
					canModifyFlag = (String) teamMemberFlag.get("CAN_MODIFY_FLAG");
					// Only an exact "Y" grants modification; "N", null or any other value keeps
					// read-only.
					if(StringUtils.equals(canModifyFlag,"Y"))
						isReadOnly = false;
				} catch (EmptyResultDataAccessException e) {
					isReadOnly = true;
				}
			}
		}

		// Returns the negation of isReadOnly, so true means the user may modify the CA.
		return (!isReadOnly ? true : false);
	}

	/*
	 * Wrapper
	 */
	public Map getCaAssembledText(String caId, String toolState, String userName)
	{
		// Passing a null client type makes every builder take the non-web, collapsible-section
		// layout.
		return getCaAssembledText(caId, toolState, userName, null);
	}

	/**
	 * Runs CA Assemble text 
	 * @param caId
	 * @param toolState
	 * @param userName
	 * @param clientType
	 * @return map with the CA ID and the assembled text
	 */
	public Map getCaAssembledText(String caId, String toolState, String userName, String clientType)
	{
		// SECURITY_GROUP is always put as null; ALL_TEXT holds the whole assembled markup.
		Map result = new HashMap();
		String caAssembleText = assembleText(caId, toolState, userName, clientType);
		result.put("CA_ID", caId);
		result.put("ALL_TEXT", caAssembleText);
		result.put("SECURITY_GROUP", null);
		
		
		return result;
	}

	/**
	 * This procedure provides all text in CA tab for a given CA ID.
	 */
	private String assembleText(String caId, String toolState, String userName, String clientType) {
		// toolState is upper-cased, and the constants compared against it are upper-cased too, so
		// the view-mode test ignores case.
		toolState = StringUtils.upperCase(toolState);

		// Base UDV parameter string; it grows as it passes through the builders and is the value
		// later blocks inherit.
		String paramValues = "CA_ID=" + caId;
		// This status decides block modes and read-only flags; the separate CA_STATUS from the
		// description below is used for the last-queue test.
		String caStatus = discrepancyDao.selectCorrectiveActionStatus(caId);

		// Check call from diagram mode or CA status , if it is read only then append @READONLY param
		if (StringUtils.equals(toolState, StringUtils.upperCase("ViewModes.VIEW"))
				|| StringUtils.equals(caStatus, StringUtils.upperCase("Effective"))
				|| StringUtils.equals(caStatus, StringUtils.upperCase("Non_Effective"))
				|| StringUtils.equals(caStatus, "CANCEL")) {
			// View mode, an Effective or Non_Effective status (upper-cased to EFFECTIVE /
			// NON_EFFECTIVE) or CANCEL makes every block's UDV parameters read-only from the
			// start.
			paramValues = paramValues + ",@READONLY=1";
		}
		// The text begins with a newline and a ScopeQueryValues marker carrying the CA id and
		// CALLED_FROM=CA, ahead of every block.
		StringBuffer outText = new StringBuffer().append("\n");
		// This is done to pass .CA_ID to the security filter
		outText.append("<M=ScopeQueryValues(").append("CA_ID=").append(caId)
				.append(",CALLED_FROM=CA").append(")>").append("\n");
		// Need to get block mode information for Corrective Action
		List caBlockInfo = discrepancy.selectBlockModeInfo(caId, null, "Corrective Action");

		// UDV ids read here may be empty; each builder then substitutes its own default UDV id.
		Map caDesc = caDao.selectCADescription(caId);
		String teamAssignedUDV = (String) caDesc.get("TEAM_ASSIGN_UDV");
		String investigationUDVId = (String) caDesc.get("INVEST_UDV_ID");
		String solutionActionPlanUDV = (String) caDesc.get("SOL_ACTION_PLAN_UDV");
		String riskAssessmentUDVId = (String) caDesc.get("RISK_ASSESSMENT_UDV_ID");
		String workFlow = (String) caDesc.get("WORK_FLOW");
		String caType = (String) caDesc.get("CA_TYPE");
		// CA_STATUS is compared with the last queue type near the end to decide whether the
		// effectiveness blocks are editable.
		String status = (String) caDesc.get("CA_STATUS");

		// Retrieve task type
		String taskType = (String) caDao.selectCATypeDetails("Corrective Action",
				caType, workFlow).get("TASK_TYPE");

		// Retrieve last queue
		String lastQueue = alterationDiscrepancy.selectFromQueueType(taskType, "Y");

		// Check user team lead in here
		boolean isUserTeamLead = ca.isUserTeamLead(caId);
		// Check user GateKeeper in here
		boolean isUserGateKeeper = ca.isUserGateKeeper();
		// canUserModify sets the header's comment read-only flag and adds a read-only flag to
		// paramValues before the investigation block.
		boolean canUserModify = ca.canUserModify(caId);

		// The order of these calls is the order of the sections in the output text.
		headerInformationBlockAssembleText(caId, toolState, clientType, paramValues,
				caStatus, outText, canUserModify, caBlockInfo);

		// The issue description returns paramValues with ITEM_TYPE added when the block is shown,
		// and every later block inherits it; risk assessment and team assignment return nothing.
		paramValues = issueDescriptionBlockAssembleText(caId, clientType, paramValues,
				caStatus, outText, caBlockInfo, caDesc);

		riskAssessmentBlockAssembleText(caId, clientType, paramValues, caStatus, outText,
				caBlockInfo, riskAssessmentUDVId);

		teamAssignmentBlockAssembleText(caId, clientType, paramValues, caStatus, outText,
				caBlockInfo, teamAssignedUDV, isUserTeamLead, isUserGateKeeper);

		// Need to check below condition for sub UDVs
		if (!canUserModify)
			paramValues = paramValues + ",@READONLY=1";

		// Holds ",CALLED=Investigation", which the investigation builder returns even when hidden
		// and which attachments and investigation actions both reuse; before this call, users who
		// cannot modify got ",@READONLY=1" added to paramValues.
		String called = "";
		called = investigationBlockAssembleText(caId, clientType, paramValues, caStatus,
				outText, caBlockInfo, investigationUDVId);

		attachmentsBlockAssembleText(caId, clientType, paramValues, caStatus, outText,
				caBlockInfo, called);

		// The template builder returns paramValues with ",SECTION=TEMPLATE_FILES" added when
		// shown, and the investigation actions builder adds ",SECTION=SOLUTION_ACTION_PLAN" in the
		// same way.
		paramValues = templateBlockAssembleText(caId, clientType, paramValues, caStatus,
				outText, caBlockInfo);

		paramValues = investigationActionsBlockAssembleText(caId, toolState, userName,
				clientType, paramValues, caStatus, outText, caBlockInfo, called);

		// Root cause receives paramValues but returns nothing, so any change it makes stays local.
		rootCauseBlockAssembleText(caId, clientType, paramValues, caStatus, outText,
				caBlockInfo, caDesc);

		paramValues = actionPlanBlockAssembleText(caId, toolState, userName, clientType,
				paramValues, caStatus, outText, caBlockInfo, solutionActionPlanUDV);

		// At the last queue, with modify rights and outside view mode, every ",@READONLY=1" is
		// removed; for example "CA_ID=C1,@READONLY=1,ITEM_TYPE=PART,@READONLY=1" becomes
		// "CA_ID=C1,ITEM_TYPE=PART".
		if (StringUtils.equals(status, lastQueue) && canUserModify
				&& !StringUtils.equals(toolState, StringUtils.upperCase("ViewModes.VIEW")))
			paramValues = StringUtils.replace(paramValues, ",@READONLY=1", "");

		// Away from the last queue the verification and effectiveness blocks always get a
		// read-only flag, whatever the user's rights.
		if (!StringUtils.equals(status, lastQueue))
			paramValues = paramValues + ",@READONLY=1";

		// The iteration history is read once and shared by the two effectiveness builders that
		// follow.
		List historyRecordList = caDao.selectIterationRecords(caId);

		// Verify Effectiveness may add a read-only flag and returns the string it used, which
		// Effectiveness Result then receives.
		paramValues = verifyEffectivenessBlockAssembleText(caId, clientType, paramValues,
				caStatus, outText, caBlockInfo, historyRecordList);

		effectivenessResultBlockAssembleText(caId, clientType, paramValues, caStatus,
				outText, caBlockInfo, historyRecordList);

		return outText.toString();
	}

	/**
	 * Builds the Verify Effectiveness block: a title band, the verification UDV, and one history
	 * entry for each iteration that has a verification time stamp.
	 */
	protected String verifyEffectivenessBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo, List historyRecordList) {

		// Block mode is resolved from the pre-loaded block info, the CA status and the CA id;
		// "Hidden" skips the whole block and appends nothing.
		String effVerMode = discrepancy.selectBlockMode(caBlockInfo, "Verify Effectiveness", 
				caStatus, "CA", caId, null);

		if (!StringUtils.equals(effVerMode, "Hidden")) {
			String imageName = ca.selectBlockStatusImageForCA(caId, "Verify Effectiveness", 
					null, caStatus);

			// The contains check keeps the flag from being added twice when assembleText already
			// put it there.
			if (StringUtils.equals(effVerMode, "Read Only") && !StringUtils.contains(paramValues, "@READONLY=1"))
				paramValues = paramValues + ",@READONLY=1";

			// Non-web: a collapsible title band with the status image, an opening SECTION tag and
			// the block-status UDV; web: a label line built by discrepancyAssembleText.
			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>")
					   .append("<UT=\"Collapse(Section(@Id=CAEffVerId,@GlyphName=CAEffVer,@Transparent=False,@ImageNameLeft="+imageName+"))\">")
					   .append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
					   .append("</S>")
					   .append("\n")
					   .append("<SECTION=CAEffVerId(@Visible=False)>")
					   .append("\n");

				// For caId C1 and image X this gives "CA_ID=C1,BLOCK_ID=Verify
				// Effectiveness,CA_ACTION_ITEM_ID=,BLOCK_STATUS=X"; block-level bands pass an
				// empty action item id.
				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Verify Effectiveness" + "," + "CA_ACTION_ITEM_ID=" + "" 
						+ "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			} else {

				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Verify Effectiveness", imageName));
			}

			// The main UDV gets the inherited parameters plus CURRENT_BLOCK and a REF_ID matching
			// the section glyph.
			outText.append("<IMG \"MFI_7CB1F51279F40AE5E04400144FA7B7D2(" + paramValues)
				   .append(",CURRENT_BLOCK=" + "Verify Effectiveness" + ",REF_ID=" + "CAEffVer" + ").@UDV\">").append("\n")
				   .append("\n");

			// History text is collected separately and appended only when the history list is not
			// empty.
			StringBuffer outText2 = new StringBuffer().append("\n");

			if (historyRecordList.size() > 0) {

				Iterator historyRecordListIterator = historyRecordList.listIterator();

				while (historyRecordListIterator.hasNext()) {

					Map historyRecordMap = (Map) historyRecordListIterator.next();

					Date timeStamp = (Date) historyRecordMap.get("EFF_VERIF_TIME_STAMP");
					// defaultIfEmpty turns null fields into "", so the message never prints the
					// word null.
					String changeUserName = StringUtils.defaultIfEmpty((String) historyRecordMap.get("EFF_VERIF_UPDT_USERID"), "");
					String assigneeName = StringUtils.defaultIfEmpty((String) historyRecordMap.get("EFF_VERIF_ASSIGNEE_NAME"), ""); 
					Date verifDueDate = (Date) historyRecordMap.get("EFF_VERIFY_DUE_DATE");
					String verifInstruction = StringUtils.defaultIfEmpty((String) historyRecordMap.get("EFF_VERIF_INSTRUCTION"), "");

					// Iterations without a verification time stamp are skipped completely.
					if (timeStamp != null) {

						outText2.append("<S=@CHANGEMSG>")
								.append("The verification instruction were inserted on " + dateUtils.getAssembleTimezoneDate(timeStamp))
								.append(" by " + changeUserName + ".")
								.append("</S>\n")
								.append("<S=@DiscQAText>")
								.append("Assignee: " + assigneeName)
								.append(", Due Date: ");

						// With no due date the line reads "Due Date: , " followed by the
						// instruction.
						if (verifDueDate != null) 
							outText2.append(dateUtils.getAssembleTimezoneDate(verifDueDate));

						outText2.append(", " + verifInstruction)
								.append("</S>\n\n");
					}
				}

				outText.append(outText2);

			}

			outText.append("\n");

			// The closing tag is added only for non-web clients, matching the SECTION tag opened
			// above.
			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

		return paramValues;

	}

	/**
	 * Builds the Effectiveness Result block; any read-only flag added here stays local because
	 * nothing is returned.
	 */
	protected void effectivenessResultBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, 
			StringBuffer outText, List caBlockInfo, List historyRecordList) {

		// Same mode rules as the verification block: Hidden skips it, Read Only adds the flag to
		// the local parameters.
		String effResMode = discrepancy.selectBlockMode(caBlockInfo, "Effectiveness Result", 
				caStatus, "CA", caId, null);

		if (!StringUtils.equals(effResMode, "Hidden")) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Effectiveness Result", 
					null, caStatus);

			if (StringUtils.equals(effResMode, "Read Only") && !StringUtils.contains(paramValues, "@READONLY=1"))
				paramValues = paramValues + ",@READONLY=1";

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>")
				.append("<UT=\"Collapse(Section(@Id=CAEffResId,@GlyphName=LabelCAEffRes,@Transparent=False,@ImageNameLeft="+imageName+"))\">")
				.append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
				.append("</S>")
				.append("\n")
				.append("<SECTION=CAEffResId(@Visible=False)>")
				.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Effectiveness Result" + "," + "CA_ACTION_ITEM_ID=" + "" 
						+ "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");
			}
			else {
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Effectiveness Result", imageName));
			}
			// The counter makes the result UDV go into outText3 only on the first record, so it
			// appears once, ahead of all history entries.
			int i = 0;
			StringBuffer outText3 = new StringBuffer().append("\n");
			StringBuffer outText4 = new StringBuffer().append("\n");
			if (historyRecordList.size() > 0) {

				Iterator historyRecordListIterator = historyRecordList.listIterator();

				while (historyRecordListIterator.hasNext()) {

					Map historyRecordMap = (Map) historyRecordListIterator.next();

					// Only records with a result time stamp produce a history entry; the others
					// add nothing to outText4.
					Date resultTimeStamp = (Date) historyRecordMap.get("EFF_VERIF_RESULT_TIME_STAMP");
					String resultChangeUserName = StringUtils.defaultIfEmpty((String) historyRecordMap.get("EFF_VERIF_RESULT_UPDT_USERID"), "");
					String verifResult = StringUtils.defaultIfEmpty((String) historyRecordMap.get("EFF_VERIF_RESULT"), "");

					if (i == 0) {
						outText3.append("<IMG \"MFI_3BA2322EB1AD47C1835CA0E9A9F1669E(" + paramValues)
							   .append(",CURRENT_BLOCK=" + "Effectiveness Result" + ",REF_ID=" + "LabelCAEffRes" + ").@UDV\">").append("\n")
							   .append("\n");
						++i;
					}

					if (resultTimeStamp != null) {

						outText4.append("<S=@CHANGEMSG> The Verification Results were inserted on " + dateUtils.getAssembleTimezoneDate(resultTimeStamp))
								.append(" by " + resultChangeUserName + ".</S>").append("\n")
								.append("<S=@DiscQAText>" + verifResult + "</S>").append("\n")
								.append("\n");
					}

				}

				// outText3 (the UDV) comes before outText4 (the entries), so the UDV always sits
				// above the history.
				outText.append(outText3)
					   .append(outText4);
			}
			else {
				// With no history the same result UDV is written directly, so the block shows it
				// in both cases.
				outText.append("<IMG \"MFI_3BA2322EB1AD47C1835CA0E9A9F1669E(" + paramValues)
					   .append(",CURRENT_BLOCK=" + "Effectiveness Result" + ",REF_ID=" + "LabelCAEffRes" + ").@UDV\">").append("\n")
					   .append("\n");
			}
			outText.append("\n");

			// A second UDV, carrying only CURRENT_BLOCK, follows the results in every non-hidden
			// case.
			outText.append("<IMG \"MFI_21C975061ED64F0A9DAAD0FE86972860(" + paramValues)
			   	   	   .append(",CURRENT_BLOCK=" + "Effectiveness Result" + ").@UDV\">").append("\n")
			   	   	   .append("\n");

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

	}

	/**
	 * Builds the Action Plan block header, then appends the text of each of the CA's action items.
	 */
	protected String actionPlanBlockAssembleText(String caId, String toolState, String userName, String clientType, String paramValues, String caStatus, 
			StringBuffer outText, List caBlockInfo, String solutionActionPlanUDV) {

		String actionPlanMode = discrepancy.selectBlockMode(caBlockInfo, "Action Plan", 
				caStatus, "CA", caId, null);

		if (!StringUtils.equals(actionPlanMode, "Hidden")) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Action Plan", 
					null, caStatus);
			// CALLED is passed with an empty value for this block, unlike the ",CALLED=Root" or
			// ",CALLED=Investigation" suffixes of the other blocks.
			String called = ",CALLED=";
			// A CA without its own action-plan UDV falls back to a fixed default id.
			if (StringUtils.isEmpty(solutionActionPlanUDV))
				solutionActionPlanUDV = "MFI_1460029FA43845ACB98FCA89602FEB64";

			// The SECTION value is added to paramValues and returned, so the verification and
			// effectiveness blocks receive it too.
			paramValues = paramValues + ",SECTION=SOLUTION_ACTION_PLAN";

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {
				outText
					.append("<S=@PLANTITLETEXT>")
					.append("<UT=\"Collapse(Section(@Id=ActionPlanId,@GlyphName=LabelActionPlan,@Transparent=False,@ImageNameLeft=" + imageName + "))\">")
					.append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
					.append("</S>")
					.append("\n")
					.append("<SECTION=ActionPlanId(@Visible=False)>")
					.append("\n");
				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Action Plan" + "," + "CA_ACTION_ITEM_ID=" + "" + "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");
			}
			else {
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Action Plan", imageName));
			}

			// The block's read-only suffix goes only on this UDV, not into paramValues, so later
			// blocks are not affected.
			String readOnly = "";
			if (StringUtils.equals(actionPlanMode, "Read Only"))
				readOnly = ",@READONLY=1";

			outText.append("<IMG \"" + solutionActionPlanUDV + "(" + paramValues + called)
				   .append(",CURRENT_BLOCK=" + "Action Plan" + readOnly + ").@UDV\">").append("\n")
				   .append("\n");

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

			// Retrieve CA Action item ID
			List caActionItemList = caDao.selectCaActionItemId(caId, null);
			Iterator itr = caActionItemList.listIterator();
			Map retVal;
			while (itr.hasNext()) {
				retVal = (Map) itr.next();
				// Each item is assembled with calledFrom "Action Plan"; SolutionPlanAssembleText
				// itself picks the sub-block ids from the item's investigation flag.
				String caActionItemId = (String) retVal.get("CA_ACTION_ITEM_ID");

				// Assemble of Part Tasks
				outText.append(SolutionPlanAssembleText(caId, caActionItemId,
						userName, toolState, caStatus, caBlockInfo, "Action Plan", clientType));

			}
		}

		return paramValues;

	}

	/**
	 * Builds the Root Cause Analysis block with either the CA's own UDV or a default one.
	 */
	protected void rootCauseBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo, Map caDesc) {

		String rootCauseMode = discrepancy.selectBlockMode(caBlockInfo, "Root Cause Analysis", caStatus, "CA", caId, null);

		if (!StringUtils.equals(rootCauseMode, "Hidden")) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Root Cause Analysis", null, caStatus);
			// Tags the UDV call with CALLED=Root.
			String called = ",CALLED=Root";
			String rootCuaseUDVID = (String) caDesc.get("RC_ANALYSIS_UDV_ID");
			// An empty RC_ANALYSIS_UDV_ID falls back to the fixed default UDV id.
			if (StringUtils.isEmpty(rootCuaseUDVID))
				rootCuaseUDVID = "MFI_AB0DB519A5944051BEB5A0741D3BC679";

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>").
				append("<UT=\"Collapse(Section(@Id=RootCauseAnalysisId,@GlyphName=LabelRootCauseAnalysis,@Transparent=False,@ImageNameLeft="+imageName+"))\">").
				append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
				append("</S>").
				append("\n").
				append("<SECTION=RootCauseAnalysisId(@Visible=False)>")
				.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Root Cause Analysis" + "," + "CA_ACTION_ITEM_ID=" + "" + "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}else{
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Root Cause Analysis", imageName));
			}

			String readOnly = "";
			if (StringUtils.equals(rootCauseMode, "Read Only"))
				readOnly = ",@READONLY=1";

			// The UDV gets the inherited parameters, the CALLED tag, CURRENT_BLOCK and, in Read
			// Only mode, ",@READONLY=1".
			outText.append("<IMG \"" + rootCuaseUDVID + "(" + paramValues + called)
				   .append(",CURRENT_BLOCK=" + "Root Cause Analysis" + readOnly + ").@UDV\">").append("\n")
				   .append("\n");

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

	}

	/**
	 * Builds the Investigation Actions block and the text of each investigation-type action item.
	 */
	protected String investigationActionsBlockAssembleText(String caId, String toolState, String userName, String clientType, 
			String paramValues, String caStatus, StringBuffer outText, List caBlockInfo, String called) {
		String investActionsMode = discrepancy.selectBlockMode(caBlockInfo, "Investigation Actions", caStatus, "CA", caId, null);

		// Check if there is any investigation action item; otherwise the
		// investigation action block is hidden.
		List caActionItemIdList = caDao.selectCaActionItemId(caId, "Investigation");

		// The block appears only when at least one investigation action item exists and the mode
		// is not Hidden; otherwise paramValues is returned unchanged.
		if ((!caActionItemIdList.isEmpty()) && (!StringUtils.equals(investActionsMode, "Hidden"))) {

			// The SECTION value is added only when the block is shown, and the returned string
			// carries it forward.
			paramValues = paramValues + ",SECTION=SOLUTION_ACTION_PLAN";

			String imageName = ca.selectBlockStatusImageForCA(caId, "Investigation Actions", null, caStatus);

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>").
						append("<UT=\"Collapse(Section(@Id=investigationActionsHeading,@GlyphName=LabelInvestigationActions,@Transparent=False,@ImageNameLeft="+imageName+"))\">").
						append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("</S>").
						append("\n").
						append("<SECTION=investigationActionsHeading(@Visible=False)>")
						.append("\n")
						.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Investigation Actions" + "," + "CA_ACTION_ITEM_ID=" + "" + "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}else{

				// The web label carries the "Investigation - Investigation Actions" path instead
				// of the bare block name.
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Investigation - Investigation Actions", imageName));
			}

			String readOnly = "";
			if (StringUtils.equals(investActionsMode, "Read Only"))
				readOnly = ",@READONLY=1";

			// Uses the same fixed UDV id as the action plan default, plus the CALLED value
			// returned by the investigation block.
			outText.append("<IMG \"MFI_1460029FA43845ACB98FCA89602FEB64(" + paramValues + called)
				   .append(",CURRENT_BLOCK=" + "Investigation Actions" + readOnly + ").@UDV\">").append("\n")
				   .append("\n");
			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");


			Map retVal;
			Iterator itr = caActionItemIdList.listIterator();
			// Each item's sub-blocks follow the block's closing tag, so they are not nested inside
			// its section.
			while (itr.hasNext()) {
				retVal = (Map) itr.next();
				String caActionItemId = (String) retVal.get("CA_ACTION_ITEM_ID");

				// Assemble of Action Item Tasks
				outText.append(SolutionPlanAssembleText(caId, caActionItemId,
						userName, toolState, caStatus, caBlockInfo,
						"Investigation Actions", clientType));

			}
		}

		return paramValues;

	}

	/**
	 * Builds the Template Files block with one UDV that lists the CA's template files.
	 */
	protected String templateBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo) {
		String templateFileMode = discrepancy.selectBlockMode(caBlockInfo, "Template Files",
				caStatus, "CA", caId, null);

		// Get all the template file associated to CA for creating multiple UDV.
		List templateFileList = caDao.selectCaTemplateFile(caId);

		// Check if template file list is not empty then only block is displayed.
		if (!templateFileList.isEmpty() && (!StringUtils.equals(templateFileMode, "Hidden"))) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Template Files", null, caStatus);
			// Tags the UDV call with CALLED=Template Files; the SECTION value added next is
			// returned to assembleText.
			String calledFrom = ",CALLED=Template Files";
			paramValues = paramValues + ",SECTION=TEMPLATE_FILES";

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {	

				outText.append("<S=@PLANTITLETEXT>").
				append("<UT=\"Collapse(Section(@Id=LabelTemplateFilesId,@GlyphName=LabelTemplateFiles,@Transparent=False,@ImageNameLeft="+imageName+"))\">").
				append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("</S>").append("\n").
				append("<SECTION=LabelTemplateFilesId(@Visible=False)>")
				.append("\n")
				.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Template Files" + "," + "CA_ACTION_ITEM_ID=" + ""+ "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}else{

				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Investigation - Template Files", imageName));
			}

			String readOnly = "";
			if (StringUtils.equals(templateFileMode, "Read Only"))
				readOnly = ",@READONLY=1";

			// The read-only suffix goes only on this UDV; CURRENT_BLOCK is sent as "Template
			// File".
			outText.append("<IMG \"MFI_31697A0E4FF5449F86058A70DBA87F6E(" + paramValues + calledFrom)
				   .append(",CURRENT_BLOCK=" + "Template File" + readOnly + ").@UDV\">").append("\n")
				   .append("\n");

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {	
				outText.append("</SECTION>");
			}

			outText.append("\n");

		}

		return paramValues;

	}

	/**
	 * Builds the Attachments block, shown only when the CA has attachments in its Investigation
	 * section.
	 */
	protected void attachmentsBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo, String called) {

		String attachmentMode = discrepancy.selectBlockMode(caBlockInfo, "Attachments", caStatus, "CA", caId, null);

		// Checked even when the block is hidden; both conditions must hold for anything to be
		// appended.
		boolean isAttachmentExist = caDao.selectIsAttachmentExistsInCASection(caId, "Investigation");

		if ((!StringUtils.equals(attachmentMode, "Hidden")) && isAttachmentExist) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Attachments", null, caStatus);

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>").
				append("<UT=\"Collapse(Section(@Id=LabelAttachmentsId,@GlyphName=LabelAttachments,@Transparent=False,@ImageNameLeft="+imageName+"))\">").
				append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
				append("</S>").
				append("\n").
				append("<SECTION=LabelAttachmentsId(@Visible=False)>")
				.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Attachments" + "," + "CA_ACTION_ITEM_ID=" + ""+ "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");
			}
			else {
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Investigation - Attachments", imageName));
			}

			String readOnly = "";
			if(StringUtils.equals(attachmentMode, "Read Only"))
				readOnly = ",@READONLY=1";

			// Uses the CALLED value from the investigation block, so the attachment UDV is called
			// with CALLED=Investigation.
			outText.append("<IMG \"MFI_883771273AE1425BBB31742BDFEA954E(" + paramValues + called)
				   .append(",CURRENT_BLOCK=" + "Attachments" + readOnly + ").@UDV\">").append("\n")
				   .append("\n");

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

	}

	/**
	 * Builds the Investigation block and returns its CALLED suffix for the blocks that follow.
	 */
	protected String investigationBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo, String investigationUDVId) {

		// Returned in every case, hidden or not, so attachments and investigation actions always
		// receive ",CALLED=Investigation".
		String called = ",CALLED=Investigation";

		String caInvestigationMode = discrepancy.selectBlockMode(caBlockInfo, "Investigation", caStatus, "CA", caId, null);
		if (!StringUtils.equals(caInvestigationMode, "Hidden")) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Investigation", null, caStatus);
			// An empty investigation UDV id from the description falls back to the fixed default.
			if (StringUtils.isEmpty(investigationUDVId))
				investigationUDVId = "MFI_2A1DF43F698E4C4EB6C1872D53BB1DF4";

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText
					.append("<S=@PLANTITLETEXT>")
					.append("<UT=\"Collapse(Section(@Id=caInvestigationHeading,@GlyphName=LabelCAInvestigation,@Transparent=False,@ImageNameLeft=" + imageName + "))\">")
					.append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
					.append("</S>")
					.append("\n")
					.append("<SECTION=caInvestigationHeading(@Visible=False)>").append("\n");
				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Investigation" + "," + "CA_ACTION_ITEM_ID=" + "" 
						+ "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}
			else {
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Investigation", imageName));
			}

			String readOnly = "";
			if (StringUtils.equals(caInvestigationMode, "Read Only"))
				readOnly = ",@READONLY=1";

			// The read-only suffix comes after CURRENT_BLOCK and before the closing parenthesis of
			// the UDV arguments.
			outText.append("<IMG \"" + investigationUDVId + "(" + paramValues + called).append(",CURRENT_BLOCK=" + "Investigation" + readOnly).append(").@UDV\">").append("\n").append("\n");
			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

		return called;
	}

	/**
	 * Builds the Team Assignment block, which is editable only for team leads and gatekeepers.
	 */
	protected void teamAssignmentBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo, String teamAssignedUDV, boolean isUserTeamLead, boolean isUserGateKeeper) {

		String teamAssignedMode = discrepancy.selectBlockMode(caBlockInfo, "Team Assignment", caStatus, "CA", caId, null);

		if (!StringUtils.equals(teamAssignedMode, "Hidden")) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Team Assignment", null, caStatus);

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>").
				append("<UT=\"Collapse(Section(@Id=CATeamAsssignId,@GlyphName=CATeamAsssign,@Transparent=False,@ImageNameLeft="+imageName+"))\">").
				append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
				append("</S>").
				append("\n").
				append("<SECTION=CATeamAsssignId(@Visible=False)>")
				.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Team Assignment" + "," + "CA_ACTION_ITEM_ID=" + ""+ "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}else{
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Team Assignment", imageName));
			}

			// An empty TEAM_ASSIGN_UDV falls back to the default UDV id here, so the block still
			// renders for CAs that are not team-assigned.
			if (StringUtils.isEmpty(teamAssignedUDV))
				teamAssignedUDV = "MFI_6736D3EEAD07469B9A3DF5119F394ED0";

			String readOnly = "";
			// Read-only unless the user is team lead or gatekeeper, and always in Read Only mode;
			// for example a plain team member in an editable mode still gets ",@READONLY=1".
			if ((!isUserTeamLead && !isUserGateKeeper) || StringUtils.equals(teamAssignedMode, "Read Only"))
				readOnly = ",@READONLY=1";

			outText.append("<IMG \"" + teamAssignedUDV + "(" + paramValues)
				   .append(",CURRENT_BLOCK=" + "Team Assignment" + readOnly + ").@UDV\">").append("\n")
				   .append("\n");

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

	}

	/**
	 * Builds the Risk Assessment block with the CA's own UDV or a default one.
	 */
	protected void riskAssessmentBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo, String riskAssessmentUDVId) {

		// The default is applied before the mode check, so it is set even when the block turns out
		// to be hidden.
		if (StringUtils.isEmpty(riskAssessmentUDVId))
			riskAssessmentUDVId = "MFI_E3F7921BECDE4566A0C6B4DF8D41F067";

		String riskAssessmentMode = discrepancy.selectBlockMode(caBlockInfo, "Risk Assessment", caStatus, "CA", caId, null);

		if (!StringUtils.equals(riskAssessmentMode, "Hidden")) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Risk Assessment", null, caStatus);

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>").append("<UT=\"Collapse(Section(@Id=LabelRiskAssessmentId,@GlyphName=LabelRiskAssessment,@Transparent=False,@ImageNameLeft="+imageName+"))\">").
						append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("</S>").append("\n").append("<SECTION=LabelRiskAssessmentId(@Visible=False)>")
						.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Risk Assessment" + "," + "CA_ACTION_ITEM_ID=" + "" + "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}else{

				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Risk Assessment", imageName));
			}

			String readOnly = "";
			if (StringUtils.equals(riskAssessmentMode, "Read Only"))
				readOnly = ",@READONLY=1";

			outText.append("<IMG \"" + riskAssessmentUDVId + "(" + paramValues)
				   .append(",CURRENT_BLOCK=" + "Risk Assessment" + readOnly + ").@UDV\">").append("\n")
				   .append("\n");

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

	}

	/**
	 * Builds the CA description header: status band, description UDV, issue text, comment UDV and
	 * the existing comments.
	 */
	protected void headerInformationBlockAssembleText(String caId, String toolState, String clientType, String paramValues, String caStatus, 
			StringBuffer outText, boolean canUserModify, List caBlockInfo) {

		String caHeaderMode = discrepancy.selectBlockMode(caBlockInfo, "Corrective Action Description", caStatus, "CA", caId, null);


		if (!StringUtils.equals(caHeaderMode, "Hidden")) {

			String imageName = ca.selectBlockStatusImageForCA(caId, "Corrective Action Description", null, caStatus);
			// Always overwritten by the branch below; the final value depends on modify rights,
			// block mode and view mode together.
			String readOnlyParam = ",@READONLY=0";

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>").
				append("<UT=\"Collapse(Section(@Id=CAHeaderId,@GlyphName=CAHeader,@Transparent=False,@ImageNameLeft="+imageName+"))\">").
				append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
				append("</S>").
				append("\n").
				append("<SECTION=CAHeaderId(@Visible=False)>")
				.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Corrective Action Description" + "," + "CA_ACTION_ITEM_ID=" + ""+ "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}else{
				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Corrective Action Description", imageName));
			}

			// The comment UDV is editable only when all three hold: the user can modify, the mode
			// is not Read Only and the tool is not in view mode.
			if (canUserModify && !StringUtils.equals(caHeaderMode, "Read Only") 
					&& !StringUtils.equals(toolState, StringUtils.upperCase("ViewModes.VIEW"))){

				readOnlyParam = ",@READONLY=0";

			}else{

				readOnlyParam = ",@READONLY=1"; 

			}

			// The description UDV gets the inherited paramValues and so picks up any status-based
			// read-only flag, independent of readOnlyParam.
			outText.append("<IMG \"MFI_7CA25235FBE03FC3E04400144FA7B7D2(" + paramValues)
			.append(",CURRENT_BLOCK=" + "Corrective Action Description" + ").@UDV\">").append("\n").append("\n");

			// Inserts the issue description text and its edit UDV, wrapped in a CATextTab block
			// that carries paramValues.
			outText.append(getCADescriptionAssembledText(caId, paramValues));

			// The comment UDV gets only the CA id, block names and readOnlyParam, not the
			// inherited paramValues.
			outText
				.append("<IMG \"MFI_C7E50C9799AB4AEB94B7C409951EB8B3(CA_ID=" + caId + "," + "CURRENT_BLOCK=" + "Corrective Action Description" 
						+ "," + "CURRENT_BLOCK= Comment%" + readOnlyParam + ").@UDV\">").append("\n");

			// Existing comments are read with the "Comment%" pattern and the header's mode, so
			// their editability follows this block.
			outText.append(ca.getCaComments(caId, "Comment%", toolState, caHeaderMode));

			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

	}

	/**
	 * Builds the Issue Description block and adds ITEM_TYPE to the parameters returned for later
	 * blocks.
	 */
	protected String issueDescriptionBlockAssembleText(String caId, String clientType, String paramValues, String caStatus, StringBuffer outText, 
			List caBlockInfo, Map caDesc) {

		String issueDescMode = discrepancy.selectBlockMode(caBlockInfo, "Issue Description", caStatus, "CA", caId, null);

		String issueDescriptionUDVId = (String) caDesc.get("ISSUE_DESC_UDV");
		// An empty ISSUE_DESC_UDV falls back to the fixed default id.
		if (StringUtils.isEmpty(issueDescriptionUDVId))
			issueDescriptionUDVId = "MFI_9A07B0F6292E43B59DF6EEDADF1F5979";

		if (!StringUtils.equals(issueDescMode, "Hidden")) {

			// Audit CAs get ITEM_TYPE=PROCEDURE and all others ITEM_TYPE=PART; a hidden block adds
			// neither, so later blocks then see no ITEM_TYPE.
			boolean isAuditCA = caDao.isAuditDiscrepancyOrCA(caId, null, null);

			String imageName = ca.selectBlockStatusImageForCA(caId, "Issue Description", null, caStatus);

			if (isAuditCA)
				paramValues = paramValues + ",ITEM_TYPE=" + StringUtils.upperCase("Procedure");
			else
				paramValues = paramValues + ",ITEM_TYPE=" + "PART";

			// The privilege is checked on the current context user, not on a userName argument.
			boolean userPrivilegeFlag = ContextUtil.getUser().hasPrivilege("CA_ISSUE_DESC_UPDATE");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {

				outText.append("<S=@PLANTITLETEXT>").
				append("<UT=\"Collapse(Section(@Id=CAIssueDescId,@GlyphName=CAIssueDesc,@Transparent=False,@ImageNameLeft="+imageName+"))\">")
				.append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
				.append("</S>")
				.append("\n")
				.append("<SECTION=CAIssueDescId(@Visible=False)>")
				.append("\n");

				String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + "Issue Description" + "," + "CA_ACTION_ITEM_ID=" + "" + "," + "BLOCK_STATUS=" + imageName;
				outText.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");

			}else{

				outText.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP("Issue Description", imageName));
			}

			String readOnly = "";

			// readOnly has no leading comma because the UDV text adds "," after CURRENT_BLOCK;
			// with edit rights it ends "CURRENT_BLOCK=Issue Description,)".
			if (!userPrivilegeFlag || StringUtils.equals(issueDescMode, "Read Only"))
				readOnly = "@READONLY=1";

			outText.append("<IMG \""+ issueDescriptionUDVId +"(" + paramValues).append(",CURRENT_BLOCK=" + "Issue Description" + ",").append(readOnly).append(").@UDV\">").append("\n").append("\n");

			// The second UDV receives only the read-only flag, either "(@READONLY=1)" or empty
			// parentheses.
			outText.append("<IMG \"MFI_8A4BB28BFF39448D862A070F77C7D286(").append(readOnly).append(").@UDV\">").append("\n").append("\n");
			outText.append("\n");

			if (!StringUtils.equalsIgnoreCase(clientType, WEB))
				outText.append("</SECTION>");

			outText.append("\n");

		}

		return (paramValues);

	}

	/**
	 * Assembles the action plan text of a single CA action item.
	 * @param caId
	 * @param caActionItemId
	 * @param userName
	 * @param toolState
	 * @return map with the CA ID, the action item ID and the assembled text
	 */
	public Map runCaSolutionActionPlanAssembleText(String caId, String caActionItemId, String userName, String toolState)
	{
		// A null client type selects the non-web section layout.
		return runCaSolutionActionPlanAssembleText(caId, caActionItemId, userName, toolState, null);
	}

	/**
	 * Rebuilds the text of one action item on its own, loading the CA status and block-mode info
	 * that the full assembly would normally pass in.
	 */
	public Map runCaSolutionActionPlanAssembleText(String caId, String caActionItemId, String userName, String toolState, String clientType)
	{
		Map result = new HashMap();

		String caStatus = discrepancyDao.selectCorrectiveActionStatus(caId);
		List caBlockInfo = discrepancy.selectBlockModeInfo(caId, null, "Corrective Action");
		// Always passes "Action Plan" as calledFrom; the sub-block ids still come from the item's
		// own investigation flag.
		String solutionActionPlanAssembleText =  SolutionPlanAssembleText(caId, caActionItemId, userName, toolState, caStatus, caBlockInfo, "Action Plan", clientType);
		result.put("CA_ID", caId);
		result.put("CA_ACTION_ITEM_ID", caActionItemId);
		result.put("ALL_TEXT", solutionActionPlanAssembleText);

		return result;
	}

	/**
	 * This procedure will assemble the text for Action Item, Instructions,
	 * Implementation, Verification
	 */

	protected String SolutionPlanAssembleText(String caId, String caActionItemId, String userName, String toolState,
			String caStatus, List caBlockInfo, String calledFrom, String clientType) {

		// Local Variables
		String itemInfoBlockId = "";
		// Block ids pick the block modes; the matching label names, set further down, become
		// section glyphs and are mapped back to block names when the section band is built.
		String implementationBlockId = "";
		String verificationBlockId = "";

		String actionItemInformationLabel = "";
		String implementationLabel = "";
		String verificationLabel = "";
		boolean isInvestigation = false;

		Map caActionItemDescriptionMap = new HashMap();
		String actionItemTitle = "";
		String implVerifAssignee = "";
		String includeImplVerifFlag = "";

		// With an empty action item id nothing is read: the item counts as a non-investigation
		// item with an empty title, and the verification flag stays "", which does not hide
		// verification.
		if (StringUtils.isNotEmpty(caActionItemId)) {

			caActionItemDescriptionMap = caDao.selectCaActionItemDescription(caId, caActionItemId);
			actionItemTitle = (String)caActionItemDescriptionMap.get("ACTION_ITEM_TITLE");

			String investType = (String) caActionItemDescriptionMap.get("INVESTIGATION_TYPE_FLAG");
			implVerifAssignee = (String) caActionItemDescriptionMap.get("IMPL_VERIF_ASSIGNEE");
			includeImplVerifFlag = (String) caActionItemDescriptionMap.get("INCLUDE_IMPL_VERIF_FLAG");

			// The investigation flag is compared case-insensitively, so "y" counts as well.
			if (StringUtils.equalsIgnoreCase(investType, "Y"))
				isInvestigation = true;
		} // End if for if (StringUtils.isNotEmpty(caActionItemId))

		// Investigation items use the Investigation-prefixed block ids and Invest labels; other
		// items use the plain ids and Part labels.
		if (isInvestigation) {
			itemInfoBlockId      = "Investigation Instructions";
			implementationBlockId = "Investigation Implementation";
			verificationBlockId  = "Investigation Verification";
			actionItemInformationLabel = "LabelInvestInstructions";
			implementationLabel = "LabelInvestImplementation";
			verificationLabel = "LabelInvestVerification";
		}else {
			itemInfoBlockId      = "Instructions";
			implementationBlockId = "Implementation";
			verificationBlockId  = "Verification";
			actionItemInformationLabel = "LabelPartInstructions";
			implementationLabel = "LabelPartsImplementation";
			verificationLabel = "labelPartsVerification";
		}

		String udvParamValues = "";

		StringBuffer solutionActionPlanAssembleText = new StringBuffer();

		// An empty CA id writes a literal marker into the output and leaves the UDV parameters
		// empty.
		if (StringUtils.isEmpty(caId))
			solutionActionPlanAssembleText.append("null at beginning");
		else
			udvParamValues = "CA_ID=" + caId + "," + "CA_ACTION_ITEM_ID=" + caActionItemId;

		// The scope values match the UDV parameters, for example "CA_ID=C1,CA_ACTION_ITEM_ID=A7".
		String scopeQueryValues = udvParamValues;

		/* Item Information */
		StringBuffer text = new StringBuffer();

		String readOnlyParam = ",@READONLY=0";
		boolean isReadOnly = false;


		// Each of the three sub-blocks gets its mode separately, so any of them can be hidden on
		// its own.
		String itemInfoMode = discrepancy.selectBlockMode(caBlockInfo, itemInfoBlockId, caStatus, "CA", caId, null);
		
		if (!StringUtils.equals(itemInfoMode, "Hidden")) {

			getActionItemInstructionAssembleText(caId, caActionItemId, toolState,
					clientType, itemInfoBlockId, actionItemInformationLabel,
					isInvestigation, actionItemTitle, udvParamValues,
					solutionActionPlanAssembleText, scopeQueryValues, text, itemInfoMode);

		}

		// Defaults to "Y"; an IncorrectResultSizeDataAccessException from the lookup (Spring's
		// EmptyResultDataAccessException is a subclass) keeps that default, so the implementation
		// block stays visible.
		String enableImplementingQueue = "Y";

		try {
			enableImplementingQueue = caDao.enableImplementingQueue(caId, caActionItemId);
		} catch ( IncorrectResultSizeDataAccessException irdae) {
			// Keep the default and show the implementation block
		}

		/* Implementation */
		String implementationMode = discrepancy.selectBlockMode(caBlockInfo, implementationBlockId, caStatus, "CA", caId, null);

		// The implementation block needs both an enabled implementing queue ("Y") and a mode other
		// than Hidden.
		if (StringUtils.equals(enableImplementingQueue, "Y")
				&& !StringUtils.equals(implementationMode, "Hidden")) {

			getActionItemImplementationAssembleText(caId, caActionItemId, toolState,
					clientType, implementationBlockId, implementationLabel,
					isInvestigation, actionItemTitle, udvParamValues,
					solutionActionPlanAssembleText, scopeQueryValues, implementationMode);

		}

		/* Verification */
		String verificationMode = discrepancy.selectBlockMode(caBlockInfo, verificationBlockId, caStatus, "CA", caId, null);
		// Verification is hidden by the item flag only when it is exactly "N"; null or an empty
		// flag still shows it.
		if (!StringUtils.equals(includeImplVerifFlag, "N")
				&& !StringUtils.equals(verificationMode, "Hidden")) {

			getActionItemVerificationAssembleText(caId, caActionItemId, toolState,
					clientType, verificationBlockId, verificationLabel,
					isInvestigation, actionItemTitle, udvParamValues,
					solutionActionPlanAssembleText, scopeQueryValues, verificationMode);

		}

		return solutionActionPlanAssembleText.toString();

	}

	/**
	 * Appends an item's verification sub-block: section band, verification UDV, task notes,
	 * comment UDV and, when present, the existing comments.
	 */
	protected void getActionItemVerificationAssembleText(String caId, String caActionItemId, String toolState, 
			String clientType, String verificationBlockId, String verificationLabel, boolean isInvestigation, String actionItemTitle, String udvParamValues, 
			StringBuffer solutionActionPlanAssembleText, String scopeQueryValues, String verificationMode) {

		StringBuffer text3 = new StringBuffer();

		// Check whether comment exists or not
		boolean commentExists = caDao.selectCaActionItemCommentExists(caId, caActionItemId, "VERIFYING");

		text3.append(getCaActionItemSectionEmbededText(caId, caActionItemId, "VERIFYING", verificationLabel,
				clientType, commentExists, isInvestigation, actionItemTitle));

		// Check for read only mode for UDV
		String readOnlyParam;
		boolean isReadOnly;

		// Read-only in view mode or in Read Only block mode; unlike the instruction sub-block,
		// canUserModify is not checked here.
		if (StringUtils.equals(StringUtils.upperCase(toolState), StringUtils.upperCase("ViewModes.VIEW"))
				|| StringUtils.equals(verificationMode, "Read Only")) {

			readOnlyParam = ",@READONLY=1";
			isReadOnly = true;

		}else{

			readOnlyParam = ",@READONLY=0";
			isReadOnly = false;
		}

		// Each sub-block starts with its own ScopeQueryValues marker so that the UDVs inside it
		// are scoped to this CA and item.
		solutionActionPlanAssembleText.append("<S=@REGULARTEXT>\n")
									  .append("<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n")
									  .append(text3).append("\n")
									  .append("<IMG \"MFI_3B8FD4B720C54FB988CCBD045262AAF7(" + udvParamValues)
									  .append(",CURRENT_BLOCK=" + verificationBlockId + readOnlyParam);

		solutionActionPlanAssembleText.append(").@UDV\">\n");

		// Task notes for the VERIFYING section are appended whenever they exist, separately from
		// the commentExists check below.
		solutionActionPlanAssembleText.append(getCaActionItemComments(caId, caActionItemId, "VERIFYING"));

		solutionActionPlanAssembleText.append("<IMG \"MFI_6BFD2D2A01554FDE83FF2624975B0BDC(CA_ID=" + caId 
				+ "," + "CA_ACTION_ITEM_ID=" + caActionItemId + "," + "CA_ACTION_ITEM_SECTION=" + "VERIFYING" 
				+ "," + "CURRENT_BLOCK=" + verificationBlockId + readOnlyParam)
									  .append(").@UDV\">").append("\n");

		if (commentExists)
			solutionActionPlanAssembleText.append(ca.getCaActionItemComments(caId, caActionItemId,
					"VERIFYING", isReadOnly, toolState, verificationBlockId));

		solutionActionPlanAssembleText.append("\n");

		// Closes the SECTION opened by prepareActionItemSectionBand inside the band text.
		if (!StringUtils.equalsIgnoreCase(clientType, WEB))
			solutionActionPlanAssembleText.append("</SECTION>");

		solutionActionPlanAssembleText.append("\n");

	}

	/**
	 * Same layout as the verification sub-block, but for the IMPLEMENTING section and its own UDV.
	 */
	protected void getActionItemImplementationAssembleText(String caId, String caActionItemId, String toolState, String clientType, 
			String implementationBlockId, String implementationLabel, boolean isInvestigation, String actionItemTitle, String udvParamValues, 
			StringBuffer solutionActionPlanAssembleText, String scopeQueryValues, String implementationMode) {

		StringBuffer text2 = new StringBuffer();

		// Check whether comment exists or not
		boolean commentExists = caDao.selectCaActionItemCommentExists(caId, caActionItemId, "IMPLEMENTING");

		text2.append(getCaActionItemSectionEmbededText(caId, caActionItemId, "IMPLEMENTING", implementationLabel,
					 clientType, commentExists, isInvestigation, actionItemTitle));

		// Check for read only mode for UDV
		String readOnlyParam;
		boolean isReadOnly;

		// Read-only in view mode or Read Only block mode, the same rule as verification.
		if(StringUtils.equals(StringUtils.upperCase(toolState), StringUtils.upperCase("ViewModes.VIEW"))
				|| StringUtils.equals(implementationMode, "Read Only")){

			readOnlyParam = ",@READONLY=1";
			isReadOnly = true;

		}else{

			readOnlyParam = ",@READONLY=0";
			isReadOnly = false;
		}

		solutionActionPlanAssembleText.append("<S=@REGULARTEXT>\n")
									  .append("<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n")
									  .append(text2).append("\n")
									  .append("<IMG \"MFI_99CC2578A018498489E1891D8340776C(" + udvParamValues)
									  .append(",CURRENT_BLOCK=" + implementationBlockId + readOnlyParam);

		solutionActionPlanAssembleText.append(").@UDV\">\n");

		// Task notes for IMPLEMENTING come before the comment UDV, in the same order as in the
		// verification sub-block.
		solutionActionPlanAssembleText.append(getCaActionItemComments(caId, caActionItemId, "IMPLEMENTING"));

		solutionActionPlanAssembleText.append("<IMG \"MFI_6BFD2D2A01554FDE83FF2624975B0BDC(CA_ID=" + caId 
				+ "," + "CA_ACTION_ITEM_ID=" + caActionItemId + "," + "CA_ACTION_ITEM_SECTION=" + "IMPLEMENTING" 
				+ "," + "CURRENT_BLOCK=" + implementationBlockId + readOnlyParam)
									  .append(").@UDV\">").append("\n");

		// Append text only if comments are exists.
		if (commentExists)
			solutionActionPlanAssembleText.append(ca.getCaActionItemComments(caId, caActionItemId,
					"IMPLEMENTING", isReadOnly, toolState, implementationBlockId));

		solutionActionPlanAssembleText.append("\n");


		if (!StringUtils.equalsIgnoreCase(clientType, WEB))
			solutionActionPlanAssembleText.append("</SECTION>");

		solutionActionPlanAssembleText.append("\n");

	}

	/**
	 * Appends an item's instruction (AUTHORING) sub-block, writing into both the caller's text
	 * buffer and the shared output.
	 */
	protected void getActionItemInstructionAssembleText(String caId, String caActionItemId, String toolState, String clientType, String itemInfoBlockId,
			String actionItemInformationLabel, boolean isInvestigation, String actionItemTitle, String udvParamValues, StringBuffer solutionActionPlanAssembleText, String scopeQueryValues,
			StringBuffer text, String itemInfoMode) {

		// Only non-web clients get the plan title style before the band; text then becomes part of
		// the output below.
		if (!StringUtils.equalsIgnoreCase(clientType, WEB)) 
			text.append("<S=@PLANTITLETEXT>");

		// Check whether comment exists or not
		boolean commentExists = caDao.selectCaActionItemCommentExists(caId, caActionItemId , "AUTHORING");

		text.append(getCaActionItemSectionEmbededText(caId, caActionItemId , "AUTHORING", actionItemInformationLabel,
				clientType, commentExists, isInvestigation, actionItemTitle));

		// Check for read only mode for UDV
		String readOnlyParam;
		boolean isReadOnly;

		// Unlike the other two sub-blocks, this one also becomes read-only when the user cannot
		// modify the CA, which is checked again for every item.
		if (!ca.canUserModify(caId)
				|| StringUtils.equals(StringUtils.upperCase(toolState), StringUtils.upperCase("ViewModes.VIEW"))
				|| StringUtils.equals(itemInfoMode, "Read Only")) {

			readOnlyParam = ",@READONLY=1";
			isReadOnly = true;

		}else{

			readOnlyParam = ",@READONLY=0";
			isReadOnly = false;
		}

		// The band text collected in text is placed after the scope marker and before the
		// instruction UDV.
		solutionActionPlanAssembleText.append("<S=@REGULARTEXT>\n")
									  .append("<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n")
									  .append(text).append("\n")
									  .append("<IMG \"MFI_CE3F0F991F1E423197332A6F0967D216("+ udvParamValues)
									  .append(",CURRENT_BLOCK=" + itemInfoBlockId + readOnlyParam);
		solutionActionPlanAssembleText.append(").@UDV\">\n");

		// Uses the same comment UDV as the other sub-blocks, with CA_ACTION_ITEM_SECTION set to
		// AUTHORING; no task-note list is appended before it here.
		solutionActionPlanAssembleText.append("<IMG \"MFI_6BFD2D2A01554FDE83FF2624975B0BDC(CA_ID=" + caId 
				+ "," + "CA_ACTION_ITEM_ID=" + caActionItemId + "," + "CA_ACTION_ITEM_SECTION=" + "AUTHORING" 
				+ "," + "CURRENT_BLOCK=" + itemInfoBlockId + readOnlyParam)
									  .append(").@UDV\">").append("\n");

		// Append text only if comments are exists.
		if (commentExists)
			solutionActionPlanAssembleText.append(ca.getCaActionItemComments(caId, caActionItemId,
					"AUTHORING", isReadOnly, toolState, itemInfoBlockId));

		solutionActionPlanAssembleText.append("\n");

		if (!StringUtils.equalsIgnoreCase(clientType, WEB))
			solutionActionPlanAssembleText.append("</SECTION>");

		solutionActionPlanAssembleText.append("\n");
	}

	/**
	 * This function returns assemble text for inspection order CA. 
	 * @param caInvestigationOrderId
	 * @return the assembled text of all steps of the order
	 */
	private String caInvestigationOrderAssembleText(String caInvestigationOrderId){
		// Stays "" when the order id is empty or the order has no steps.
		String caInvestigationOrderStepAssembleText = "";
		if (StringUtils.isNotEmpty(caInvestigationOrderId)) {
			Map verificationOrderMap = inspectionOrderAssembleTextDao.selectInspectionOrderDesc(caInvestigationOrderId);
			// The order number read here is copied into each step's scope values.
			String caInvestigationOrderNo = (String)verificationOrderMap.get("INSP_ORDER_NO");
			List verificationStepList = caDao.selectCAInvestigationOrderSteps(caInvestigationOrderId, null);
			String assembleVerificationStepText ="";

			// A new params object is made for each step, so each step's text starts from an empty
			// buffer.
			PackageLocalParams params ;
			for (Iterator verificationStepItr=verificationStepList.iterator(); verificationStepItr.hasNext();){
				Map stepRec = (Map) verificationStepItr.next();
				String checklistFlag = (String)stepRec.get("CHECKLIST_FLAG");
				String verificationStepName = (String)stepRec.get("INSP_STEP_NAME");
				String verificationStepId = (String)stepRec.get("INSP_STEP_ID");
				String verificationStepNo = (String)stepRec.get("STEP_NO");
				String status = (String)stepRec.get("STATUS");
			
				// Argument order differs from the field order: the order number is the last
				// constructor argument.
				params = new PackageLocalParams(caInvestigationOrderId, verificationStepId, verificationStepName, checklistFlag, verificationStepNo, status, caInvestigationOrderNo);
				assembleVerificationStepText = assembleVerificationStep(params);

				// defaultIfEmpty puts a single space in front of the first step's text, so two
				// steps give " " + step1 + step2.
				caInvestigationOrderStepAssembleText = StringUtils.defaultIfEmpty(caInvestigationOrderStepAssembleText, " ").concat(assembleVerificationStepText);
			}
		}
		return caInvestigationOrderStepAssembleText;
	}

	/**
	 * Appends one step's markup to params' buffer: a link line, step number, name and status, a
	 * divider, then one or more UDVs.
	 */
	private String assembleVerificationStep(PackageLocalParams params){

		params.appendOutText("<S=@PLANTITLETEXT>");
		params.appendOutText("\n");
		// A checklist flag of "N" links the step with the verification-step glyph, "Y" with the
		// checklist glyph, and any other value gets no link.
		if(StringUtils.equals(params.getChecklistFlag(), "N")){

			params.appendOutText("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspOrderStepInfoSel(INSP_ORDER_ID=" + params.getCAInvestigationOrderId()
			+ ",INSP_STEP_ID=" + params.getVerificationStepId() );

			params.appendOutText("),@GlyphName=LabelVerificationStepLink,@Transparent=False))\">    ");
		}
		// upperCase("y") is "Y", so this is the same exact test as the one below.
		if(StringUtils.equals(params.getChecklistFlag(), StringUtils.upperCase("y"))){

			//Create Checklist step name as hyperlink on the tool
			params.appendOutText("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspOrderStepInfoSel(INSP_ORDER_ID=" + params.getCAInvestigationOrderId()
			+",INSP_STEP_ID=" + params.getVerificationStepId() );

			params.appendOutText("),@GlyphName=LabelChecklistStepLink,@Transparent=False))\">    ");

		}
		// Number, name and status are separated by three spaces, and missing values print as "".
		String verificationStepNo = params.getVerificationStepNo();
		params.appendOutText(StringUtils.defaultIfEmpty(verificationStepNo, ""));

		params.appendOutText("   ");
		params.appendOutText(StringUtils.defaultIfEmpty(params.getVerificationStepName(), ""));
		params.appendOutText("   ");
		params.appendOutText(StringUtils.defaultIfEmpty(params.getStatus(), "")+"</S>"+"\n");

		params.appendOutText("<SHAPE=divider(color=$997050,height=2,width=1000)>");
		params.appendOutText("\n\n");

		// For order O1, number 100 and step S2 this gives
		// "INSP_ORDER_ID=O1,ORDER_NO=100,INSP_STEP_ID=S2,ORDER_STOP=N".
		String scopeQueryValues = "INSP_ORDER_ID="+ params.getCAInvestigationOrderId() +","+"ORDER_NO="+ params.getCAInvestigationOrderNumber() + "," + "INSP_STEP_ID="+ params.getVerificationStepId() +"," + "ORDER_STOP="+ "N";

		// Checklist steps get a single UDV; other steps get one UDV for each inspection item
		// sequence number.
		if(StringUtils.equals(params.getChecklistFlag(), "Y")){

			params.appendOutText("<IMG \"MFI_A1ECEC613D4645538DBCA12F665217B2("+ scopeQueryValues+").@UDV\">"+"\n"+"\n");

		}
		else{

			List verificationItemSequenceNumberList =  inspectionOrderAssembleTextDao.selectInspOrderInspectionItemsForSequenceNumber(params.getCAInvestigationOrderId(), params.getVerificationStepId());
			for(Iterator verificationItemSequenceNumberIterator = verificationItemSequenceNumberList.iterator(); verificationItemSequenceNumberIterator.hasNext();){
				Map verificationItemSequenceNumberMap = (Map)verificationItemSequenceNumberIterator.next();
				// The sequence number is read as a Number and appended with its toString form.
				Number sequenceNumber = (Number)verificationItemSequenceNumberMap.get("INSP_ITEM_SEQ_NO");
				params.appendOutText("<IMG \"MFI_74402328F33B49B080B5618B8F14732E("+scopeQueryValues+"," + "INSP_ITEM_SEQ_NO=" + sequenceNumber+ ").@UDV\">"+"\n"+"\n");
			} 
		}
		params.appendOutText("\n\n");

		// Returns the whole buffer; it is never empty here because the title markup is always
		// appended.
		return params.getOutText();
	}

	/**
	 *  This functions get the comments exist for corrective action
	 * @param caId
	 * @param caActionItemId
	 * @param caActionItemSection
	 * @return the assembled comments text, empty if there are none
	 */
	private String getCaActionItemComments(String caId, String caActionItemId, String caActionItemSection){

		// Returns "" when the section has no task notes, so callers can append the result
		// unconditionally.
		StringBuffer outPutText = new StringBuffer();
		List list = caDao.selectCaActionItemTaskNotes(caId, caActionItemId, caActionItemSection);
		// Check whether comment exists or not
		if (!list.isEmpty()) {
			// A single "Comments" heading with a message icon comes before the list of notes.
			outPutText.append("\n").append("<IMG \"Message,@Transparent=False\">").append("Comments").append("\n");
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Map map = (Map) iterator.next();
				// For example "The text was inserted on <date> by jdoe ", with the date formatted
				// by dateUtils for assembled text.
				String changeMsg = "The text was inserted on " + dateUtils.getAssembleTimezoneDate((Date)map.get("TIME_STAMP")) + " by " + (String)map.get("UPDT_USERID") + " ";
				outPutText.append("<S=@CHANGEMSG> "+ changeMsg + "</S>")
						  .append("\n")
						  .append((String)map.get("NOTES"))
						  .append("\n")
						  .append("\n");
			}
		}
		return outPutText.toString();
	}

	/**
	 * This function build action item section band/text.
	 * @param caId
	 * @param caActionItemId
	 * @param caActionItemSection
	 * @param sectionImageName
	 * @param clientType
	 * @param commentExists
	 * @param isInvestigation
	 * @param actionItemTitle
	 * @return the section band text
	 */
	private String getCaActionItemSectionEmbededText(String caId, String caActionItemId, String caActionItemSection, String sectionImageName, String clientType, 
			boolean commentExists, boolean isInvestigation,
			String actionItemTitle) {

		// Builds the collapsible band (non-web) or label (web) that opens each action item
		// sub-block.
		String labelForSwep = "";
		String imageName = null;
		String glypheName = null;

		// If comments exist then comment glyph image will be different
		if (commentExists)
			glypheName = "RightCommentActive";
		else
			glypheName = "RightCommentInactive";

		// Retrieves the section band.
		StringBuffer text = new StringBuffer();
		String blockName = "";
		// With an empty item id the block name stays "" and the image stays null, so the band has
		// no status image.
		if (StringUtils.isNotEmpty(caActionItemId)) {
			if (isInvestigation) {
				// Both helpers map the section label back to a block name and a web label; only
				// the Instructions labels include the item title.
				Map map = getInvestigationActionItemLableOrBlockName(
						sectionImageName, blockName, actionItemTitle, labelForSwep);
				blockName = (String)map.get("BLOCK_NAME");
				labelForSwep = (String)map.get("LABEL_FOR_SWEP");
			}
			else {
				Map map = getActionPlanActionItemLableOrBlockName(
						sectionImageName, blockName, actionItemTitle, labelForSwep);
				blockName = (String)map.get("BLOCK_NAME");
				labelForSwep = (String)map.get("LABEL_FOR_SWEP");
			}

			// The status is read again for each sub-block to choose that sub-block's status image.
			String caStatus = discrepancyDao.selectCorrectiveActionStatus(caId);
			imageName = ca.selectBlockStatusImageForCA(caId, blockName, caActionItemId , caStatus);
		} 

		// Non-web bands open a SECTION that the sub-block builders close; the web branch opens
		// none, which is why they only close it for non-web clients.
		if (!StringUtils.equalsIgnoreCase(clientType, WEB)) {	

			prepareActionItemSectionBand(caId, caActionItemId , sectionImageName, actionItemTitle, imageName, text, blockName);

		}else{

			text.append(discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP(labelForSwep, imageName));
		}
		
		return text.toString();
	}

	/**
	 * The blockName and labelForSwep arguments are the fallback values returned when the label
	 * matches none of the three Invest labels.
	 */
	protected Map getInvestigationActionItemLableOrBlockName(String sectionImageName, String blockName, String actionItemTitle, String labelForSwep){

		Map lableOrBlockNameMap = new HashMap();

		// Labels are compared case-insensitively; only the instructions label puts the item title
		// into the web label.
		if (StringUtils.equalsIgnoreCase(sectionImageName, "LabelInvestInstructions")) {
			blockName = "Investigation Instructions";
			labelForSwep = "Investigation - Investigation Actions - Instructions - Title: "+actionItemTitle;
		}
		else if (StringUtils.equalsIgnoreCase(sectionImageName, "LabelInvestImplementation")) {
			blockName = "Investigation Implementation";
			labelForSwep = "Investigation - Investigation Actions - Implementation";
		}
		else if (StringUtils.equalsIgnoreCase(sectionImageName, "LabelInvestVerification")) {
			blockName = "Investigation Verification";
			labelForSwep = "Investigation - Investigation Actions - Verification";
		}

		lableOrBlockNameMap.put("BLOCK_NAME", blockName);
		lableOrBlockNameMap.put("LABEL_FOR_SWEP", labelForSwep);

		return lableOrBlockNameMap;
	}

	/**
	 * Same mapping for action-plan items; the verification label is spelled with a lowercase
	 * "labelParts", matching SolutionPlanAssembleText.
	 */
	protected Map getActionPlanActionItemLableOrBlockName(String sectionImageName, String blockName, String actionItemTitle, String labelForSwep){

		Map lableOrBlockNameMap = new HashMap();

		if (StringUtils.equalsIgnoreCase(sectionImageName, "LabelPartInstructions")) {
			blockName = "Instructions";
			labelForSwep = "Action Plan - Instructions - Title: "+actionItemTitle;
		}
		else if (StringUtils.equalsIgnoreCase(sectionImageName, "LabelPartsImplementation")) {
			blockName = "Implementation";
			labelForSwep = "Action Plan - Implementation";	
		}
		else if (StringUtils.equalsIgnoreCase(sectionImageName, "labelPartsVerification")) {
			blockName = "Verification";
			labelForSwep = "Action Plan - Verification";
		}

		lableOrBlockNameMap.put("BLOCK_NAME", blockName);
		lableOrBlockNameMap.put("LABEL_FOR_SWEP", labelForSwep);

		return lableOrBlockNameMap;
	}

	protected void prepareActionItemSectionBand(String caId, String caActionItemId, String sectionImageName, String actionItemTitle, String imageName, 
			StringBuffer text, String blockName) {

		// The section id joins label, "Id" and item id, for example "LabelPartInstructionsIdA7",
		// so each item and sub-block gets its own collapsible section.
		text.append("<UT=\"Collapse(Section(@Id=" + sectionImageName + "Id" + caActionItemId + ",@GlyphName=" + sectionImageName + ",@Transparent=False,Title=" + (actionItemTitle == null ? "" : wrapUtils.wrapValue(actionItemTitle)) + ",@ImageNameLeft=" + imageName + ","
				+ sectionImageName + caActionItemId +  "))\">");
		text.append("<IMG \"@GlyphName=TestRight,Transparent=False\">");
		text.append("\n")
		.append("<SECTION=" + sectionImageName + "Id" + caActionItemId + "(@Visible=False)>").append("\n");

		// Unlike block-level bands, this status UDV gets the real action item id and the mapped
		// block name.
		String caParams = "CA_ID=" + caId + "," + "BLOCK_ID=" + blockName + "," + "CA_ACTION_ITEM_ID=" + caActionItemId + "," + "BLOCK_STATUS=" + imageName;
		text.append("<IMG \"MFI_017A4F74327143F89E00317E2D3741EE(" + caParams + ").@UDV\">").append("\n");
	}

	/**
	 * Retrieves issue description text for a given CA ID.
	 */
	public String getCADescriptionAssembledText(String caId, String paramValues) {

		// Builds the issue description text: heading, edit UDV and the stored text inside a
		// CATextTab block.
		StringBuffer outPutText = new StringBuffer();
		String caText = caDao.selectCaText(caId, "ISSUE_DESC");
		// Replace all text objects
		caText = assembleText.replaceAllTextObjects(caText, null, false);
		String caParam = "CA_ID=" + caId + "," + "TEXT_TYPE=" + "ISSUE_DESC" + ","
				+ "BLOCK_ID=CATextTab" + "," + "CURRENT_BLOCK=Issue Description";

		outPutText.append("\n");
		// The heading text comes from message.buildMessage; the B tag carries paramValues so the
		// text block shares the header's parameters.
		outPutText.append("<S=@OPERIDTEXT>")
			.append(message.buildMessage("", "MFI_DB257AFE28C32D84620E2418F0F0AA2B"))
			  .append("</S>").append("\n")
			  .append("<IMG \"MFI_AAA69D946F6549BF93BC3C5C40D40BE3(" + caParam + ").@UDV\">").append("\n")
			  .append("<S=@DISCQATEXT><B=CATextTab(" + paramValues + ")>").append("\n")
			  .append(StringUtils.defaultIfEmpty(caText, "")).append("\n")
			  .append("</B>").append("\n")
			  .append("</S>").append("\n")
			  .append("\n");
		return outPutText.toString();
	}

	/**
	 * Holds the parameters and the output text passed between the
	 * verification step assembly methods.
	 */
	class PackageLocalParams {

		/**
		 * The user context is taken from the current user when each instance is created.
		 */
		UserContext userContext = ContextUtil.getUser().getContext();
		/**
		 * Each instance has its own buffer; assembleVerificationStep appends to it and returns its
		 * whole content.
		 */
		StringBuffer outText = new StringBuffer();
		String caInvestigationOrderId = null;
		String verificationStepId = null;
		String caInvestigationOrderNo = null;
		String verificationStepName = null;
		String checklistFlag = null;
		String verificationStepNo = null;
		String status = null;

		/**
		 * Used by caInvestigationOrderAssembleText, which passes the order number as the last
		 * argument.
		 */
		public PackageLocalParams(String caInvestigationOrderId, String vefificationStepId, String verificationStepName, String checklistFlag, String verificationStepNo, String status, String caInvestigationOrderNo){

			this.caInvestigationOrderId = caInvestigationOrderId;
			this.verificationStepId = vefificationStepId;
			this.caInvestigationOrderNo = caInvestigationOrderNo;
			this.verificationStepName = verificationStepName;
			this.checklistFlag = checklistFlag;
			this.verificationStepNo = verificationStepNo;
			this.status = status;
		}

		public String getOutText(){

			// Returns null, not "", when nothing has been appended.
			return StringUtils.defaultIfEmpty(outText.toString(), null);
		}

		public String getCAInvestigationOrderId(){

			return caInvestigationOrderId;
		}

		public String getVerificationStepId(){

			return verificationStepId;
		}

		public String getVerificationStepName(){

			return verificationStepName;
		}

		public String getChecklistFlag(){

			return checklistFlag;
		}

		public String getCAInvestigationOrderNumber(){

			return caInvestigationOrderNo;
		}

		public String getVerificationStepNo(){

			return verificationStepNo;
		}

		public String getStatus(){

			return status;
		}

		public void setCAInvestigationOrderId(String caInvestigationOrderId){

			this.caInvestigationOrderId = caInvestigationOrderId;
		}

		public void setVefificationStepId(String vefificationStepId){

			this.verificationStepId = vefificationStepId;
		}

		public void appendOutText(String text){

			outText.append(text);

		}

		public void setCAInvestigationOrderNumber(String caInvestigationOrderNo){

			this.caInvestigationOrderNo = caInvestigationOrderNo;
		}

		public void setVerificationStepName(String verificationStepName){

			this.verificationStepName = verificationStepName;
		}

		public void setChecklistFlag(String checklistFlag){

			this.checklistFlag = checklistFlag;
		}

		public void setVerificationStepNo(String verificationStepNo){

			this.verificationStepNo =  verificationStepNo;
		}

		public void setStatus(String status){

			this.status = status; 
		}
	}

	// Setter Injections

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		// Setter injection for the collaborators used above; setAssemble fills the assembleText
		// field used by getCADescriptionAssembledText.
		this.discrepancyDao = discrepancyDao;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	public void setInspectionOrderAssembleTextDao(
			IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao) {
		this.inspectionOrderAssembleTextDao = inspectionOrderAssembleTextDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy) {
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setCa(ICa ca) {
		this.ca = ca;
	}

	public void setDiscrepancy(IDiscrepancy discrepancy) {
		this.discrepancy = discrepancy;
	}

	/**
	 * The field shares its name with the private assembleText method, but calls through the field
	 * reach the IAssemble collaborator.
	 */
	public void setAssemble(IAssemble assembleText) {
		this.assembleText = assembleText;
	}

	public void setDiscrepancyAssembleText(IDiscrepancyAssembleText discrepancyAssembleText) {
		this.discrepancyAssembleText = discrepancyAssembleText;
	}

	public void setInspectionOrderDataCollection(
			IInspectionOrderDataCollection inspectionOrderDataCollection) {
		this.inspectionOrderDataCollection = inspectionOrderDataCollection;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

}
