package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.sffnd.domain.HtrefWidOperText;
import com.alvotor.solumina.sffnd.domain.StdtextData;
import com.alvotor.solumina.sffnd.domain.StdtextMmObjects;

import java.util.List;

/**
 * Reads of standard text references, their documents, multimedia and variable values.
 */
public interface IStdTextDao {
	/**
	 *  This method is to fetch the list of step text reference from data base.
	 *
	 * @param orderId :  orderId(order no) is used to get step text details.
	 * @param operKey : operKey(operation key) is used to get step text details.
	 * @param stepKey : stepKey(operation step key) is used to get step text details.
	 *@param stdTextRefId : stdTextRefId(standard text reference id) is used to get step text details.
	 * @return List<HtrefWidOperText> step text details
	 */
    List<HtrefWidOperText> getHtrefWidOperText(String orderId, Number operKey,
        Number stepKey, String stdTextRefId);
    
    /**
	 *  This method is to fetch the user generated document details
	 *
	 * @param objectId :  objectId(standard/user generated document object id) is used to get document description and revision.
	 * @return List<StdtextData> document details
	 */
    List<StdtextData> getStdTextList(String objectId);
    
    /**
	 *  This method is to fetch the Multimedia object list details
	 *
	 * @param objectId :  objectId(standard/user generated document ID) is used to get Multimedia object details.
	 * @param refId :  refId(reference id) is used to get Multimedia object details.
     *
	 * @return List<StdtextMmObjects> Multimedia object details
	 */
    List<StdtextMmObjects> getStdTextMmObjectList(String objectId, String refId);
    
    /**
	 *   method to fetch the standard/user generate document description and revision details
	 *
	 * @param stdTextObjectId :  stdTextObjectId(standard/user generated document object id) is used to get document description and revision.
	 * @param varRefId :  varRefId(reference id) is used to get document description and revision.
     *
	 * @return StdtextData document description and revision
	 */
    StdtextData getStdText(String stdTextObjectId, String varRefId);

	/**
	 * Return the value (user entered) of a Data Collection. 
	 * The Data Collection must be a Variable DC.
	 * @param orderId
	 * @param operKey
	 * @param stepKey
	 * @param textType
	 * @param refId
	 * @return the value or null.
	 */
	String selectVariableTextValue(String orderId,
	        Number operKey, Number stepKey, String textType, String refId);
}
