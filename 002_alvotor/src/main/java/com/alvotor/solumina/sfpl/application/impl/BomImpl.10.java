package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Service behind IBom; the DAOs, message, validator and sequence fields start null and must be set
 * before any method here runs.
 */
public class BomImpl implements IBom {
	private IBomDao bomDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IItemDao itemDao = null;
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	protected Log logger = LogFactory.getLog( BomImpl.class );

	/**
	 * This method copies MBOM tools from one MBOM to another
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void copyMBOMTool(String bomId, String frombomId, String calledFrom) {
		Map bomMap = null;
		Map fromBOMMap = null;
		String userName = ContextUtil.getUsername();
		String itemId = "", partNo = "", toBomType = "";
		String manufacturingBomChange = "", manufacturingBomStatus = "", bomNumber = ""; 
		String fromPartNumber = "", fromPartChange = "", fromBomType = "";

		// The privilege check comes first so that no data is read or written for a user without
		// MBOM_UPDATE.
		validator.checkUserPrivilege("MBOM_UPDATE");

		// Copying a BOM onto itself is rejected before anything is read.
		if(SoluminaUtils.stringEquals(bomId , frombomId)) {
			message.raiseError("MFI_3769B0DFC68A4FF2AD3BA4AEC0621110");
		}
			// A missing target BOM is only logged; the fields then stay empty, so the status check
			// below does not stop the copy.
			try {
				bomMap = bomDao.selectBomInfo(bomId);
				itemId = (String) bomMap.get("ITEM_ID");
				partNo =  (String) bomMap.get("PART_NO");
				toBomType =  (String) bomMap.get("BOM_TYPE");
				manufacturingBomChange =  (String) bomMap.get("MFG_BOM_CHG");
				manufacturingBomStatus =  (String) bomMap.get("MFG_BOM_STATUS");
				bomNumber = (String) bomMap.get("BOM_NO");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(),e);
			}
			
			// A missing source BOM is likewise only logged; fromPartNumber and fromPartChange then
			// stay empty, and the item lookup below is what rejects the copy.
			try {
				fromBOMMap = bomDao.selectBomInfo(frombomId);
				fromPartNumber  = (String) fromBOMMap.get("PART_NO");
				fromPartChange = (String) fromBOMMap.get("PART_CHG");
				fromBomType = (String) fromBOMMap.get("BOM_TYPE");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(),e);
			}
			
			// The BOM type match is skipped only for an EBOM_TO_MBOM copy, because there the
			// source and target types are expected to differ.
			if(!StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM"))
				if (!SoluminaUtils.stringEquals(fromBomType, toBomType)) {
				message.raiseError("MFI_FBD1C02892DB40F08D11606865F799E4");
				}
				
			// A target whose status equals COMPLETE can no longer be changed.
			if (SoluminaUtils.stringEquals(manufacturingBomStatus,
					StringUtils.upperCase("COMPLETE"))) {
				message.raiseError("MFI_50264");
			}
			
			String fromItemId = itemDao.selectItemId(fromPartNumber, fromPartChange);
			
			if (StringUtils.isEmpty(fromItemId))
				message.raiseError("MFI_50036");
			
			// The target must already have a revision before lines or tools can be added to it.
			boolean mBomRevisionExists = bomDao.selectMBomRevisionExists(bomId);
			
			if (!mBomRevisionExists)
				message.raiseError("MFI_50043");
			
			String tempItemId = "";
			String fromBomCompToolId = "";
					
			// Every line of the source BOM is handled in the order returned, and the tools are
			// copied line by line.
			List lineNoList = bomDao.selectMBomLines(frombomId);
			
			Iterator lineNoIterator = lineNoList.listIterator();
			
			while (lineNoIterator.hasNext()) {
				
				Map lineNoMap = (Map)lineNoIterator.next();

				String newBOMLineId = "";
				boolean bomLineExists = false;
				String fromBomLineId =  (String) lineNoMap.get("BOM_LINE_ID");
				String lineNo =  (String) lineNoMap.get("LINE_NO");
				String lineDescription = (String) lineNoMap.get("LINE_DESC");
				String stdItemId = (String) lineNoMap.get("STD_ITEM_ID");
				String ucfBomLineNoVch1 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH1");
				String ucfBomLineNoVch2 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH2");
				String ucfBomLineNoVch3 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH3");
				String ucfBomLineNoVch4 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH4");
				String ucfBomLineNoVch5 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH5");
				String ucfBomLineNoVch6 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH6");
				String ucfBomLineNoVch7 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH7");
				String ucfBomLineNoVch8 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH8");
				String ucfBomLineNoVch9 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH9");
				String ucfBomLineNoVch10 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH10");
				String ucfBomLineNoVch11 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH11");
				String ucfBomLineNoVch12 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH12");
				String ucfBomLineNoVch13 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH13");
				String ucfBomLineNoVch14 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH14");
				String ucfBomLineNoVch15 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH15");
				Number ucfBomLineNoNum1 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM1");
				Number ucfBomLineNoNum2 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM2");
				Number ucfBomLineNoNum3 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM3");
				Number ucfBomLineNoNum4 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM4");
				Number ucfBomLineNoNum5 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM5");
				java.util.Date ucfBomLineNoDate1 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE1");
				java.util.Date ucfBomLineNoDate2 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE2");
				java.util.Date ucfBomLineNoDate3 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE3");
				java.util.Date ucfBomLineNoDate4 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE4");
				java.util.Date ucfBomLineNoDate5 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE5");
				String ucfBomLineNoFlag1 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG1");
				String ucfBomLineNoFlag2 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG2");
				String ucfBomLineNoFlag3 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG3");
				String ucfBomLineNoFlag4 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG4");
				String ucfBomLineNoFlag5 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG5");
				
				try
				{
					// A line with the same LINE_NO in the target BOM is reused rather than
					// duplicated; any exception from the lookup, not only an empty result, is
					// logged and treated as "line absent", which then leads to an insert.
					Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);

					newBOMLineId = (String) bomLineMap.get("BOM_LINE_ID");
					bomLineExists = true;
				} catch(Exception e) {
					logger.debug(e.getMessage(),e);
				}

				if(!bomLineExists) {
					// A line missing in the target is created from the source line, carrying over
					// its description, standard item and user fields, and the new line id is used
					// for the tools of this line.
					newBOMLineId = insertMBomLine(partNo, bomId, lineNo,
							lineDescription, stdItemId, fromBomLineId, calledFrom,
							ucfBomLineNoVch1, ucfBomLineNoVch2, ucfBomLineNoVch3, ucfBomLineNoVch4, ucfBomLineNoVch5,
							ucfBomLineNoVch6, ucfBomLineNoVch7, ucfBomLineNoVch8, ucfBomLineNoVch9, ucfBomLineNoVch10,
							ucfBomLineNoVch11, ucfBomLineNoVch12, ucfBomLineNoVch13, ucfBomLineNoVch14, ucfBomLineNoVch15,
							ucfBomLineNoNum1, ucfBomLineNoNum2, ucfBomLineNoNum3, ucfBomLineNoNum4, ucfBomLineNoNum5,
							ucfBomLineNoDate1, ucfBomLineNoDate2, ucfBomLineNoDate3, ucfBomLineNoDate4, ucfBomLineNoDate5,
							ucfBomLineNoFlag1, ucfBomLineNoFlag2, ucfBomLineNoFlag3, ucfBomLineNoFlag4, ucfBomLineNoFlag5
							);
				}
					
				// Tools are read per source line, and each copy is attached to newBOMLineId, so a
				// source tool keeps the line number it had even when that line already existed in
				// the target.
				List toolList = bomDao.selectMBomToolInfo(frombomId, fromBomLineId, null);
				
				Iterator toolIterator = toolList.listIterator();
						
				while(toolIterator.hasNext()) {
					
					Map toolsInfoMap = (Map)toolIterator.next();
					
					tempItemId = (String) toolsInfoMap.get("ITEM_ID");
					fromBomCompToolId = (String) toolsInfoMap.get("BOM_COMP_TOOL_ID");
								
					String newBomComponentToolId = "";
					
					// A BOM may not list its own item as a tool; this is checked per tool while
					// copying, so lines and tools handled before the offending tool are already
					// written when the error is raised.
					if (SoluminaUtils.stringEquals(tempItemId,itemId)) {
						message.raiseError("MFI_54511");
					}
					
					/*
					 * Keep the source BOM_COMP_TOOL_ID for a new revision or an EBOM to MBOM copy;
					 * otherwise generate a new one.
					 */
					if (StringUtils.equalsIgnoreCase(calledFrom, "Create New Revision") ||
					   StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM"))
					{
						// Reusing the source id is what lets the configuration check below find
						// configurations already present under that id in the target.
						newBomComponentToolId = fromBomCompToolId;
					
					}else{
						// Any other caller gets a fresh id, so the source and target tools never
						// share an id.
						newBomComponentToolId = soluminaSequence.nextStringValue();
					}
				
					try{

						String componentItemId = "";
						Number quantity = null;
						String serialFlag = "";
						String expFlag = "";
						String dataSource = "";
						String effectivityType = "";
						String effectivityFrom = "";
						String effectivityThru = "";
						java.util.Date effectivityFromDate = null;
						java.util.Date effectivityThruDate = null;
						String itemNotes = "";
						String locationId = "";
						String program = "";
						String project = "";
						String ucfMbomVch1 = "";
						String ucfMbomVch2 = "";
						String ucfMbomVch3 = "";
						String ucfMbomVch4 = "";
						String ucfMbomVch5 = "";
						String ucfMbomVch6 = "";
						String ucfMbomVch7 = "";
						String ucfMbomVch8 = "";
						String ucfMbomVch9 = "";
						String ucfMbomVch10 = "";
						String ucfMbomVch11 = "";
						String ucfMbomVch12 = "";
						String ucfMbomVch13 = "";
						String ucfMbomVch14 = "";
						String ucfMbomVch15 = "";
						Number ucfMbomNum1 = null;
						Number ucfMbomNum2 = null;
						Number ucfMbomNum3 = null;
						Number ucfMbomNum4 = null;
						Number ucfMbomNum5 = null;
						java.util.Date ucfMbomDate1 = null;
						java.util.Date ucfMbomDate2 = null;
						java.util.Date ucfMbomDate3 = null;
						java.util.Date ucfMbomDate4 = null;
						java.util.Date ucfMbomDate5 = null;
						String ucfMbomFlag1 = "";
						String ucfMbomFlag2 = "";
						String ucfMbomFlag3 = "";
						String ucfMbomFlag4 = "";
						String ucfMbomFlag5 = "";
						String ucfMbomVch2551 = "";
						String ucfMbomVch2552 = "";
						String ucfMbomVch2553 = "";
						String ucfMbomVch40001 = "";
						String ucfMbomVch40002 = "";
						
						try {
							// If the source tool row is not found, the fields keep their defaults
							// (empty strings and nulls) and a tool is still inserted with those
							// values.
							Map toolMap = bomDao.selectMBomTools(fromBomCompToolId, frombomId);
							componentItemId = (String) toolMap.get("ITEM_ID");
							quantity = (Number) toolMap.get("QTY");
							serialFlag = (String) toolMap.get("SERIAL_FLAG");
							expFlag = (String) toolMap.get("EXP_FLAG");
							dataSource = (String) toolMap.get("DATASOURCE");
							effectivityType = (String) toolMap.get("UNIT_TYPE");
							effectivityFrom = (String) toolMap.get("EFF_FROM");
							effectivityThru = (String) toolMap.get("EFF_THRU");
							effectivityFromDate = (java.util.Date) toolMap.get("EFF_FROM_DATE");
							effectivityThruDate = (java.util.Date) toolMap.get("EFF_THRU_DATE");
							itemNotes = (String) toolMap.get("ITEM_NOTES");
							locationId = (String) toolMap.get("LOCATION_ID");
							program = (String) toolMap.get("PROGRAM");
							project = (String) toolMap.get("PROJECT");
							ucfMbomVch1 = (String) toolMap.get("UCF_MBOM_VCH1");
							ucfMbomVch2= (String) toolMap.get("UCF_MBOM_VCH2");
							ucfMbomVch3= (String) toolMap.get("UCF_MBOM_VCH3");
							ucfMbomVch4= (String) toolMap.get("UCF_MBOM_VCH4");
							ucfMbomVch5= (String) toolMap.get("UCF_MBOM_VCH5");
							ucfMbomVch6= (String) toolMap.get("UCF_MBOM_VCH6");
							ucfMbomVch7= (String) toolMap.get("UCF_MBOM_VCH7");
							ucfMbomVch8= (String) toolMap.get("UCF_MBOM_VCH8");
							ucfMbomVch9= (String) toolMap.get("UCF_MBOM_VCH9");
							ucfMbomVch10= (String) toolMap.get("UCF_MBOM_VCH10");
							ucfMbomVch11= (String) toolMap.get("UCF_MBOM_VCH11");
							ucfMbomVch12= (String) toolMap.get("UCF_MBOM_VCH12");
							ucfMbomVch13= (String) toolMap.get("UCF_MBOM_VCH13");
							ucfMbomVch14= (String) toolMap.get("UCF_MBOM_VCH14");
							ucfMbomVch15= (String) toolMap.get("UCF_MBOM_VCH15");
							ucfMbomNum1= (Number) toolMap.get("UCF_MBOM_NUM1");
							ucfMbomNum2= (Number) toolMap.get("UCF_MBOM_NUM2");
							ucfMbomNum3= (Number) toolMap.get("UCF_MBOM_NUM3");
							ucfMbomNum4= (Number) toolMap.get("UCF_MBOM_NUM4");
							ucfMbomNum5= (Number) toolMap.get("UCF_MBOM_NUM5");
							ucfMbomDate1= (java.util.Date) toolMap.get("UCF_MBOM_DATE1");
							ucfMbomDate2= (java.util.Date) toolMap.get("UCF_MBOM_DATE2");
							ucfMbomDate3= (java.util.Date) toolMap.get("UCF_MBOM_DATE3");
							ucfMbomDate4= (java.util.Date) toolMap.get("UCF_MBOM_DATE4");
							ucfMbomDate5= (java.util.Date) toolMap.get("UCF_MBOM_DATE5");
							ucfMbomFlag1= (String) toolMap.get("UCF_MBOM_FLAG1");
							ucfMbomFlag2= (String) toolMap.get("UCF_MBOM_FLAG2");
							ucfMbomFlag3= (String) toolMap.get("UCF_MBOM_FLAG3");
							ucfMbomFlag4= (String) toolMap.get("UCF_MBOM_FLAG4");
							ucfMbomFlag5= (String) toolMap.get("UCF_MBOM_FLAG5");
							ucfMbomVch2551= (String) toolMap.get("UCF_MBOM_VCH255_1");
							ucfMbomVch2552= (String) toolMap.get("UCF_MBOM_VCH255_2");
							ucfMbomVch2553= (String) toolMap.get("UCF_MBOM_VCH255_3");
							ucfMbomVch40001= (String) toolMap.get("UCF_MBOM_VCH4000_1");
							ucfMbomVch40002= (String) toolMap.get("UCF_MBOM_VCH4000_2");
						}catch(EmptyResultDataAccessException e){
							logger.debug(e.getMessage(),e);
						}
						
						//insert the tool into the target BOM
						bomDao.insertMbomTool(newBomComponentToolId, componentItemId,  bomId,  quantity,  serialFlag,  expFlag,
											  dataSource,  effectivityType,  effectivityFrom,  effectivityThru,  effectivityFromDate,
											  effectivityThruDate, itemNotes, locationId, program, project, newBOMLineId,
											  ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
											  ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
											  ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
											  ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001 , ucfMbomVch40002,
											  ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
											  ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5,
											  ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
											  userName );
						
					}catch (EmptyResultDataAccessException exeption) {
					logger.debug(exeption.getMessage(),exeption);
					}
					
					/*
					 * Copy the source tool's configurations that the target tool does not have yet.
					 */
					List sourceMBOMConfigIdList = bomDao.selectMBOMToolConfig(frombomId, fromBomCompToolId);
					
					Iterator sourceMBOMConfigIdListIterator = sourceMBOMConfigIdList.listIterator();
					
					while (sourceMBOMConfigIdListIterator.hasNext()){
						
						Map sourceMBOMConfig = (Map) sourceMBOMConfigIdListIterator.next();
						
						String configId = (String) sourceMBOMConfig.get("CONFIG_ID");
						
						// Checked per configuration so that running the copy again, or copying
						// into a BOM that already holds some of the source configurations, adds
						// only the missing ones.
						boolean mbomConfigIdExist = bomDao.isBOMToolConfigExist(bomId, newBomComponentToolId, configId);
					
						if (!mbomConfigIdExist)
						{	
							// The target BOM's own number and change, read at the start, are
							// passed here, not those of the source BOM.
							insertMBOMToolConfiguration(bomId, newBomComponentToolId, configId, bomNumber, manufacturingBomChange);
						}
					} // While loop End
				}
				
			}
			
		}

	}
