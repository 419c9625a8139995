package com.alvotor.solumina.multimedia;

import com.alvotor.solumina.exception.ValidationException;

import java.util.List;

/**
 * Application-level operations for saving, finding, validating and revising multimedia objects.
 */
public interface MultimediaObjectApplication
{
	public void saveMultimediaObject( MultimediaObject aMultimediaObject );

	public MultimediaObject findMultimediaObject( String id );

	public ThreeDModel newThreeDModelInstance( String partNumber );

	void saveMMObject ( MultimediaObject multimediaObject, Object context );

	void checkExistanceAndCreateDefaultPwpId();

	/**
	 * Validation errors are added to the supplied list; with checkForOneRevOnly, only a single
	 * revision per object is checked.
	 */
	void validateMultimediaObject( MultimediaObject [] items, boolean checkForOneRevOnly, List errors  ) throws ValidationException;

	void checkExistanceAndCreateSecurityGroups( MultimediaObject multimediaObject);

	void insertMMSecurityGroups( MultimediaObject item );

	String getMMObjectNextRev( MultimediaObject multimediaObject );
}
