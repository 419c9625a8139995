package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IWorkOrderDeleteValidator;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * This class validates whether the work order can be deleted.
 */
public class WorkOrderDeleteValidatorImpl implements IWorkOrderDeleteValidator
{

	/**
	 * Log instance.
	 */
	private final Log logger = LogFactory.getLog(WorkOrderDeleteValidatorImpl.class);

	/**
	 * The Message object.
	 */
	@Reference
	private IMessage message;

	/**
	 * The Order Object.
	 */
	@Reference
	private IOrderDao orderDao;

	/**
	 * The Alteration Object.
	 */
	@Reference
	private IAlterationDao alterationDao;

	/**
	 * The orderDetails Object.
	 */
	@Reference
	private IOrderDetails orderDetails;

	/**
	 * Runs the checks in a fixed order, and the first message raised ends validation, so an
	 * externally created order reports that before its status. Every key is read from orderDesc,
	 * so a missing key counts as empty, not as an error.
	 */
	@Override
	public void validateDeletion(String orderId, Map<String, Object> orderDesc)
	{
		String orderStatus = (String) orderDesc.get("ORDER_STATUS");
		String supercededOrderId = (String) orderDesc.get("SUPERCEDED_ORDER_ID");
		String supercedesOrderId = (String) orderDesc.get("SUPERCEDES_ORDER");
		String orderNumber = (String) orderDesc.get("ORDER_NO");
		String externalErpNo = (String) orderDesc.get("EXTERNAL_ERP_NO");
		String externalPlmNo = (String) orderDesc.get("EXTERNAL_PLM_NO");
		String inspectionOrderId = (String) orderDesc.get("INSP_ORDER_ID");

		// Prohibit deletion when the order is created via external system
		raiseErrorWhenOrderIsCreatedViaExternalSystem(orderNumber, externalErpNo, externalPlmNo);

		// Prohibit deletion when the status is not PENDING or IN QUEUE
		if (!SoluminaUtils.stringEquals(orderStatus, "PENDING") && !SoluminaUtils.stringEquals(orderStatus, "IN QUEUE"))
		{
			// The check is case-sensitive: any status other than exactly PENDING or IN QUEUE,
			// including null, is rejected here.
			message.raiseError("MFI_52808");
		}

		// Prohibit deletion when this order is superceded or supercedes another
		// order.
		if (StringUtils.isNotEmpty(supercededOrderId))
		{
			// Only one supersede link is checked. When both ids are set, the SUPERCEDES_ORDER link
			// is never examined.
			raiseErrorIfWorkOrderIsSuperceded(supercededOrderId);
		}
		else if (StringUtils.isNotEmpty(supercedesOrderId))
		{
			raiseErrorIfWorkOrderSupercedes(supercedesOrderId);
		}
		// Prohibit deletion when holds exist
		raiseErrorIfHoldExists(orderId);

		// Prohibit deletion when Discrepancy Report Number exist
		raiseErrorIfDiscrepancyItemExists(orderId);
	}

	/**
	 * Raises an error when the order has been created via external system.
	 * 
	 * @param orderNumber
	 *            the order number.
	 * @param externalErpNo
	 *            the external ERP number.
	 * @param externalPlmNo
	 *            the external PLM number
	 */
	protected void raiseErrorWhenOrderIsCreatedViaExternalSystem(String orderNumber, String externalErpNo,
			String externalPlmNo)
	{
		// Either external number being non-empty is enough to block deletion. Null and "" both
		// count as absent.
		if (StringUtils.isNotEmpty(externalErpNo) || StringUtils.isNotEmpty(externalPlmNo))
		{
			message.raiseError("MFI_320971DAE6C6455EB517DF238933D718", orderNumber);

		}
	}

	/**
	 * Raises an error when the order has discrepancy report number.
	 * 
	 * @param orderId
	 *            the order id.
	 */
	protected void raiseErrorIfDiscrepancyItemExists(String orderId)
	{
		boolean discrepancyItemExists = orderDao.selectDiscrepancyItemExists(orderId);
		if (discrepancyItemExists)
		{
			message.raiseError("MFI_57451");
		}

	}

	/**
	 * Raises an error when any ALTERATION or DISCREPANCY LIEN type holds exist
	 * against the work order or propagation exist against this order if the job
	 * is a revision of another job.
	 * 
	 * @param orderId
	 *            the order identifier.
	 */
	protected void raiseErrorIfHoldExists(String orderId)
	{
		// All five hold types are passed in one query. Adding a type means adding it to this call.
		boolean holdExists = orderDao.selectHoldInformationExists(orderId, "ALTERATION", "DISCREPANCY LIEN",
				"INHERITED DISCREPANCY LIEN", "WORK ORDER LIEN", "WORK ORDER INHERITED LIEN");
		if (holdExists)
		{
			message.raiseError("MFI_56173");
		}

		// If the job is a revision of another job then raise an error based on
		// the existence of propagation hold.
		raiseErrorIfPropagationHoldExists(orderId);
	}

	/**
	 * Raises an error When Propagation hold exists for the order.
	 * 
	 * @param orderId
	 *            the order identifier.
	 */
	protected void raiseErrorIfPropagationHoldExists(String orderId)
	{
		// The propagation check looks up holds by the order number, not by orderId. Only the first
		// matching row is named in the error.
		List propagationHoldOrderIdList = alterationDao.selectHoldOrderId(orderDetails.getOrderNumber(orderId));
		if (propagationHoldOrderIdList.size() > 0)
		{
			Map row = (Map) propagationHoldOrderIdList.get(0);
			String propagationHoldOrderId = (String) row.get("ORDER_ID");
			message.raiseError("MFI_8D9712E5BF4448B1ACDA5381375AA09B", "PROPAGATION HOLD", orderDetails
					.getOrderNumber(propagationHoldOrderId));
		}
	}

	/**
	 * Raises an error When the work order superceded another order.
	 * 
	 * @param supercedesOrderId
	 *            the supersedes order identifier.
	 */
	protected void raiseErrorIfWorkOrderSupercedes(String supercedesOrderId)
	{
		// Stays null when the lookup finds no single row, and then no error is raised, so a
		// dangling supersede id does not block deletion.
		String supercedesOrderNumber = null;

		try
		{
			Map orderNoMap = orderDao.selectOrderDetails(supercedesOrderId);

			supercedesOrderNumber = (String) orderNoMap.get("ORDER_NO");

		}
		catch (IncorrectResultSizeDataAccessException dive)
		{
			logger.debug(dive.getMessage(), dive);
		}

		if (StringUtils.isNotEmpty(supercedesOrderNumber))
		{
			message.raiseError("MFI_55214", supercedesOrderNumber);
		}
	}

	/**
	 * Raises an error When the work order supersede by another order.
	 * 
	 * @param supercededOrderId
	 *            the superseded order identifier.
	 */
	protected void raiseErrorIfWorkOrderIsSuperceded(String supercededOrderId)
	{
		// Stays null when the lookup finds no single row, and then no error is raised.
		String supercededOrderNumber = null;
		try
		{
			Map orderNoMap = orderDao.selectOrderDetails(supercededOrderId);
			supercededOrderNumber = (String) orderNoMap.get("ORDER_NO");

		}
		catch (IncorrectResultSizeDataAccessException dive)
		{
			logger.debug(dive.getMessage(), dive);
		}
		if (StringUtils.isNotEmpty(supercededOrderNumber))
		{
			message.raiseError("MFI_55213", supercededOrderNumber);
		}
	}

}
