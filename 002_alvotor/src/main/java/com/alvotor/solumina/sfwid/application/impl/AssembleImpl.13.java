package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.ICompareTool;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyAssembleText;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IStandardOperationDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;

public class AssembleImpl implements IAssemble{

	private IAssembleDao assembleDao = null;
	private IOrderDetails orderDetails = null;
	private IWrapUtils wrapUtils = null;
	private IAlteration alteration = null;
	private IParameters parameters = null;
	private IOperationDao operationDao = null;
	private IOrder order = null;
	private IOrderDao orderDao = null;
	protected IParse parse = null;
	private ICompareToolDao compareToolDao = null;
	private IAssembleTextDao assembleTextDao = null;
	private ILotDao lotDao = null;
	private IOperation operation = null;
	@Reference
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	private IMessage message = null;
	private IEvent event = null;
	private IHtReferenceText htReferenceText = null;
	private ILienDao lienDao = null;
	private ICompareTool compareTool = null;
	private IStandardTextDao standardTextDao = null;
	@Reference
	private IStandardOperationDao standardOperationDao = null;
	@Reference
	private IDiscrepancyAssembleText discrepancyAssembleText = null;
	@Reference
	private ITask task=null;
	protected final Log logger = LogFactory.getLog(AssembleImpl.class);

	/**
	 * Appends the disposition instruction text of a discrepancy item for the current step to the output text.
	 */
	protected void assembleStepDispText(_variables v, String blockId, Map discrepancyItemTextMap, 
			String alterationFlag, String standardOperationFlag, boolean isEditMode) {
		 
		// Declared-language text is shown only when the user has switched it on for this order
		// (ORDER_LIST) and the operation has no alteration. Otherwise the session language is used
		// alone.
		Map orderMap = this.getOrderMap(v.generalOrderId);
		boolean isDeclaredTextExists = false;
		String declaredLangCode = "en";
		// Matching by contains works because getOrderMap builds maps with the same single entry,
		// and those compare equal by content.
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		if (orderList != null && orderList.contains(orderMap)) {
			String alterationId = this.htReferenceText.getAlteration(
					v.generalOrderId, v.generalOperationKey);
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(v.generalOrderId);
			} 
		}
		
		String discrepancyId = (String) discrepancyItemTextMap.get("DISC_ID");
		Number discrepancyLineNumber = (Number) discrepancyItemTextMap.get("DISC_LINE_NO");
		String textType = (String) discrepancyItemTextMap.get("TEXT_TYPE");
		String textTitle = "Disposition Instructions for Discrepancy Item ";
		// When both id and line number are missing, this yields just "-". The check below then
		// relabels the title with the order number.
		String discId = this.emptyIfNull(discrepancyId) + "-" + this.emptyIfNull(discrepancyLineNumber);
		
		if (SoluminaUtils.stringEquals(discId, "-")) {
			textTitle = "Disposition Instructions for ";
			discId = "Part from order: " + this.emptyIfNull(v.orderNumber);
		}
		// The blockId argument is always overwritten here. The value passed in is never used.
		blockId = order.getBlock("OPER DISP", v.orderStatus, v.alterationStatus, v.control, 
				v.generalEditMode, alterationFlag,standardOperationFlag, v.operationStatus);
		
		// These two remappings chain: OrderOperText becomes DiscItemDispInstrQAText, which then
		// becomes OrderOperDispText. They must stay in this order.
		if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
			blockId = "DiscItemDispInstrQAText";
		}
		
		String dispBlockId = "";
		
		// dispBlockId is only set on this path. For any other block it is sent as empty in
		// DISP_BLOCK_ID.
		if (SoluminaUtils.stringEquals(blockId, "DiscItemDispInstrQAText")) {
			blockId = "OrderOperDispText";
			dispBlockId = "OrderOperDispText";
		}
		String dispText = "";
		try {
			Map map = null;
			// Text comes from the alteration log when a complete alteration id is present,
			// otherwise from the current operation text.
			if (StringUtils.isEmpty(v.completeAltId)) {
				map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey, textType);
			} else {
				map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, textType, v.completeAltId);
			}
			dispText = (String) map.get("TEXT");
			dispText = this.replaceAllTextObjects(dispText, declaredLangCode,isDeclaredTextExists);

		} catch (DataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		boolean discrepancyOperationTextExists = StringUtils.isNotEmpty(dispText);
		// An empty block is still written in edit mode so the user has a place to enter text.
		if (discrepancyOperationTextExists || isEditMode) {
			if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
					|| StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO") 
						|| StringUtils.isNotEmpty(v.completeAltId)) {
				// The block parameters that follow are appended after this "(" or ",". The closing
				// ")>" comes after DISC_LINE_NO.
				blockId += "(" + "@READONLY=1" + ",";
			} else {
				blockId += "(";
			}
			v.outputText
					.append("\n")
					.append("\n")
					.append("<M=ScopeQueryValues(")
					.append("ORDER_ID=")
					.append(this.emptyIfNull(v.generalOrderId))
					.append(",OPER_NO=")
					.append(this.wrapUtils.wrapValue(v.generalOperationNumber))
					.append(",OPER_KEY=")
					.append(this.emptyIfNull(v.generalOperationKey))
					.append(",STEP_NO=")
					.append(this.wrapUtils.wrapValue(v.generalStepNumber))
					.append(",STEP_KEY=")
					.append(this.emptyIfNull(v.generalStepKey))
					.append(v.generalTemporaryMarker)
					.append(this.emptyIfNull(v.generalStandardMarker))
					.append(",ORDER_CONTROL_TYPE=").append(this.emptyIfNull(v.control)).append(",ORDER_NO=")
					.append(this.emptyIfNull(v.orderNumber)).append(",DISP_BLOCK_ID=")
					.append(dispBlockId).append(",DISC_ID=").append(discrepancyId)
					.append(",DISC_LINE_NO=").append(discrepancyLineNumber)
					.append(",OPERATION_OVERLAP_FLAG=").append(this.emptyIfNull(v.operationOverlapFlag))
					.append(",COMPLETE_ALT_ID=").append(this.emptyIfNull(v.completeAltId)).append(",ALT_ID=").append(this.emptyIfNull(v.alterationId))
					.append(")>").append("\n")
					.append("<S=@TextTitle>" + textTitle).append(discId);
			v.outputText.append("</S>").append("\n");

					// blockId already ends with "(" or "," at this point, so no separator is
					// needed before ORDER_ID.
					v.outputText.append( "<B=" ).append( blockId );
					v.outputText.append( "ORDER_ID=" ).append( this.emptyIfNull(v.generalOrderId)).append(",")
					.append( "OPER_NO=" ).append( wrapUtils.wrapValue( v.generalOperationNumber )).append( "," )
					.append( "OPER_KEY=" ).append( this.emptyIfNull(v.generalOperationKey )).append( "," )
					.append( "STEP_NO=" ).append( wrapUtils.wrapValue( v.generalStepNumber )).append( "," )
					.append( "STEP_KEY=" ).append( this.emptyIfNull(v.generalStepKey )).append( "," )
					.append( "TEXT_TYPE=").append( this.emptyIfNull(textType)).append( "," )
					.append( "ORDER_CONTROL_TYPE=").append( this.emptyIfNull(v.control )).append(",")
					.append( "ORDER_NO=" ).append( this.emptyIfNull(v.orderNumber)).append(",");
			v.outputText.append( "DISC_ID=" ).append( discrepancyId ).append( "," )
					.append( "DISC_LINE_NO=" ).append( discrepancyLineNumber ).append( ")>" ).append( "\n" );
			v.outputText.append(this.emptyIfNull(dispText)).append("\n").append("</S>").append("\n").append("</B>")
					.append("\n").append("\n");
		}

		}

	@Override
	public String emptyIfNull( Object obj ){

		String retVal = "";

		// Only String and Number are rendered. Any other type, and null, yield "".
		if( obj instanceof String ) {
			retVal = StringUtils.defaultIfEmpty((String)obj, "" );
		}else if( (obj instanceof Number ) && ( obj != null ) ) {
			retVal += emptyIfNull( obj.toString() );
		}

		return retVal;
	}
	/**
	 * set detail of standard text in open text dialog
	 * @param text
	 * @param altId
	 * @param calledFrom
	 * @return the text with the embedded standard text filled in
	 */
	public String replaceHyperTextForStandardtext(String text,String altId,String calledFrom){
		String returnString=text;
		String textEndEmbed="<UT=\"EndEmbed\">";
		if(StringUtils.contains(returnString, "<UT=\"Embed(Reference Text(")){
			int noOfStdText=StringUtils.countMatches(returnString, "<UT=\"Embed(Reference Text(");
			for(int i=0;i<noOfStdText;i++){
				// Replaced tags get an EndEmbed appended. Searching from the last EndEmbed
				// therefore finds the next reference that has not been expanded yet. With no
				// marker, the search starts at 0.
				int lastIndexOfEndEmbed=StringUtils.lastIndexOf(returnString, textEndEmbed);
				if(lastIndexOfEndEmbed==-1){
					lastIndexOfEndEmbed=0;
				}
				int nextIndexOfTextEmbedReference=StringUtils.indexOf(returnString, "<UT=\"Embed(Reference Text(", lastIndexOfEndEmbed);
				// The +4 keeps the closing "))\">" inside the tag. The tag is reused as the key
				// for the replace below.
				String tag=StringUtils.substring(returnString, nextIndexOfTextEmbedReference,StringUtils.indexOf(returnString, "))\">", nextIndexOfTextEmbedReference)+4);
				String objectId=StringUtils.substringBetween(tag, "OBJECT_ID=", ",");
				Map standardTextDetail=standardTextDao.selectObjectInformation(objectId);
				String textData=(String)standardTextDetail.get("TEXT_DATA");
				if(SoluminaUtils.stringEquals(calledFrom,"COMPARE_ORDER")){
					textData=StringUtils.replace(textData, "MFI_7579","MFI_2010710" );
				}else if(SoluminaUtils.stringEquals(calledFrom,"COMPARE_ORDEROPER")){
					textData=StringUtils.replace(textData, "MFI_7579","MFI_2010713" );
				}
				// When an alteration id is given, both compare-mode ids are swapped to the same
				// id, so this replacement must run after the calledFrom mapping above.
				if(StringUtils.isNotEmpty(altId)){
					textData=StringUtils.replace(textData, "MFI_2010713","MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49" );
					textData=StringUtils.replace(textData, "MFI_2010710","MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49" );
				}
				// StringUtils.replace swaps every identical copy of the tag at once. Repeated
				// references to one object are expanded together in a single pass.
				textData=tag+"\n"+textData+"\n"+textEndEmbed;
				returnString=StringUtils.replace(returnString, tag, textData);
				
			}
		}
		return returnString;
	}
	
	/**
	 * to embed the text object in the text body.
	 * 
	 * @param textToReplace
	 *            - text where Object Id has to be replaced.
	 * @param declaredLangCode
	 *            - String
	 * @param isDeclaredTextExist
	 *            - boolean value whether declared text has to be embedded or
	 *            not.
	 * @return: Returns the replaced text.
	 */
	@Override
	public String replaceAllTextObjects(String textToReplace, String declaredLangCode, boolean isDeclaredTextExist) {
		textToReplace = StringUtils.defaultIfEmpty(textToReplace, "");
		String finalTextObject="";
		if(StringUtils.contains(textToReplace, "TextObject")){
			// The loop runs once per occurrence of "TextObject" anywhere in the text, not once per
			// embed tag. Each pass consumes one embed tag from the front of remaingTextObject.
			String startString="<UT=\"Embed(TextObject"; // an embedded text object starts with <UT="Embed(TextObject and ends with ))">
			int firstIndexOfStartString=textToReplace.indexOf(startString); //get the first occurance of the start string
			finalTextObject=StringUtils.substring(textToReplace, 0, firstIndexOfStartString); //get all the string before startString
			String remaingTextObject=StringUtils.substring(textToReplace, firstIndexOfStartString,textToReplace.length());
			String preFinalText="";
			int countMatches=StringUtils.countMatches(textToReplace, "TextObject");
			for(int i=0;i<countMatches;i++){
				int firstIndexOfEmbed=remaingTextObject.indexOf(startString); //get index of where the next <UT="Embed(TextObject is
				if(firstIndexOfEmbed!=0){
				String temp=StringUtils.substring(remaingTextObject, 0, firstIndexOfEmbed);//all the text before the next <UT="Embed(TextObject
				preFinalText+=temp;//add all text before the embed tag
				remaingTextObject=StringUtils.substring(remaingTextObject, firstIndexOfEmbed,remaingTextObject.length());
				firstIndexOfEmbed=remaingTextObject.indexOf(startString);
				}
				// "OBJECT_ID=" is 10 characters, so +9 lands on the '='. The substring below
				// starts one past it. For "a OBJECT_ID=X1,": indexOf is 2, +9 is 11 (the '='), and
				// the id is read from 12 up to the comma, giving "X1".
				int lastIndexOfObjectId=remaingTextObject.indexOf("OBJECT_ID=")+9;//get index for objectId
				int indexOfComma=remaingTextObject.indexOf(",",lastIndexOfObjectId);//get first occurance of ","
				String ObjectId=StringUtils.substring(remaingTextObject, lastIndexOfObjectId+1, indexOfComma);//get object id
				// The object text is fetched in the session language, falling back to "en" when
				// the session has none.
				String localeLanguageCode=parameters.getClientSessionParameter("@LanguageExt");
				if(StringUtils.isEmpty(localeLanguageCode)){
					localeLanguageCode="en";
				}
				String objectText=assembleTextDao.selectTextObject(ObjectId,localeLanguageCode,false);
				// The +4 skips the closing "))\">" so that remainingString starts right after the
				// tag.
				int indexOfBracket=remaingTextObject.indexOf("))\">",lastIndexOfObjectId);
				String remainingString=StringUtils.substring(remaingTextObject, indexOfBracket+4, remaingTextObject.length());
				String textObject=StringUtils.substring(remaingTextObject, firstIndexOfEmbed,indexOfBracket+4);
				textObject+="\n" + StringUtils.defaultIfEmpty(objectText,"");
						// The declared-language copy is only added when the caller found the order
						// in the user's ORDER_LIST. It is shaded with a background colour so it
						// can be told apart from the session-language text.
						if(isDeclaredTextExist!=false){
								String declaredLangText=assembleTextDao.selectTextObject(ObjectId,declaredLangCode,true);
								declaredLangText=addBackGroundColor(declaredLangText,"<UT=\"RtfEditControl(Text=","ECD3BB");
								textObject+="\n"+declaredLangText;
						}
				// Every embed is closed with an EndEmbed marker. replaceHyperTextForStandardtext
				// relies on these markers to find where processed blocks end.
				textObject+="\n"+"<UT=\"EndEmbed\">"+"\n";
				remaingTextObject=remainingString;
				preFinalText+=textObject;
			}
			finalTextObject+=preFinalText+remaingTextObject;
			textToReplace=finalTextObject;
			
		}
		return textToReplace;
	}

	
	/*
	 * check the occurence of RtfEditControl and add background code after the 1st comma in it
	 */
	public String addBackGroundColor( String text, String controlKey, String backGroundColorHexCode){
		// This returns null, not the input, when controlKey does not occur.
		String returnString=null;
		if (StringUtils.contains( text, controlKey )) {
			int countMatches = StringUtils.countMatches( text, controlKey ); //no. of rtf edit controls
			for ( int i = 0 ; i < countMatches ; i++) {
				// Each pass trims text to start at the comma it just used. indexOf then finds the
				// next control in the remaining text.
				int firstIndexOfControlKey = (text.indexOf( controlKey)) + 1;
				int indexOfFirstComma = text.indexOf( ",", firstIndexOfControlKey ); 
				// Everything up to the first comma after the key is kept, and the colour parameter
				// is inserted there.
				returnString=StringUtils.defaultString(returnString)+StringUtils.substring(text, 0, indexOfFirstComma);
				returnString=returnString+",@BGColor=$"+backGroundColorHexCode+",";
				text=StringUtils.substring(text, indexOfFirstComma, text.length());
			}
			returnString+=text;
		}
		return returnString;
	}
	
	/**
	 * set declareedOrder List into context
	 * @param orderId
	 * @param calledFrom
	 */
	public void setDeclareLangOrderList(String orderId,String calledFrom){
		// If no list exists yet, a new one is created. It is only stored in the context on SHOW.
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		if(orderList==null){
		 orderList=new ArrayList();
		}
		Map orderMap=this.getOrderMap(orderId);
		// Values other than SHOW and HIDE (ignoring case) change nothing and do not refresh the
		// tool.
		if(StringUtils.equalsIgnoreCase(calledFrom, "SHOW")){
			orderList.add(orderMap);
			ContextUtil.getUser().getContext().set("ORDER_LIST", orderList);
			event.refreshTool();
		}else if(StringUtils.equalsIgnoreCase(calledFrom, "HIDE")){
			// On HIDE the list from the context is changed in place, so no set is needed. When no
			// list existed, this does nothing.
			orderList.remove(orderMap);
			event.refreshTool();
		}
	}
	/**
	 * to enables the declared language Button for an order
	 */
	public Map enableDeclaredLangButton(String orderId) {
		String enableShowButton="N";
		boolean isOrderExist = false;
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		if (orderList != null) {
			isOrderExist = orderList.contains(getOrderMap(orderId));
		}	
		String delaredLanguage = null;
		try {
		 delaredLanguage=assembleDao.selectDeclaredLang(orderId);
		}catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
			// An order without a declared language raises an error instead of returning a button
			// state.
			message.raiseError("MFI_FF3350FAC1AD4AA89A9F0B3CBCB2AF8B");
		}
		// Y means the declared language differs from the session language and is not yet shown. M
		// means the two languages are the same. Otherwise N, meaning it is already shown.
		if(!SoluminaUtils.stringEquals(delaredLanguage, parameters.getClientSessionParameter("@LanguageExt")) && !isOrderExist){
			enableShowButton="Y";
		}else if(SoluminaUtils.stringEquals(delaredLanguage, parameters.getClientSessionParameter("@LanguageExt"))){
			enableShowButton="M";
		}
		Map row=new ListOrderedMap();
		row.put("ENABLE_SHOW", enableShowButton);
		row.put("SECURITY_GROUP",null);
		return row;
	}
	
	/**
	 * to get Map from orderId
	 */
	public Map getOrderMap(String orderId){
		// Order entries are compared by equality of this one-entry map. Every caller must build
		// them through this method so contains and remove match.
		Map orderMap=new ListOrderedMap();
		orderMap.put("DECLARED_ORDER_ID", orderId);
		return orderMap;
	}
	
	
	/** This method is used to assemble an Image UDV with a side panel for a Discrepancy Item */
	public String assambleDIWithSidePanelForSWEP(String discrepancyId, Number discrepancyLineNumber , String label , String imageName , String UdvId){
		return discrepancyAssembleText.assambleDIWithSidePanelForSWEP(discrepancyId, discrepancyLineNumber , label , imageName , UdvId);
	}
	
	/** This method is used to assemble an UDV for a Discrepancy Item without a Side Panel */
	public String assambleDICAWithoutSidePanelForSWEP(String label , String imageName){
		return discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP(label, imageName);
	}
	
	/** Side Panel for Inspection Order */
	@Override
	public String assambleInspOrderWithSidePanelForSWEP(String inspectionOrderId, String inspectionStepId, String label ,String refId ,String UdvId){
		StringBuffer outPutText = new StringBuffer();
		outPutText.append("\n&nbsp;")
		.append("\n")
		.append("<S=@BandLabelWebText>")
		.append("&nbsp;"+label)
		.append("<IMG \""+UdvId+"(INSP_ORDER_ID="+inspectionOrderId+",INSP_STEP_ID="+inspectionStepId)
		.append(").@UDV\">")
		.append("\n")
		.append("<SHAPE=divider(color=$997050,height=2,width=956)>")
		.append("\n")
		.append("\n");
		//-------------------End Side Panel---------------------------------------------------------------------------------------
		return outPutText.toString();
	}
	
	/** This method is used for assembleText at the end Section */
	public String endSectionAssembleText(String clientType){
		return discrepancyAssembleText.endSectionAssembleText(clientType);
	}
	
	/** This method is used for Map the Parameters*/
	public String discrepancyBlockParameters(
			String tempDiscrepancyId,String tempDiscrepancyLineNumber,String textType,
			String blockId,String itemText) {
		return discrepancyAssembleText.discrepancyBlockParameters(tempDiscrepancyId, tempDiscrepancyLineNumber, textType, blockId, itemText);
	}

	public void setAssembleDao(IAssembleDao assembleDao) {
		this.assembleDao = assembleDao;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setAlteration(IAlteration alteration) {
		this.alteration = alteration;
	}

	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOrder(IOrder order) {
		this.order = order;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setCompareToolDao(ICompareToolDao compareToolDao) {
		this.compareToolDao = compareToolDao;
	}

	public void setAssembleTextDao(IAssembleTextDao assembleTextDao) {
		this.assembleTextDao = assembleTextDao;
	}


	public void setLotDao(ILotDao lotDao) {
		this.lotDao = lotDao;
	}

	public void setOperation(IOperation operation) {
		this.operation = operation;
	}


	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setLienDao(ILienDao lienDao) {
		this.lienDao = lienDao;
	}


	public void setCompareTool(ICompareTool compareTool) {
		this.compareTool = compareTool;
	}

	public void setStandardTextDao(IStandardTextDao standardTextDao) {
		this.standardTextDao = standardTextDao;
	}

	public void setGlobalConfigurationsDao(
			IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}

	public void setStandardOperationDao(
			IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}

	public void setTask(ITask task) {
		this.task = task;
	}	

}
