package com.alvotor.solumina.sfqa.application;

/**
 * Service for corrective action requests (CA requests): the calls other services make on a request.
 */
public interface ICaRequest {

	/**
	 * Takes the corrective action id first and the request id second.
	 */
	void linkRequest(String caId, String caRequestId);

	void deleteCaRequestTextObjectReferences(String caRequestId, boolean isCalledFromReconcile);

}
