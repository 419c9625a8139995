package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.dao.ICallDao;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * <p>
 * Description: Implementation for callservice call data
 * 
 * 
 */
public class CallDaoImpl extends JdbcDaoSupport implements ICallDao {

	private DAO dao = null;

	/**
	 * Select an Order Desc object for the given order_no
	 * 
	 * @param orderNumber
	 * @return the first matching Order Desc, or null if none is found
	 */
	@Override
	public OrderDesc selectOrderDesc(String orderNumber) {
		ObjectQuery q = new ObjectQuery(OrderDesc.class);
		// Several orders may share the order number; only the first one returned is used.
		q.add(q.eq("orderNo", orderNumber));
		@SuppressWarnings("unchecked")
		List<OrderDesc> result = dao.select(q);
		if (CollectionUtils.isNotEmpty(result)) {
			return result.get(0);
		}
		return null;
	}

	/**
	 * Returns the open or in work Hold objects for the given order_id
	 * 
	 * @param orderId
	 * @return list of the queried Hold objects
	 */
	@Override
	public List<Holds> selectOpenOrderHold(String orderId) {
		ObjectQuery q = new ObjectQuery(Holds.class);
		// The conditions are built as and(OPEN) or(IN WORK) and(order). How ObjectQuery groups
		// them decides whether the order filter also applies to IN WORK holds.
		q.and(q.eq("holdStatus", "OPEN"))
				.or(q.eq("holdStatus", "IN WORK"))
				.and(q.eq("orderDesc.orderId", orderId));

		return dao.select(q);
	}

	/**
	 * Select the UCF Order Num 1 incremented by one, Order Type, Order No and
	 * External ERP No from an Order for the given order_id
	 * 
	 * @param orderId
	 * @return
	 */
	@Override
	public Map selectOrderDescription(String orderId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ( ( CASE WHEN ")
				.append("    ( UCF_ORDER_NUM1 IS NULL ) THEN ? ")
				.append("    ELSE UCF_ORDER_NUM1 END ) + 1 ) AS UCF_ORDER_NUM1, ")
				.append("    ORDER_TYPE, ").append("    ORDER_NO, ")
				.append("    EXTERNAL_ERP_NO ").append("FROM ")
				.append("    SFWID_ORDER_DESC ").append("WHERE ").append(
						"    ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(Integer.valueOf(0));
		parameters.addParameter(orderId);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Checks whether SFWID_ORDER_NODE has a record for the given Order Id,
	 * alteration flag and Node Type prefix whose operation in SFWID_OPER_DESC
	 * has no alteration status
	 * 
	 * @return boolean - true if such a record exists
	 */
	@Override
	public boolean selectOrderAndOperationDescriptionExists(String orderId,
			String alterationFlag, String nodeType) {
		boolean orderAndOperationDescriptionExists = false;

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE ")
				.append("    EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFWID_ORDER_NODE A, ")
				.append("        SFWID_OPER_DESC B ")
				.append("    WHERE ")
				.append("        A.ORDER_ID = ? AND ")
				.append("        A.ALTER_FLAG = ? AND ")
				.append("        NODE_TYPE LIKE ? AND ")
				.append("        A.ORDER_ID = B.ORDER_ID AND ")
				.append("        A.OPER_KEY = B.OPER_KEY AND ")
				.append("        A.STEP_KEY = B.STEP_KEY AND ")
				.append("        B.ALT_STATUS IS NULL ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(alterationFlag);
		// The "%" suffix turns nodeType into a prefix match, so the caller must pass the prefix
		// only. LIKE wildcards inside nodeType are not escaped.
		parameters.addParameter(nodeType + "%");

		List orderAndOperationDescriptionList = queryForList(
				selectSql.toString(), parameters);

		if (orderAndOperationDescriptionList.size() > 0) {
			orderAndOperationDescriptionExists = true;
		}

		return orderAndOperationDescriptionExists;
	}

	@Override
	public List selectDiscrepancyForReopen(String orderId) {
		StringBuilder selectSql = new StringBuilder()
				.append("SELECT ")
				.append("   DISC_ID, ")
				.append("   DISC_LINE_NO,")
				.append("   DISC_LINE_STATUS ")
				.append("FROM ")
				.append("   SFQA_DISC_ITEM ")
				.append("WHERE ")
				.append("   DISP_ORDER_ID = ? AND ")
				.append("   DISP_INSTR_TYPE IN (?, ?) AND ")
				.append("   DISC_LINE_STATUS IN (?, ?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter("New Work Order");
		parameters.addParameter("Existing Work Order");
		parameters.addParameter("Dispositioned"
				.toUpperCase());
		parameters.addParameter("IMPLEMENTED");

		return queryForList(selectSql.toString(), parameters);
	}

	public DAO getDao() {
		return dao;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}


}
