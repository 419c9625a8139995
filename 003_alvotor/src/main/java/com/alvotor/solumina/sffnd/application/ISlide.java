package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
 * The flag parameters are Strings, not booleans.
 */
public interface ISlide {

	void checkSlideDeletion(String slideNo);

	/**
	 * Returns a raw Map whose keys are set by the implementation.
	 */
	Map insertIllustrations(String illustrationName, String objectDescriptor, String sc_access_mode,
			String classification,String illustarionAliasName, String openAsFlag, String propagateDownToCAInterfaceFlag,
			String suppressPropagationToCAInterfaceFlag, String propagateDownSPILinkedObjectsFlag,
			String dispatchFlag);

	/**
	 * persistance is spelled as it stands and appears across several methods here.
	 */
	void mmObjectCreate(String mmObjectId, String scState, String scPlannerGroup, String scSiteId,
			String persistance, String scClass,String action);

	/**
	 * isFirstInsertion is a String flag that chooses first-revision handling.
	 */
	void createIllustrationsRevision(String slide, String isFirstInsertion, String persistance,
			String scSecurityId, String scRefDocumentNo, String scRefDocumentTitle, String scRefPartNo,
			String scRefPartdesc, String scRefPlanNo, String scRefPlanDesc);

	void updateIllustrations(String slideNumber, String slideTitle, String authorGroup, String securityGroup,String mangeSoftObj,
			String remarks);

	Map getClassification(String slideClass);

	void saveAsIllustrationsFromFile(String parentSlideNo, String partId, String partTitle, String partSource,
			String desc, String noOfFiles, String filePath, String fileName, String fileType);

	void deleteMultiMediaObject(String slideNo,String classification);

	void deleteIllustration(String slideNo,String classification);

}
