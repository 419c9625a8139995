/*
 * Reads work-order data for one operation of a serial or lot. One named query lists the next
 * controls available to the current user, one lookup fetches the serial-operation row by its
 * composite key, and one object query finds a single buyoff row. Each method builds its query,
 * hands it to the shared DAO and returns the result; nothing is kept between calls.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IOperationComponentDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.SerialOper;
import com.alvotor.solumina.sfwid.domain.SerialOperBuyoff;
import com.alvotor.solumina.sfwid.domain.SerialOperId;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class OperationComponentDaoImpl implements IOperationComponentDao {
	
	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;

	@Override
	public List selectNextAvailableControls(String serialNo, String orderId,
			Number operKey, String serialId, String lotId) {
		
		NamedQuery query = new NamedQuery("WorkOrderComponents.selectNextAvailableControls");
		// Values are bound in array order, so the four keys, the long run of fixed keywords and
		// flags, the user name and serialNo must stay aligned with the query's placeholders.
		// StringUtils.upperCase only converts the mixed-case literals: "Complete" becomes
		// "COMPLETE".
		query.setParameterValues(new Object[]{orderId, operKey, serialId, lotId, 
				"ACCEPT",
				StringUtils.upperCase("Complete"),
		    	"USED",
		    	"NOT USED",
		    	"REMOVED",
		    	"REFERENCED",
		    	"SKIP",
		    	"N",
		    	"N",
		    	StringUtils.upperCase("Buyoff"),
		    	"TOOL",
		    	"TOOL",
		    	"Y",
		    	"Y",
		    	"PART",
		    	"PART",
		    	StringUtils.upperCase("Reference"),
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"FORCE_REFERENCE_PART_ACK_FLAG",
		    	"Y",
		    	StringUtils.upperCase("Remove"),
		    	StringUtils.upperCase("USE"),
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"Y",
		    	"FORCE_USE_REMOVE_PART_ACK_FLAG",
		    	"Y",
		    	"DATCOL",
		    	"DC",
		    	"Y",
		    	StringUtils.upperCase("Buyoff"),
				ContextUtil.getUsername(),
			    serialNo,
				"Side Panel",
				StringUtils.upperCase("Enable"),
			    "ENABLE_WORK_STARTED",
				StringUtils.upperCase("Rejected"),
				"Y"
				});
	    return dao.findByNamedQuery(query, true);
	}

	@Override
	public SerialOper getSerialOper(String orderId, Number operKey,
			String serialId, String lotId) {
		// The step key is fixed at -1, so only the row with that step key is found. operKey must
		// really be a BigDecimal, or the cast throws ClassCastException.
		SerialOperId serialOperId = new SerialOperId(orderId, (BigDecimal) operKey, new BigDecimal(-1), lotId, serialId);
		return (SerialOper) dao.get(SerialOper.class, serialOperId);
	}

	@Override
	public SerialOperBuyoff getSerialOperBuyoff(String orderId,
			Number operKey, Number stepKey, String buyoffId, String serialId,
			String lotId) {
		ObjectQuery objectQuery = new ObjectQuery(SerialOperBuyoff.class);
		objectQuery.add(objectQuery.eq("id.orderId", orderId));
		objectQuery.add(objectQuery.eq("id.operKey", operKey));
		// stepKey goes through intValue, so any fraction is dropped (3.7 is compared as 3), and a
		// null stepKey throws NullPointerException.
		objectQuery.add(objectQuery.eq("id.stepKey", new BigDecimal(stepKey.intValue())));
		objectQuery.add(objectQuery.eq("id.buyoffId", buyoffId));
		objectQuery.add(objectQuery.eq("id.lotId", lotId));
		objectQuery.add(objectQuery.eq("id.serialId", serialId));
		
		// Returns the first row that matches all six key fields, or null when none does.
		return (SerialOperBuyoff) dao.select(objectQuery).stream()
				.findFirst().orElse(null);
	}

}
