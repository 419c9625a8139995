package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.Size;

/**
 * Model used to manage Error Information details
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Model to manage Error Information details")
public class ErrorInformationResponseModel extends BaseResponseModel {

	private static final long serialVersionUID = -5894504710091073691L;

	/**
	 * The code that identifies this error.
	 */
	@ApiModelProperty("Unique identifier for Error")
	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String errorId;

	/**
	 * Text of this error message.
	 */
	@Size(max = 1024, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String errorText;

	/**
	 * Optional free-form text providing more details for the error.
	 */
	private String details;

	/**
	 * Reads the MSG_ID, MSG_TEXT and MSG_DETAILS keys; a missing key leaves that field null, and
	 * Jackson then omits it. A value under one of these keys that is not a String throws
	 * ClassCastException. A null map throws NullPointerException.
	 */
	public static ErrorInformationResponseModel fromErrorDetailsMap(Map<String, Object> errorDetails) {
		return new ErrorInformationResponseModel.Builder()
				.errorId((String) errorDetails.get("MSG_ID")).errorText((String) errorDetails.get("MSG_TEXT"))
				.details((String) errorDetails.get("MSG_DETAILS")).build();
	}

	/**
	 * @return the errorId
	 */
	public String getErrorId() {
		return errorId;
	}

	/**
	 * @param errorId
	 *            the errorId to set
	 */
	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	/**
	 * @return the errorText
	 */
	public String getErrorText() {
		return errorText;
	}

	/**
	 * @param errorText
	 *            the errorText to set
	 */
	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	/**
	 * @return the details
	 */
	public String getDetails() {
		return details;
	}

	/**
	 * @param details
	 *            the details to set
	 */
	public void setDetails(String details) {
		this.details = details;
	}

	/**
	 * Builder class
	 */
	public static class Builder {
		/**
		 * build() returns this same instance, so later builder calls still change a model that was
		 * already built.
		 */
		private ErrorInformationResponseModel responeModel = new ErrorInformationResponseModel();

		public Builder errorId(String errorId) {
			responeModel.setErrorId(errorId);
			return this;
		}

		public Builder errorText(String errorText) {
			responeModel.setErrorText(errorText);
			return this;
		}

		public Builder details(String details) {
			responeModel.setDetails(details);
			return this;
		}

		public ErrorInformationResponseModel build() {
			return responeModel;
		}
	}
}
