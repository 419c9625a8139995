/*
 * Resolves the references embedded in standard text records and fetches the data they point to.
 * getListOfRefIdsFromStdTextData reads the text's stored markup from a CLOB and builds a
 * refId-to-type lookup from the text's variable and multimedia rows. It then walks the markup tag
 * by tag with the static string helpers, producing an ordered list of REF_ID/TYPE maps for
 * embedded text objects, images and slide links. Other entry points return illustration models for
 * a text's multimedia rows, and a variable's value for a work order step with a fallback to the
 * text's default. The class-level transaction applies to the public methods, with the illustration
 * query marked read-only.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.ISlideDao;
import com.alvotor.solumina.api.dao.IStdTextDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.service.ISlideService;
import com.alvotor.solumina.api.service.IStdTextService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.HtrefWidOperText;
import com.alvotor.solumina.sffnd.domain.StdtextData;
import com.alvotor.solumina.sffnd.domain.StdtextMmObjects;

import java.sql.Clob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager="transactionManager")
public class StdTextServiceImpl implements IStdTextService {

	@Autowired
	private ISlideService slideService;

	@Autowired
	private ISlideDao slideDao;

	@Autowired
	private IStdTextDao stdTextDao;
	
	protected String stdTextObjectId;

	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;
	
	@Autowired
	private IMessage message;
	
	private static final Logger logger = LoggerFactory.getLogger (StdTextServiceImpl.class);

	/**
	 * Reads the whole text CLOB of the media object; Clob positions start at 1, so getSubString(1,
	 * length) takes every character. Returns an empty string when there is no object or no CLOB,
	 * which makes the tag loop in getListOfRefIdsFromStdTextData end at once with an empty list.
	 */
	private String getStdTextTextData(String stdTextObjectId) throws SQLException {
		MmObject mediaObject = slideDao.getMediaObjectByObjectId(stdTextObjectId);
		String textData = "";
		if (mediaObject != null) {
			Clob clob = mediaObject.getTextData();
			if (clob != null) {
				textData = clob.getSubString(1, (int) clob.length());
			}
		}

		return textData;
	}

	/**
	 * Uses only the first matching row and returns the second '+'-separated part of its object id,
	 * e.g. "A+B+C" gives "B"; returns null when no row matches.
	 */
	@Override
	public String getOperStdTextObjectId(String orderId, Number operKey, Number stepKey, String textType, String stdTextRefId) {
	    List<HtrefWidOperText> objectList = stdTextDao.getHtrefWidOperText(orderId, operKey, stepKey, stdTextRefId);
        if (!CollectionUtils.isEmpty(objectList)) {
            String objectId = objectList.get(0).getObjectId();
            // remove all + and get next 2nd value of the string after splitting
            String[] objAndRefIdArray =  objectId.split("\\+");
            return objAndRefIdArray[1];
        }
	    return null;
	}


	/**
	 * Maps each refId to "VARIABLE" or "ILLUSTRATION". Variables are put in first, so a refId
	 * found in both lists ends up as "ILLUSTRATION" because the later put replaces the earlier
	 * value.
	 */
	private Map<String, String> prepareStdTextVarsAndMMObjectsMap(String stdTextObjectId) {
		List<Map<String, String>> StdTextVarsList = getStdTextVarRefIds(stdTextObjectId);
		List<Map<String, String>> StdTextMMObjectsList = getStdTextMMObjectRefIds(stdTextObjectId);
		Map<String, String> stdTextVarAndMMObjectMap = new HashMap<>();

		for (Map<String, String> varMap : StdTextVarsList) {
			addRefIdAndTypeToMap(stdTextVarAndMMObjectMap, varMap);
		}
		for (Map<String, String> mmObjectMap : StdTextMMObjectsList) {
			addRefIdAndTypeToMap(stdTextVarAndMMObjectMap, mmObjectMap);
		}
		return stdTextVarAndMMObjectMap;
	}

	private List<Map<String, String>> getStdTextVarRefIds(String objectId) {
		List<Map<String, String>> stdTextVarRefIds = new ArrayList<Map<String, String>>();
		List<StdtextData> refIdList = stdTextDao.getStdTextList(objectId);
		for (StdtextData object : refIdList) {
			Map<String, String> stdTextVar = getObjectMapWithTypeAndRefId(object.getId().getRefId(), "VARIABLE");
			stdTextVarRefIds.add(stdTextVar);
		}
		return stdTextVarRefIds;

	}

	private List<Map<String, String>> getStdTextMMObjectRefIds(String objectId) {
		List<Map<String, String>> stdTextMMObjectRefIds = new ArrayList<Map<String, String>>();
		List<StdtextMmObjects> objectList = stdTextDao.getStdTextMmObjectList(objectId, null);
		for (StdtextMmObjects object : objectList) {
			Map<String, String> mmObject = getObjectMapWithTypeAndRefId(object.getRefId(), "ILLUSTRATION");
			stdTextMMObjectRefIds.add(mmObject);
		}
		return stdTextMMObjectRefIds;
	}

	/**
	 * Builds the two-key map used throughout: REF_ID holds the id and TYPE the category string.
	 */
	private Map<String, String> getObjectMapWithTypeAndRefId(String refId, String type) {
		Map<String, String> mmObject = new HashMap<>();
		mmObject.put("REF_ID", refId);
		mmObject.put("TYPE", type);
		return mmObject;
	}

	@Override
	public ArrayList<Map<String, String>> getListOfRefIdsFromStdTextData(String stdTextObjectId) throws Exception {

		String tempTextData = getStdTextTextData(stdTextObjectId);

		Map<String, String> stdTextVarAndMMObjectMap = prepareStdTextVarsAndMMObjectsMap(stdTextObjectId);

		ArrayList<Map<String, String>> refIdsList = new ArrayList<Map<String, String>>();

		// Each pass drops everything up to and including the next '<', so the text shrinks every
		// time and the loop ends once no '<' is left. Entries are added in the order the tags
		// appear, and a refId that appears twice is listed twice.
		while (hasNextTag(tempTextData)) {
			Map<String, String> objectMap = new HashMap<>();

			tempTextData = getStringStartWithNextTag(tempTextData);

			// The text now starts right after the '<', so each check tests whether the tag content
			// begins at position 0.
			if (startWithUTEmbedTextObjTag(tempTextData)) {
				// After the first "Embed", "TextObject" must sit at index 1, that is just past the
				// '(' in "Embed(TextObject".
				if (StringUtils.indexOf(StringUtils.substringAfter(tempTextData, "Embed"), "TextObject") == 1) {
					objectMap = getObjectMapWithTypeAndRefId(getNextRefId(tempTextData), "TextObject");
					refIdsList.add(objectMap);
				}
			} else if (startWithIMGTag(tempTextData)) {
				String varOrMMObjectRefId = getNextRefId(tempTextData);
				// An IMG tag only counts if its refId is one of this text's variables or
				// illustrations; an unknown refId gets "" from getObjectType and the tag is
				// skipped.
				String type = getObjectType(stdTextVarAndMMObjectMap, varOrMMObjectRefId);
				if (StringUtils.equals(type, "ILLUSTRATION")) {
					objectMap = getObjectMapWithTypeAndRefId(varOrMMObjectRefId, "ILLUSTRATION");
					refIdsList.add(objectMap);
				} else if (StringUtils.equals(type, "VARIABLE")) {
					objectMap = getObjectMapWithTypeAndRefId(varOrMMObjectRefId, "VARIABLE");
					refIdsList.add(objectMap);
				}

			} else if (startWithUTSlideTag(tempTextData)) {
				objectMap = getObjectMapWithTypeAndRefId(getNextRefId(tempTextData), "SLIDE");
				refIdsList.add(objectMap);
			}

		}
		return refIdsList;
	}
	
		
	/**
	 * Overrides the class-level transaction to make this lookup read-only.
	 */
	@Transactional(transactionManager="transactionManager", readOnly = true)
	@Override
	public List<IllustrationResponseModel> generateStdTextIllustrationResponseModelList(String orderId, Number operKey, Number stepKey, String stdTextObjectId, String refId) {

		List<IllustrationResponseModel> illustrationList = new ArrayList<IllustrationResponseModel>();
		
		List<StdtextMmObjects> objectList = stdTextDao.getStdTextMmObjectList(stdTextObjectId, refId);

		illustrationList = getStdTextIllustrationList(objectList);	

		return illustrationList;
	}
	
	private List<IllustrationResponseModel> getStdTextIllustrationList(List<StdtextMmObjects> objectList){
		
		List<IllustrationResponseModel> illustrationList = new ArrayList<IllustrationResponseModel>();

		// Each row is converted on its own; an exception for one row is logged and that row is
		// left out, so the rest of the list is still returned.
		for (StdtextMmObjects object : objectList) {
			try {
				MmObject mediaObject = slideDao.getMediaObjectByObjectId(object.getObjectId());
				IllustrationResponseModel illustrationResponseModel = slideService.getIllustrationResponseModel(mediaObject);
				// The unique key joins the row's column id and standard text object id with a dot.
				illustrationResponseModel.setUniqueKey(object.getId().getObjectDatColId()+"."+object.getId().getStdtextObjectId());
				illustrationResponseModel.setUcfIllustrationVch1(object.getUcfStdtextMmObjVch1());
				illustrationResponseModel.setUcfIllustrationVch2(object.getUcfStdtextMmObjVch2());
				illustrationResponseModel.setUcfIllustrationVch3(object.getUcfStdtextMmObjVch3());
				illustrationResponseModel.setUcfIllustrationVch4(object.getUcfStdtextMmObjVch4());
				illustrationResponseModel.setUcfIllustrationVch5(object.getUcfStdtextMmObjVch5());
				illustrationResponseModel.setUcfIllustrationNum1(object.getUcfStdtextMmObjNum1());
				illustrationResponseModel.setUcfIllustrationNum2(object.getUcfStdtextMmObjNum2());
				illustrationResponseModel.setUcfIllustrationNum3(object.getUcfStdtextMmObjNum3());
				illustrationResponseModel.setUcfIllustrationDate1(object.getUcfStdtextMmObjDate1());
				illustrationResponseModel.setUcfIllustrationDate2(object.getUcfStdtextMmObjDate2());
				// Flags are passed on in their toString() form, or as null when unset.
				illustrationResponseModel.setUcfIllustrationFlag1(object.getUcfStdtextMmObjFlag1() != null ? object.getUcfStdtextMmObjFlag1().toString():null);
				illustrationResponseModel.setUcfIllustrationFlag2(object.getUcfStdtextMmObjFlag2() != null ? object.getUcfStdtextMmObjFlag2().toString():null);
				illustrationResponseModel.setUcfIllustrationFlag3(object.getUcfStdtextMmObjFlag3() != null ? object.getUcfStdtextMmObjFlag3().toString():null);
				illustrationResponseModel.setUcfIllustrationVch2551(object.getUcfStdtextMmObjVch2551());
				illustrationResponseModel.setUcfIllustrationVch2552(object.getUcfStdtextMmObjVch2552());
				illustrationList.add(illustrationResponseModel);	
			} catch (Exception e) {
				logger.error("ILLUSTRATION_EXCEPTION:", e);
			}
		}
		
		return illustrationList;
	}

	@Override
	public String getOperStdTextVariable(String orderId, Number operKey, Number stepKey, String textType, String stdTextObjectId, String refId) {
		// The step must exist for this order and operation; otherwise error MFI_53265 is raised
		// through the message service.
		if (!workOrderCommonDao.selectStepExists(orderId, operKey, stepKey)) {
			message.raiseError("MFI_53265");
		}
		// An order-specific value takes priority; when it is null or empty, the standard text's
		// default for the refId is used, which is null if no such variable row exists.
		String varValue = selectVariableValue(orderId, operKey, stepKey, textType, refId);
		if(StringUtils.isEmpty(varValue)) {
			varValue = selectVariableDefaultValue(stdTextObjectId, refId);
		}
		return varValue;
	}
	private String selectVariableValue(String orderId, Number operKey, Number stepKey, String textType, String refId) {
		return stdTextDao.selectVariableTextValue(orderId, operKey, stepKey, textType, refId);
	}
	private String selectVariableDefaultValue(String stdTextObjectId, String varRefId) {
		StdtextData data = stdTextDao.getStdText(stdTextObjectId, varRefId);
		return null == data ? null : data.getDefaultValue();
	}

	private void addRefIdAndTypeToMap(Map<String, String> stdTextVarAndMMObjectMap, Map<String, String> map) {
		stdTextVarAndMMObjectMap.put(map.get("REF_ID"), map.get("TYPE"));
	}

	/**
	 * Takes the text after the first "OBJECT_ID", skips its first character and stops before the
	 * first comma, e.g. "x OBJECT_ID=O1,y" gives "=O1,y" and then "O1".
	 */
	public static String getNextObjectId(String text) {
		return StringUtils.substring(StringUtils.substringAfter(text, "OBJECT_ID"), 1,
				StringUtils.indexOf(StringUtils.substringAfter(text, "OBJECT_ID"), ","));
	}

	/**
	 * Takes the text after the first "REF_ID", skips one character and stops before the first ')',
	 * then cuts again at a comma: "IMG REF_ID=V1,X)" gives "=V1,X)", then "V1,X", then "V1".
	 */
	public static String getNextRefId(String text) {
		String refId = StringUtils.substring(StringUtils.substringAfter(text, "REF_ID"), 1,
				StringUtils.indexOf(StringUtils.substringAfter(text, "REF_ID"), ")"));
		if (StringUtils.indexOf(refId, ",") != -1) {
			refId = StringUtils.substring(refId, 0, StringUtils.indexOf(refId, ","));
		}
		return refId;
	}

	public static boolean hasNextTag(String text) {
		return StringUtils.contains(text, "<");
	}

	public static String getStringStartWithNextTag(String text) {
		return StringUtils.substringAfter(text, "<");
	}

	public static boolean startWithUTEmbedTextObjTag(String text) {
		return StringUtils.indexOf(text, "UT=\"Embed(TextObject") == 0;
	}

	public static boolean startWithIMGTag(String text) {
		return StringUtils.indexOf(text, "IMG") == 0;
	}

	public static boolean startWithUTSlideTag(String text) {
		return StringUtils.indexOf(text, "UT=\"LinkInvoke(Slide") == 0;
	}

	/**
	 * Returns "" for a refId that is not in the map, so neither type comparison in the caller
	 * matches.
	 */
	private String getObjectType(Map<String, String> stdTextVarAndMMObjectMap, String varOrMMObjectRefId) {
		String type = stdTextVarAndMMObjectMap.get(varOrMMObjectRefId);
		return type != null ? type : "";
	}

	/**
	 * Returns the text between the first "Text=" and the first comma in the whole string, e.g.
	 * "Text=abc,x" gives "abc"; StringUtils.substring yields "" when that comma comes before the
	 * start.
	 */
	public static String findRichText(String text ) {
		int start = StringUtils.indexOf(text, "Text=") + "Text=".length();
		int end = StringUtils.indexOf(text, ",");
		return StringUtils.substring(text, start, end);
	}
	
}
