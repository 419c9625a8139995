/*
 * Carries one multimedia object, such as an illustration, in an API response as JSON: its tag,
 * revision, status and id, a list of data URL maps, a thumbnail URL and a block of UCF
 * illustration fields. Instances are filled either through setters or through the nested Builder,
 * and fromIllustrationMap feeds a raw column map into that Builder. Null fields are left out of
 * the serialized output, so anything never set simply does not appear.
 */
package com.alvotor.solumina.sfwid.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.alvotor.solumina.api.model.BaseResponseModel;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.Size;

/**
 * NON_NULL makes Jackson omit every null property, so the unset fields of a partly built object
 * vanish from the JSON rather than appearing as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MMObjectResponseModel extends BaseResponseModel {

    private static final long serialVersionUID = 5013249902655497959L;

    /**
     * Set only through setObjectFormat or the Builder; fromIllustrationMap leaves it null.
     */
    private String objectFormat;

    @Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String objectTag;

    @Size(max = 22, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String objectRev;

    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String status;

    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String sourceType;

    /**
     * uniqueKey carries no length limit, unlike the identifying fields around it.
     */
    private String uniqueKey;

    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String objectId;

    /**
     * Starts as an empty list, so a fresh object serializes dataURL as [] instead of omitting it;
     * setDataURL, and fromIllustrationMap when BINARY_DATA_URL is absent, can replace it with
     * null.
     */
    private List<LinkedHashMap<String, String>> dataURL = new ArrayList<>();

    private String thumbnailURL;


    /**
     * Each Builder wraps one model instance; every method calls the matching setter on it and
     * returns the Builder for chaining.
     */
    public static class Builder {

        /**
         * Created once per Builder; build hands out this same object, so calls made after build
         * still change the instance already returned.
         */
        private MMObjectResponseModel responseModel = new MMObjectResponseModel();

        public Builder objectTag(String objectTag) {
            this.responseModel.setObjectTag(objectTag);
            return this;
        }

        public Builder objectRev(String objectRev) {
            this.responseModel.setObjectRev(objectRev);
            return this;
        }

        public Builder status(String status) {
            this.responseModel.setStatus(status);
            return this;
        }

        public Builder sourceType(String sourceType) {
            this.responseModel.setSourceType(sourceType);
            return this;
        }

        public Builder uniqueKey(String uniqueKey) {
            this.responseModel.setUniqueKey(uniqueKey);
            return this;
        }

        public Builder objectId(String objectId) {
            this.responseModel.setObjectId(objectId);
            return this;
        }

        /**
         * Stores the caller's list as given, without copying it, so later changes to that list
         * show in the model.
         */
        public Builder dataURL(List<LinkedHashMap<String, String>> URLs) {
            this.responseModel.setDataURL(URLs);
            return this;
        }

        public Builder thumbnailURL(String url) {
            this.responseModel.setThumbnailURL(url);
            return this;
        }

        /**
         * Returns the instance without any validation, so fields never set remain null, apart from
         * dataURL's initial empty list.
         */
        public MMObjectResponseModel build() {
            return this.responseModel;
        }

        /**
         * Declared after build but chains the same way; the UCF fields have no Builder method and
         * can only be set through their setters.
         */
        public Builder objectFormat(String format) {
            this.responseModel.setObjectFormat(format);
            return this;
        }

    }

    /**
     * The fifteen UCF fields that follow (five Vch, three Num, two Date, three Flag, plus
     * ucfIllustrationVch2551 and ucfIllustrationVch2552) have no length checks and are never set
     * by fromIllustrationMap.
     */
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
     * Declared as Number, so callers may store any numeric subtype.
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


    /**
     * Flags are kept as plain Strings; nothing here restricts which values they hold.
     */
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
     * The UCF accessors below are plain pass-throughs with no checks or conversion.
     */
    public String getUcfIllustrationVch1() {
        return ucfIllustrationVch1;
    }

    public void setUcfIllustrationVch1(String ucfIllustrationVch1) {
        this.ucfIllustrationVch1 = ucfIllustrationVch1;
    }

    public String getUcfIllustrationVch2() {
        return ucfIllustrationVch2;
    }

    public void setUcfIllustrationVch2(String ucfIllustrationVch2) {
        this.ucfIllustrationVch2 = ucfIllustrationVch2;
    }

    public String getUcfIllustrationVch3() {
        return ucfIllustrationVch3;
    }

    public void setUcfIllustrationVch3(String ucfIllustrationVch3) {
        this.ucfIllustrationVch3 = ucfIllustrationVch3;
    }

    public String getUcfIllustrationVch4() {
        return ucfIllustrationVch4;
    }

    public void setUcfIllustrationVch4(String ucfIllustrationVch4) {
        this.ucfIllustrationVch4 = ucfIllustrationVch4;
    }

    public String getUcfIllustrationVch5() {
        return ucfIllustrationVch5;
    }

    public void setUcfIllustrationVch5(String ucfIllustrationVch5) {
        this.ucfIllustrationVch5 = ucfIllustrationVch5;
    }

    public Number getUcfIllustrationNum1() {
        return ucfIllustrationNum1;
    }

    public void setUcfIllustrationNum1(Number ucfIllustrationNum1) {
        this.ucfIllustrationNum1 = ucfIllustrationNum1;
    }

    public Number getUcfIllustrationNum2() {
        return ucfIllustrationNum2;
    }

    public void setUcfIllustrationNum2(Number ucfIllustrationNum2) {
        this.ucfIllustrationNum2 = ucfIllustrationNum2;
    }

    public Number getUcfIllustrationNum3() {
        return ucfIllustrationNum3;
    }

    public void setUcfIllustrationNum3(Number ucfIllustrationNum3) {
        this.ucfIllustrationNum3 = ucfIllustrationNum3;
    }

    public Date getUcfIllustrationDate1() {
        return ucfIllustrationDate1;
    }

    public void setUcfIllustrationDate1(Date ucfIllustrationDate1) {
        this.ucfIllustrationDate1 = ucfIllustrationDate1;
    }

    public Date getUcfIllustrationDate2() {
        return ucfIllustrationDate2;
    }

    public void setUcfIllustrationDate2(Date ucfIllustrationDate2) {
        this.ucfIllustrationDate2 = ucfIllustrationDate2;
    }

    public String getUcfIllustrationFlag1() {
        return ucfIllustrationFlag1;
    }

    public void setUcfIllustrationFlag1(String ucfIllustrationFlag1) {
        this.ucfIllustrationFlag1 = ucfIllustrationFlag1;
    }

    public String getUcfIllustrationFlag2() {
        return ucfIllustrationFlag2;
    }

    public void setUcfIllustrationFlag2(String ucfIllustrationFlag2) {
        this.ucfIllustrationFlag2 = ucfIllustrationFlag2;
    }

    public String getUcfIllustrationFlag3() {
        return ucfIllustrationFlag3;
    }

    public void setUcfIllustrationFlag3(String ucfIllustrationFlag3) {
        this.ucfIllustrationFlag3 = ucfIllustrationFlag3;
    }

    public String getUcfIllustrationVch2551() {
        return ucfIllustrationVch2551;
    }

    public void setUcfIllustrationVch2551(String ucfIllustrationVch2551) {
        this.ucfIllustrationVch2551 = ucfIllustrationVch2551;
    }

    public String getUcfIllustrationVch2552() {
        return ucfIllustrationVch2552;
    }

    public void setUcfIllustrationVch2552(String ucfIllustrationVch2552) {
        this.ucfIllustrationVch2552 = ucfIllustrationVch2552;
    }

    /**
     * Copies six entries from a column-keyed map into a new object via the Builder; sourceType,
     * uniqueKey, objectFormat and the UCF fields stay unset. A missing key gives null from a
     * standard Map, and NON_NULL then drops that field from the JSON. The casts are checked only
     * against String and List, so a non-String value throws ClassCastException here, while wrongly
     * typed elements inside BINARY_DATA_URL pass through unchecked until read. Example: a map
     * holding only OBJECT_TAG and STATUS yields an object whose JSON shows objectTag and status
     * and nothing else from this class.
     */
    public static MMObjectResponseModel fromIllustrationMap(Map<String, Object> illustration) {
        return new Builder().objectTag((String) illustration.get("OBJECT_TAG"))
                .objectRev((String) illustration.get("OBJECT_REV"))
                .status((String) illustration.get("STATUS"))
                .objectId((String) illustration.get("OBJECT_ID"))
                .dataURL((List<LinkedHashMap<String, String>>) illustration.get("BINARY_DATA_URL"))
                .thumbnailURL((String) illustration.get("THUMBNAIL_URL")).build();
    }

    public String getObjectTag() {
        return objectTag;
    }

    public void setObjectTag(String objectTag) {
        this.objectTag = objectTag;
    }

    public String getObjectRev() {
        return objectRev;
    }

    public void setObjectRev(String objectRev) {
        this.objectRev = objectRev;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectFormat() {
        return objectFormat;
    }

    public void setObjectFormat(String objectFormat) {
        this.objectFormat = objectFormat;
    }


    /**
     * Returns the live list, not a copy, so edits through it change this model.
     */
    public List<LinkedHashMap<String, String>> getDataURL() {
        return dataURL;
    }

    /**
     * Accepts null, which removes dataURL from the JSON under NON_NULL.
     */
    public void setDataURL(List<LinkedHashMap<String, String>> binaryDataURLs) {
        this.dataURL = binaryDataURLs;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    /**
     * No URL format check is made; the string is stored as given.
     */
    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

}
