package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Communications of an object (a plan, an order, a change request, an illustration...) that goes
 * away: each communication is deleted together with its text (the hyperlinked references of its
 * text and the media objects embedded in it), its routings to users and queues, its filter
 * contexts and finally the communication itself.
 */
public class CommunicationImpl implements ICommunication {

	private final Log logger = LogFactory.getLog(CommunicationImpl.class);

	@Reference
	private ICommunicationDao communicationDao;

	@Reference
	private IHtReferenceTextDao htReferenceTextDao;

	/**
	 * Deletes the communications. The callers pass either the communication ids or the rows of
	 * their queries (maps holding COMM_ID); empty entries are skipped.
	 */
	public void deleteAllCommunication(List communicationIdList) {
		// A null list deletes nothing.
		if (communicationIdList == null) {
			return;
		}
		for (Iterator iterator = communicationIdList.iterator(); iterator.hasNext();) {
			Object entry = iterator.next();
			// A map entry gives its COMM_ID, which must be a String. Any other entry is read by
			// toString, so a numeric id also works.
			String communicationId = entry instanceof Map ? (String) ((Map) entry).get("COMM_ID") : (entry == null ? null : entry
					.toString());
			if (StringUtils.isEmpty(communicationId)) {
				continue;
			}
			deleteCommunication(communicationId);
		}
	}

	/** Deletes one communication with everything that hangs off it. */
	private void deleteCommunication(String communicationId) {
		// Order matters: the text references go first so that the media clean-up below finds the
		// objects unreferenced. The communication row itself is deleted last.
		List textReferences = htReferenceTextDao.selectCommunicationHtReferenceTextInformation(communicationId);
		for (Iterator iterator = textReferences.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			htReferenceTextDao.deleteCommunicationHtReferenceText((String) row.get("REF_ID"), communicationId,
					(String) row.get("TEXT_TYPE"));
		}
		// with its text references gone, none of the communication's media objects is referenced
		communicationDao.deleteCommMMObjectsWithNoReferences(communicationId);
		communicationDao.deleteACommunicationRouting(communicationId, null, true);
		communicationDao.deleteCommunicationFilterContext(communicationId);
		communicationDao.deleteCommunication(communicationId);
		if (logger.isDebugEnabled()) {
			logger.debug("Communication " + communicationId + " deleted with " + textReferences.size() + " text references");
		}
	}
}
