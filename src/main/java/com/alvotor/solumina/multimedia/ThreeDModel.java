package com.alvotor.solumina.multimedia;

/**
 * A ThreeDModel gives access to a THREE_D_MODEL object.
 * 
 */
public interface ThreeDModel extends MultimediaObject
{
	
	/**
	 * Gets the part number.
	 * 
	 * @return the part number
	 */
	public String getPartNumber();
	
	/**
	 * Gets the part change revision.
	 * 
	 * @return the part change revision
	 */
	public String getPartChange();
	
	/**
	 * Gets the program.
	 * 
	 * @return the program
	 */
	public String getProgram();

	/**
	 * Gets the work location assigned to this model.
	 * 
	 * @return the work location
	 */
	public String getWorkLocation();
	
	/**
	 * Gets the customer id assigned to this model.
	 * 
	 * @return the customer id
	 */
	public String getCustomerId();
	
	/**
	 * Gets the operation number assigned to this model.
	 * 
	 * @return the operation number
	 */
	public String getOperationNumber();
	
	/**
	 * Gets the model.
	 * 
	 * @return the model
	 */
	public String getModel();

	/**
	 * Gets the engineering revision.
	 * 
	 * @return the engineering revision
	 */
	public String getEngineeringRevision();

	/**
	 * Gets the item type.
	 * 
	 * @return the item type
	 */
	public String getItemType();
	
	/**
	 * Gets the item sub type.
	 * 
	 * @return the item sub type
	 */
	public String getItemSubtype();

	/**
	 * Change methods for the fields specific to 3D models; the shared multimedia fields are
	 * inherited from MultimediaObject.
	 */
	public void changePartNumber  (String partNumber );
	public void changePartChange  (String partChange );
	public void changeProgram  (String program );
	public void changeWorkLocation  (String workLocation );
	public void changeCustomerId  (String customerId );
	public void changeOperationNumber  (String operationNumber );
	public void changeModel  (String model );
	public void changeEngineeringRevision (String engineeringRevision );
	public void changeItemType (String itemType );
	public void changeItemSubtype  (String itemSubtype );
}
