/*
 * Declares insert and update of process specifications through overloads that differ in how many
 * fields they carry. The narrowest insert takes an object id, specification number, change and
 * originalObjectId. Wider forms add user-defined ucf fields, and the widest ends with testParam1
 * and testParam2. No update overload takes originalObjectId.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

public interface IProcess
{

	/**
	 * Besides the specification fields, this form takes object metadata: classification, tag, a
	 * Number revision, type, description, status, userId and a Date timeStamp.
	 */
	public void insertProcessSpecification(String objectId, String classification, String objectTag, Number objectRevision,
			  String objectType, String objectDescription, String status, String userId, Date timeStamp, String processSpecificationNumber ,
			  String processSpecificationChange, String originalObjectId, String ucfVch1, String ucfVch2, Number ucfNumber1); 	  

	public void insertProcessSpecification(String objectId, String processSpecificationNumber, String processSpecificationChange, String originalObjectId);

	public void insertProcessSpecification(String objectId, String processSpecificationNumber, String processSpecificationChange, String originalObjectId, 
			String ucfVch1, String ucfVch2, Number ucfNumber1);

	/**
	 * Many adjacent parameters are Strings, so the compiler cannot catch arguments passed in the
	 * wrong order. Callers must follow the declared sequence exactly.
	 */
	public void insertProcessSpecification(String objectId, String processSpecificationNumber, String processSpecificationChange, String originalObjectId,
			String ucfVch1, String ucfVch2, Number ucfNumber1, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, 
			String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, 
			String ucfVch14, String ucfVch15, Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5, String ucfFlag1, String ucfFlag2, 
			String ucfFlag3, String ucfFlag4, String ucfFlag5, Date ucfDate1, Date ucfDate2,
			Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfVch2551, String ucfVch2552, String ucfVch2553,
			String ucfVch40001, String ucfVch40002, String testParam1, String testParam2);

	/**
	 * Mirrors the metadata insert form but has no originalObjectId.
	 */
	public void updateProcessSpecification(String objectId, String classification, String objectTag, Number objectRevision,
			String objectType, String objectDescription, String status, String userId, 
			Date timeStamp, String processSpecificationNumber, String processSpecificationChange, String ucfVch1, 
			String ucfVch2,Number ucfNumber1);

	public void updateProcessSpecification(String objectId, String processSpecificationNumber, String processSpecificationChange, String ucfVch1, 
			String ucfVch2, Number ucfNumber1);

	/**
	 * Carries the same ucf fields as the widest insert but has no originalObjectId and no
	 * testParam values.
	 */
	public void updateProcessSpecification(String objectId, String processSpecificationNumber, String processSpecificationChange, String ucfVch1, String ucfVch2, Number ucfNumber1,
			String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, 
			String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, 
			String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5,
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, Date ucfDate1, 
			Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002
			);

}
