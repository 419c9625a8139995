package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.Size;

/**
 * The model is used in Procedure Management API responses to manage Illustration
 * detail
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class IllustrationResponseModel extends BaseResponseModel {

	private static final long serialVersionUID = 5013249902655497959L;

	private String objectFormat;

    @Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String objectTag;

    @Size(max = 22, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String objectRev;
    
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String status;
    
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String sourceType;
    
    private String uniqueKey;
    
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String objectId;
    
    /**
     * Starts as an empty list, so a model built without setting it serializes an empty array.
     * NON_NULL excludes only nulls, not empty lists.
     */
    private List<LinkedHashMap<String,String>> dataURL = new ArrayList<>();
    
    private String thumbnailURL;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationVch1;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationVch2;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationVch3;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationVch4;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationVch5;
    
    /**
     * The Number and Date UCF fields have no size constraint. Only some of the String fields are
     * limited.
     */
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private Number ucfIllustrationNum1;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private Number ucfIllustrationNum2;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private Number ucfIllustrationNum3;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private Date ucfIllustrationDate1;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private Date ucfIllustrationDate2;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationFlag1;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationFlag2;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationFlag3;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationVch2551;
    
    @ApiModelProperty("This UCF field is utilized for both illustration Multimedia object and standard text object")
    private String ucfIllustrationVch2552;

    
	/**
	 * @return the ucfIllustrationVch1
	 */
	public String getUcfIllustrationVch1() {
		return ucfIllustrationVch1;
	}


	/**
	 * @param ucfIllustrationVch1 the ucfIllustrationVch1 to set
	 */
	public void setUcfIllustrationVch1(String ucfIllustrationVch1) {
		this.ucfIllustrationVch1 = ucfIllustrationVch1;
	}


	/**
	 * @return the ucfIllustrationVch2
	 */
	public String getUcfIllustrationVch2() {
		return ucfIllustrationVch2;
	}


	/**
	 * @param ucfIllustrationVch2 the ucfIllustrationVch2 to set
	 */
	public void setUcfIllustrationVch2(String ucfIllustrationVch2) {
		this.ucfIllustrationVch2 = ucfIllustrationVch2;
	}


	/**
	 * @return the ucfIllustrationVch3
	 */
	public String getUcfIllustrationVch3() {
		return ucfIllustrationVch3;
	}


	/**
	 * @param ucfIllustrationVch3 the ucfIllustrationVch3 to set
	 */
	public void setUcfIllustrationVch3(String ucfIllustrationVch3) {
		this.ucfIllustrationVch3 = ucfIllustrationVch3;
	}


	/**
	 * @return the ucfIllustrationVch4
	 */
	public String getUcfIllustrationVch4() {
		return ucfIllustrationVch4;
	}


	/**
	 * @param ucfIllustrationVch4 the ucfIllustrationVch4 to set
	 */
	public void setUcfIllustrationVch4(String ucfIllustrationVch4) {
		this.ucfIllustrationVch4 = ucfIllustrationVch4;
	}


	/**
	 * @return the ucfIllustrationVch5
	 */
	public String getUcfIllustrationVch5() {
		return ucfIllustrationVch5;
	}


	/**
	 * @param ucfIllustrationVch5 the ucfIllustrationVch5 to set
	 */
	public void setUcfIllustrationVch5(String ucfIllustrationVch5) {
		this.ucfIllustrationVch5 = ucfIllustrationVch5;
	}


	/**
	 * @return the ucfIllustrationNum1
	 */
	public Number getUcfIllustrationNum1() {
		return ucfIllustrationNum1;
	}


	/**
	 * @param ucfIllustrationNum1 the ucfIllustrationNum1 to set
	 */
	public void setUcfIllustrationNum1(Number ucfIllustrationNum1) {
		this.ucfIllustrationNum1 = ucfIllustrationNum1;
	}


	/**
	 * @return the ucfIllustrationNum2
	 */
	public Number getUcfIllustrationNum2() {
		return ucfIllustrationNum2;
	}


	/**
	 * @param ucfIllustrationNum2 the ucfIllustrationNum2 to set
	 */
	public void setUcfIllustrationNum2(Number ucfIllustrationNum2) {
		this.ucfIllustrationNum2 = ucfIllustrationNum2;
	}


	/**
	 * @return the ucfIllustrationNum3
	 */
	public Number getUcfIllustrationNum3() {
		return ucfIllustrationNum3;
	}


	/**
	 * @param ucfIllustrationNum3 the ucfIllustrationNum3 to set
	 */
	public void setUcfIllustrationNum3(Number ucfIllustrationNum3) {
		this.ucfIllustrationNum3 = ucfIllustrationNum3;
	}


	/**
	 * @return the ucfIllustrationDate1
	 */
	public Date getUcfIllustrationDate1() {
		return ucfIllustrationDate1;
	}


	/**
	 * @param ucfIllustrationDate1 the ucfIllustrationDate1 to set
	 */
	public void setUcfIllustrationDate1(Date ucfIllustrationDate1) {
		this.ucfIllustrationDate1 = ucfIllustrationDate1;
	}


	/**
	 * @return the ucfIllustrationDate2
	 */
	public Date getUcfIllustrationDate2() {
		return ucfIllustrationDate2;
	}


	/**
	 * @param ucfIllustrationDate2 the ucfIllustrationDate2 to set
	 */
	public void setUcfIllustrationDate2(Date ucfIllustrationDate2) {
		this.ucfIllustrationDate2 = ucfIllustrationDate2;
	}


	/**
	 * @return the ucfIllustrationFlag1
	 */
	public String getUcfIllustrationFlag1() {
		return ucfIllustrationFlag1;
	}


	/**
	 * @param ucfIllustrationFlag1 the ucfIllustrationFlag1 to set
	 */
	public void setUcfIllustrationFlag1(String ucfIllustrationFlag1) {
		this.ucfIllustrationFlag1 = ucfIllustrationFlag1;
	}


	/**
	 * @return the ucfIllustrationFlag2
	 */
	public String getUcfIllustrationFlag2() {
		return ucfIllustrationFlag2;
	}


	/**
	 * @param ucfIllustrationFlag2 the ucfIllustrationFlag2 to set
	 */
	public void setUcfIllustrationFlag2(String ucfIllustrationFlag2) {
		this.ucfIllustrationFlag2 = ucfIllustrationFlag2;
	}


	/**
	 * @return the ucfIllustrationFlag3
	 */
	public String getUcfIllustrationFlag3() {
		return ucfIllustrationFlag3;
	}


	/**
	 * @param ucfIllustrationFlag3 the ucfIllustrationFlag3 to set
	 */
	public void setUcfIllustrationFlag3(String ucfIllustrationFlag3) {
		this.ucfIllustrationFlag3 = ucfIllustrationFlag3;
	}


	/**
	 * @return the ucfIllustrationVch2551
	 */
	public String getUcfIllustrationVch2551() {
		return ucfIllustrationVch2551;
	}


	/**
	 * @param ucfIllustrationVch2551 the ucfIllustrationVch2551 to set
	 */
	public void setUcfIllustrationVch2551(String ucfIllustrationVch2551) {
		this.ucfIllustrationVch2551 = ucfIllustrationVch2551;
	}


	/**
	 * @return the ucfIllustrationVch2552
	 */
	public String getUcfIllustrationVch2552() {
		return ucfIllustrationVch2552;
	}


	/**
	 * @param ucfIllustrationVch2552 the ucfIllustrationVch2552 to set
	 */
	public void setUcfIllustrationVch2552(String ucfIllustrationVch2552) {
		this.ucfIllustrationVch2552 = ucfIllustrationVch2552;
	}


	/**
     * Creates {@link IllustrationResponseModel} from map
     * 
     * @param illustration
     * @return {@link IllustrationResponseModel}
     */
    public static IllustrationResponseModel fromIllustrationMap(Map<String, Object> illustration) {

    	// Only objectTag, objectRev, status, objectId, dataURL and thumbnailURL are read from the
    	// map. objectFormat, sourceType, uniqueKey and all the UCF fields stay null, and Jackson
    	// omits them. A missing key gives null. A value that is not a String throws
    	// ClassCastException at that cast.
    	return new IllustrationResponseModel.Builder()
                .objectTag((String) illustration.get("OBJECT_TAG")).objectRev((String) illustration.get("OBJECT_REV"))
                .status((String) illustration.get("STATUS")).objectId((String) illustration.get("OBJECT_ID"))
                .dataURL((List<LinkedHashMap<String,String>>) illustration.get("BINARY_DATA_URL"))
                .thumbnailURL((String) illustration.get("THUMBNAIL_URL")).build();

    }
    
    /**
	 * @return the objectTag
	 */
	public String getObjectTag() {
		return objectTag;
	}
	

	/**
	 * @param objectTag the objectTag to set
	 */
	public void setObjectTag(String objectTag) {
		this.objectTag = objectTag;
	}

	/**
	 * @return the objectRev
	 */
	public String getObjectRev() {
		return objectRev;
	}

	/**
	 * @param objectRev the objectRev to set
	 */
	public void setObjectRev(String objectRev) {
		this.objectRev = objectRev;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the sourceType
	 */
	public String getSourceType() {
		return sourceType;
	}

	/**
	 * @param sourceType the sourceType to set
	 */
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * @return the uniqueKey
	 */
	public String getUniqueKey() {
		return uniqueKey;
	}

	/**
	 * @param uniqueKey the uniqueKey to set
	 */
	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	/**
	 * @return the objectId
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId the objectId to set
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	
	/**
	 * @return the objectFormat
	 */
	public String getObjectFormat() {
		return objectFormat;
	}

	/**
	 * @param objectFormat the objectFormat to set
	 */
	public void setObjectFormat(String objectFormat) {
		this.objectFormat = objectFormat;
	}

	/**
	 * @return the dataURL
	 */
	public List<LinkedHashMap<String,String>> getDataURL() {
		// Returns the internal list itself, so callers can change the model's contents through it.
		return dataURL;
	}

	/**
	 * @param binaryDataURLs the dataURL to set
	 */
	public void setDataURL(List<LinkedHashMap<String,String>> binaryDataURLs) {
		// Stores the caller's list by reference, so later changes to that list show up in this
		// model.
		this.dataURL = binaryDataURLs;
	}
	/**
	 * @return the thumbnailURL
	 */
	public String getThumbnailURL() {
		return thumbnailURL;
	}

	/**
	 * @param thumbnailURL the thumbnailURL to set
	 */
	public void setThumbnailURL(String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}
	
	 /**
     * Builder class
     */
    public static class Builder {

        /**
         * build() returns this same instance, so builder calls made after build() still change a
         * model already handed out.
         */
        private IllustrationResponseModel responseModel = new IllustrationResponseModel();

        /**
         * @param objectTag
         * @return builder
         */
        public Builder objectTag(String objectTag) {
            responseModel.setObjectTag(objectTag);
            return this;
        }

        /**
         * @param objectRev
         * @return builder
         */
        public Builder objectRev (String objectRev) {
            responseModel.setObjectRev(objectRev);
            return this;
        }

        /**
         * @param status
         * @return builder
         */
        public Builder status(String status) {
            responseModel.setStatus(status);
            return this;
        }

        /**
         * @param sourceType
         * @return builder
         */
        public Builder sourceType(String sourceType) {
            responseModel.setSourceType(sourceType);
            return this;
        }

        /**
         * @param uniqueKey
         * @return builder
         */
        public Builder uniqueKey(String uniqueKey) {
            responseModel.setUniqueKey(uniqueKey);
            return this;
        }

        /**
         * @param objectId
         * @return builder
         */
        public Builder objectId(String objectId) {
            responseModel.setObjectId(objectId);
            return this;
        }


        /**
         * @param URLs
         * @return builder
         */
        public Builder dataURL(List<LinkedHashMap<String,String>> URLs) {
            responseModel.setDataURL(URLs);
            return this;
        }
        
        /**
         * @param url
         * @return builder
         */
        public Builder thumbnailURL(String url) {
            responseModel.setThumbnailURL(url);
            return this;
        }

        
        /**
         * @return the built model
         */
        public IllustrationResponseModel build() {
            return responseModel;
        }


		/**
		 * @param format
		 * @return builder
		 */
		public Builder objectFormat(String format) {
			responseModel.setObjectFormat(format);
			return this;
		}
		
		
    }

	
}
