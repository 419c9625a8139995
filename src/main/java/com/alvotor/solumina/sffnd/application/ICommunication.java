package com.alvotor.solumina.sffnd.application;

import java.util.List;

/**
 * Communication services used when the object a set of communications belongs to (a plan, an
 * order, a change request, an illustration...) goes away.
 */
public interface ICommunication {

	/**
	 * Deletes each communication in the list together with its routings, queues and text.
	 *
	 * @param communicationIdList
	 *            ids of the communications to delete; callers skip the call for an empty list
	 */
	void deleteAllCommunication(List communicationIdList);

}
