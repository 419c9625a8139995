package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.item.Warning;

import java.util.List;

/**
 * Application service that adds, finds, saves and removes users with all their associations.
 */
public interface UserApplication
{
	/**
	 * Deletes all associations between this User and any other object.
	 * <p>
	 * This should include any and all association that are not exposed by the User object through one of it's getters.  While this method should be callable at any time, the perferred implementation would be to track all associations created and allowed deletion only of those associations if this method is invoked.  This would maintain the expectation that an object should not delete anyothers data and create minimal overhead when simply deleting this object.  The record corresponding to the UserId must be maintained as all other objects are still dependent on that UserId.
	 * 
	 * @param user The user to remove all associations for
	 */
	public void deleteAllUserReferencedObjects(User user);
	
	/**
	 * Removes all personnel references for the associated users.
	 * 
	 * @param userList The users to remove references for
	 * @throws SoluminaApplicationException when the application knows something is wrong
	 * @throws ValidationException when there is something wrong with the data contained in the object
	 */
	void removePersonnelReferences(User[] userList) throws SoluminaApplicationException,ValidationException ;
	
	
	
	/**
	 * Adds new users with all the data.
	 * 
	 * If an exception is thrown, all users have not been added.  The list returned should contain any
	 * messages that occurred during processing and references to any cloned UserDefinition objects
	 * that contain the cloned properties and cloned collections.
	 * 
	 * @param userList Set of users to add
	 * @return List of UserDefinition objects and processing messages
	 * @throws ValidationException When one of the objects contains invalid data
	 * @throws SoluminaApplicationException When the application data is invalid
	 */
	List<ProcessingMessage> addNewUsers(User[] userList) throws ValidationException, SoluminaApplicationException;

	/**
	 * Loads map of the User objects.
	 * <p>
	 * The map should contain all the associations for all Users.  All methods that modify the UserApplication data must maintain these relationships.  This allows the load to perform a single operation for all data and create distinct User objects.
	 * <p>
	 * Each element to be found should be cloned from the existing data and placed into a list.  If an element to be found does not exist it will result in a null element in the resulting list.
	 * 
	 * @param userIds Set of user ids to search for
	 * @return List of fully populated User objects
	 * @throws SoluminaApplicationException Indicates that there is a problem with the application data
	 */
	public User[] findUser(UserId[] userIds) throws SoluminaApplicationException,Exception;
    
	
	/**
	 * Removes existing Users with partial data.
	 * <p>
	 * If an exception is thrown, none of the Users have been deleted.
	 * 
	 * @param users Set of Users to remove
	 * @return Warning[] objects containing any messages encountered during processing
	 * @throws SoluminaApplicationException Indicates that there is a problem removing one or more of the Users
	 */
	Warning[] removeUsersPartials(User[] users) throws SoluminaApplicationException, ValidationException; 

	/**
	 * Removes existing Users with all the data.
	 * <p>
	 * If an exception is thrown, none of the Users have been deleted.
	 * <p>
	 * The List returned should contain all the objects deleted and a ProcessingMessage for each if need be.
	 * 
	 * @param userList Set of Users to remove
	 * @return List<ProcessingMessage> objects containing any messages encountered during processing
	 * @throws SoluminaApplicationException Indicates that there is a problem removing one or more of the Users
	 */
	List<ProcessingMessage> removeUsers(User[] userList) throws SoluminaApplicationException, ValidationException; 
	
	
	/**
	 * Saves existing Users with all the data.
	 * <p>
	 * If an exception is thrown, some of the Users have been saved and some have not.
	 * <p>
	 * The List returned contains a ProcessingMessage for each message encountered during processing.
	 * 
	 * @param userList Set of User objects to save
	 * @return List<ProcessingMessage> objects containing any messages encountered during processing
	 * @throws ValidationException Indicates that there is a problem within the object
	 * @throws SoluminaApplicationException Indicates that there is a problem saving one or more of the Users
	 */
	public List<ProcessingMessage> saveExistingUsers(User[] userList) throws ValidationException, SoluminaApplicationException;

	}
