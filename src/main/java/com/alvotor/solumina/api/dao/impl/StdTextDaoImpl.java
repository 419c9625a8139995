/*
 * Reads standard-text data: text references on an order step, standard-text rows and their
 * multimedia objects by object id, one text by object and reference id, and a variable text value
 * through a named query. Single-result methods take the first element of the returned list and
 * return null when the list is empty.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IStdTextDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.HtrefWidOperText;
import com.alvotor.solumina.sffnd.domain.StdtextData;
import com.alvotor.solumina.sffnd.domain.StdtextMmObjects;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class StdTextDaoImpl implements IStdTextDao {

	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;

	@Override
	public List<HtrefWidOperText> getHtrefWidOperText(String orderId, Number operKey, Number stepKey, String stdTextRefId) {
		ObjectQuery objectQuery = new ObjectQuery(HtrefWidOperText.class);

		objectQuery.add(objectQuery.eq("id.orderId", orderId));
		objectQuery.add(objectQuery.eq("id.operKey", operKey));
		objectQuery.add(objectQuery.eq("id.stepKey", stepKey));
		// The stdTextRefId argument is compared with the key's refId, so the result holds only
		// that reference's rows on the step.
		objectQuery.add(objectQuery.eq("id.refId", stdTextRefId));
		
		return dao.select(objectQuery);
	}
	
	@Override
	public List<StdtextData> getStdTextList(String objectId) {
		ObjectQuery oQuery = new ObjectQuery(StdtextData.class);
		oQuery.add(oQuery.eq("id.objectId", objectId));
		return dao.select(oQuery);
	}

	@Override
	public List<StdtextMmObjects> getStdTextMmObjectList(String objectId, String refId) {
		ObjectQuery objectQuery = new ObjectQuery(StdtextMmObjects.class);
		objectQuery.add(objectQuery.eq("id.stdtextObjectId", objectId));
		// A null or empty refId leaves this filter off, so every multimedia object of the standard
		// text is returned.
		if(!StringUtils.isEmpty(refId)){
			objectQuery.add(objectQuery.eq("refId", refId));
		}
		
		return dao.select(objectQuery);
	}

	@Override
	public StdtextData getStdText(String stdTextObjectId, String varRefId) {
		ObjectQuery oQuery = new ObjectQuery(StdtextData.class);
		oQuery.add(oQuery.eq("id.refId", varRefId));
		oQuery.add(oQuery.eq("id.objectId", stdTextObjectId));
		
		// When several rows match the reference and object id, only the first is returned.
		return (StdtextData) dao.select(oQuery).stream()
		.findFirst().orElse(null);
	}

	@Override
	public String selectVariableTextValue(String orderId, Number operKey, Number stepKey, String textType, String refId) {
		// refId is bound with "+%" appended, so a refId of "A1" binds "A1+%" as the fifth
		// parameter. The first value is cast to String and returned, or null when no row matches.
		return (String) dao.findByNamedQuery("StdText.selectVariableTextValue",
				new Object[] { orderId, operKey, stepKey, textType, refId + "+%"}).stream()
				.findFirst().orElse(null);
	}

}
