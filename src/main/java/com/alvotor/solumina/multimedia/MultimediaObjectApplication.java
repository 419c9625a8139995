package com.alvotor.solumina.multimedia;

import com.alvotor.solumina.exception.ValidationException;

import java.util.List;

/**
 * Application-level operations for saving, finding, validating and revising multimedia objects.
 */
public interface MultimediaObjectApplication
{
	public void saveMultimediaObject( MultimediaObject multimediaObject );

	public MultimediaObject findMultimediaObject( String objectId );

	public ThreeDModel newThreeDModelInstance( String objectTag );

	void saveMMObject ( MultimediaObject mo, Object sourceObject );

	void checkExistanceAndCreateDefaultPwpId();

	/**
	 * Validation errors are added to the supplied list; with stopAtFirstError, the first object
	 * with errors throws a ValidationException instead.
	 */
	void validateMultimediaObject( MultimediaObject [] mmObjects, boolean stopAtFirstError, List errorList  ) throws ValidationException;

	void checkExistanceAndCreateSecurityGroups( MultimediaObject mmObject);

	void insertMMSecurityGroups( MultimediaObject mmObject );

	String getMMObjectNextRev( MultimediaObject multimediaObject );
}
