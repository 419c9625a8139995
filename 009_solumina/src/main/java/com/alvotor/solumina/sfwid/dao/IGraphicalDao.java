package com.alvotor.solumina.sfwid.dao;

	public interface IGraphicalDao {

	/**
	 *	This method is used to check if the slide id is mapped as dc side note. 
	 */
	public abstract boolean selectDCRefToSlideExists(String orderNo, Number operationNo, Number operationSeq, 
                                                     String datCollectionNo);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Data Collection table
	 */
	public abstract int updateOperDatColSlideDetails(String orderNo, Number operationNo, Number operationSeq,
													 String sideNote, String oldSideNote, String calledFrom, 
													 String newSidenote,String accessGroup);
	/**
	 *	This method is used to check if the slide id is mapped as part side note. 
	 */
	public abstract boolean selectPartRefToSlideExists(String orderNo, Number operationNo, Number operationSeq, 
                                                String productAccGrp);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Item table
	 */
	public abstract int updateOperPartSlideDetails(String orderNo, Number operationNo, Number operationSeq,
												   String sideNote, String oldSideNote, 
												   String calledFrom, String newSideNote,
												   String accessGroup);
	/**
	 *	This method is used to check if the slide id is mapped as tool side note. 
	 */
	public abstract boolean selectToolRefToSlideExists(String orderNo, Number operationNo, Number operationSeq, 
                                                String toolCompAccGrp);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Tool table
	 */
	public abstract int updateOperToolSlideDetails(String orderNo, Number operationNo, Number operationSeq,
												   String sideNote, String oldSideNote,
												   String calledFrom, String accessGroup, String compMachNo);

	/**
	 *	This method is used to check if the slide id is mapped as buyoff side note. 
	 */
	public abstract boolean selectBuyoffRefToSlideExists(String buyoffNo, Number operationNo, Number operationSeq, 
                                                  String oldSideNote);
	/**
	 *  This method is used to update the New Graphical slide Detail into Operation Buyoff table
	 */
	public abstract int updateOperBuyoffSlideDetails(String buyoffNo, Number operationNo, Number operationSeq,
													 String sideNote, String oldSideNote,
													 String calledFrom, String newSideNote, String accessGroup);

  }
