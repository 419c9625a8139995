package com.alvotor.solumina.sfwid.dao;

	public interface IGraphicalDao {

	/**
	 *	This method is used to check if the slide id is mapped as dc side note. 
	 */
	public abstract boolean selectDCRefToSlideExists(String orderId, Number operationKey, Number stepKey, 
                                                     String dataCollectionId);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Data Collection table
	 */
	public abstract int updateOperDatColSlideDetails(String orderId, Number operationKey, Number stepKey,
													 String dataCollectionId, String slideEmbededRefId, String slideId, 
													 String userName,String alterationId);
	/**
	 *	This method is used to check if the slide id is mapped as part side note. 
	 */
	public abstract boolean selectPartRefToSlideExists(String orderId, Number operationKey, Number stepKey, 
                                                String partDataCollectionId);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Item table
	 */
	public abstract int updateOperPartSlideDetails(String orderId, Number operationKey, Number stepKey,
												   String partDataCollectionId, String slideEmbededRefId, 
												   String slideId, String userName,
												   String alterationId);
	/**
	 *	This method is used to check if the slide id is mapped as tool side note. 
	 */
	public abstract boolean selectToolRefToSlideExists(String orderId, Number operationKey, Number stepKey, 
                                                String toolId);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Tool table
	 */
	public abstract int updateOperToolSlideDetails(String orderId, Number operationKey, Number stepKey,
												   String toolId, String slideEmbededRefId,
												   String slideId, String userName, String alterationId);

	/**
	 *	This method is used to check if the slide id is mapped as buyoff side note. 
	 */
	public abstract boolean selectBuyoffRefToSlideExists(String orderId, Number operationKey, Number stepKey, 
                                                  String buyoffId);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Buyoff table
	 */
	public abstract int updateOperBuyoffSlideDetails(String orderId, Number operationKey, Number stepKey,
													 String buyoffId, String slideEmbededRefId,
													 String slideId, String userName, String alterationId);

  }
