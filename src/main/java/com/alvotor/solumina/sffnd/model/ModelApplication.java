/*
 * Creates, updates and deletes model records through an IModelDao, checking each request with
 * ModelValidator first and reporting problems through IMessage. The DAO and validator are used on
 * every call, so their setters must run before any operation. Insert refuses case-insensitive
 * near-duplicates. Update and delete load the stored record and change it, and delete marks the
 * record obsolete instead when the database rejects the delete with a data-integrity violation.
 */
package com.alvotor.solumina.sffnd.model;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IModel;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class ModelApplication implements IModel {
    private Log logger = LogFactory.getLog(getClass());
    IMessage message = null;
    IModelDao modelDao = null;
    private ModelValidator modelValidator = null;

	public void insertModel(String model, String description) {
		// Same as the three-argument form with a null program.
		insertModel(model, description, null);
	}
	
	public void insertModel(String model, String description, String program) {
        Model newModelRec = new Model(model, description, program, false);
        modelValidator.validate(newModelRec);
        // Case-insensitive, so for example ABC is refused while abc is stored.
        List list = modelDao.selectInsensitive(newModelRec.getModel());
        if (list != null && list.size() > 0) {
            Model preExistingModel = (Model) list.get(0);
            // Only a single obsolete match gets MFI_52985. Example: a stored obsolete abc and a
            // new ABC give one obsolete match. Two matches, or one live match, get MFI_20380.
            if (list.size() > 1 || !preExistingModel.isObsolete()) {
                message.raiseError("MFI_20380");
            } else {
                message.raiseError("MFI_52985");
            }
        } else {
            newModelRec.setLastAction("INSERTED");
            newModelRec.setUpdateUserId(ContextUtil.getUsername());
            modelDao.save(newModelRec);
        }
    }

    public void updateModel(String model, String description, String obsoleteRecordFlag) {
    	updateModel(model, description, null, obsoleteRecordFlag);
    }

    public void updateModel(String model, String description, String program, String obsoleteRecordFlag) {
        
    	// Only an exact Y marks the record obsolete; y, N and null leave it live.
    	Model updatedModelRec = new Model(model, description, program, "Y".equals(obsoleteRecordFlag));
        modelValidator.validate(updatedModelRec);
        Model modelToUpdate = modelDao.select(updatedModelRec.getModel());

        if (modelToUpdate != null) {
        	// The loaded record is saved, not the new one; SqlMapModelDaoImpl.save updates only
        	// when the record carries an update timestamp.
        	modelToUpdate.updateWithValuesFrom(updatedModelRec);
            modelToUpdate.setLastAction("UPDATED");
            modelToUpdate.setUpdateUserId(ContextUtil.getUsername());
            modelDao.save(modelToUpdate);
        } else {
            message.raiseError("MFI_20381");
        }

    }

    public void deleteModel(String modelString) {

    	  Model model = new Model(modelString);
          modelValidator.validate(model);
      
    	  Model modelRecToDelete = modelDao.select(model.getModel());
          if (modelRecToDelete != null) {
              modelRecToDelete.setLastAction("DELETED");
              try {
                  modelDao.delete(modelRecToDelete);
              } catch (DataIntegrityViolationException fkConstraint) {
                  //There are one or more tables referencing this model
                  //Try to update it as obsolete
            	  modelRecToDelete.setObsolete(true);
                  // Only this fallback stamps the user id, and it ends with showMessage rather
                  // than raiseError.
                  modelRecToDelete.setUpdateUserId(ContextUtil.getUsername());
                  modelDao.save(modelRecToDelete);
                  logger.debug(fkConstraint.getMessage());
                  message.showMessage("MFI_53688");
              }
          } else {
              message.raiseError("MFI_20381");
          }

    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

	@Override
	public void deleteModel(String model, String description) {
		// The description is ignored; only the model key decides what is deleted.
		deleteModel(model);	
	}

	public void setModelDao(IModelDao modelDao) {
		this.modelDao = modelDao;
	}


	public void setModelValidator(ModelValidator modelValidator) {
		this.modelValidator = modelValidator;
	}
}
