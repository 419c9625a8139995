package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.alvotor.solumina.sffnd.domain.CompanyDef;

import javax.validation.constraints.Size;

/**
 * Model class used in API operations related to {@link CompanyDef}
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CompanyModel extends BaseResponseModel {

	private static final long serialVersionUID = 5151585045999000176L;

	@Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String company;

	@Size(max = 120, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String address;

	@Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String city;

	/**
	 * The limit is two characters, so a state longer than that fails validation.
	 */
	@Size(max = 2, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String state;

	@Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String zipcode;

	@Size(max = 3, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String countryCode;

	public static CompanyModel fromCompanyToModel(CompanyDef company) {
		return new Builder().company(company.getCompany()).address(company.getAddress()).city(company.getCity())
				.state(company.getState()).zipcode(company.getZipcode()).countryCode(company.getCountryCode()).build();
	}

	/**
	 * @return the company
	 */
	public String getCompany() {
		return company;
	}

	/**
	 * @param company
	 *            the company to set
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the zipcode
	 */
	public String getZipcode() {
		return zipcode;
	}

	/**
	 * @param zipcode
	 *            the zipcode to set
	 */
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	/**
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * @param countryCode
	 *            the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Builder class
	 */
	public static class Builder {
		/**
		 * The builder holds one model instance and build() hands back that same object. Calling a
		 * setter after build(), or building twice from one builder, changes the model already
		 * returned.
		 */
		private CompanyModel companyModel = new CompanyModel();

		public Builder company(String company) {
			companyModel.setCompany(company);
			return this;
		}

		public Builder address(String address) {
			companyModel.setAddress(address);
			return this;
		}

		public Builder city(String city) {
			companyModel.setCity(city);
			return this;
		}

		public Builder state(String state) {
			companyModel.setState(state);
			return this;
		}

		public Builder zipcode(String zipcode) {
			companyModel.setZipcode(zipcode);
			return this;
		}

		public Builder countryCode(String countryCode) {
			companyModel.setCountryCode(countryCode);
			return this;
		}

		public CompanyModel build() {
			return companyModel;
		}
	}

}
