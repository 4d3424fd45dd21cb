/*
 * Holds the JSON body of a login reply for Gson to fill. Each property's SerializedName gives the
 * JSON key it is read from. The Kotlin defaults cover any key the body leaves out. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor, and Gson can
 * build the object and keep those defaults for absent keys. Properties declared var can be
 * overwritten after parsing; the rest are read-only.
 */
package velvitro.reader_kotlin.data.server.auth

import com.google.gson.annotations.SerializedName

/**
 * Three keys differ from their property names: id fills userId, locale fills language and
 * tutorsFilled fills isTutorsFilled. Text fields default to an empty string. refreshToken,
 * accessToken and role default to null, so a missing token reads as null rather than empty.
 * expiresIn starts at -1, lastLogin at 0 and each flag at false.
 */
data class LoginOtkResponse(

	@SerializedName("id")
	var userId: String? = "",

	@SerializedName("externalId")
	var externalId: String? = "",

	@SerializedName("name")
	var name: String? = "",

	@SerializedName("email")
	var email: String? = "",

	@SerializedName("session")
	var session: String? = "",

	@SerializedName("profilePictureUrl")
	var profilePictureUrl: String? = "",

	@SerializedName("customer")
	var customer: String? = "",

	@SerializedName("locale")
	var language: String? = "",

	@SerializedName("lastLogin")
	var lastLogin: Long = 0L,

	@SerializedName("gender")
	val gender: String? = "",

	@SerializedName("birthDate")
	val birthDate: String? = "",

	@SerializedName("address")
	val address: String? = "",

	@SerializedName("zipCode")
	val zipCode: String? = "",

	@SerializedName("city")
	val city: String? = "",

	@SerializedName("state")
	val state: String? = "",

	@SerializedName("country")
	val country: String? = "",

	@SerializedName("phone")
	val phone: String? = "",

	@SerializedName("observations")
	val observations: String? = "",

	@SerializedName("autoAcceptHolds")
	val autoAcceptHolds: Boolean = false,

	@SerializedName("termsAccepted")
	val termsAccepted: Boolean = false,

	@SerializedName("fax")
	val fax: String? = "",

	@SerializedName("contactPerson")
	val contactPerson: String? = "",

	@SerializedName("addressType")
	val addressType: String? = "",

	@SerializedName("countryOrigin")
	val countryOrigin: String? = "",

	@SerializedName("courseGroup")
	val courseGroup: String? = "",

	@SerializedName("academicYear")
	val academicYear: String? = "",

	@SerializedName("centre")
	val centre: String? = "",

	@SerializedName("department")
	val department: String? = "",

	@SerializedName("course")
	val course: String? = "",

	@SerializedName("trainingCycle")
	val trainingCycle: String? = "",

	@SerializedName("company")
	val company: String? = "",

	@SerializedName("position")
	val position: String? = "",

	@SerializedName("tutorsFilled")
	val isTutorsFilled: Boolean = false,

	@SerializedName("refreshToken")
	val refreshToken: String? = null,

	@SerializedName("accessToken")
	val accessToken: String? = null,

	@SerializedName("expiresIn")
	val expiresIn: Long = -1L,

	@SerializedName("code")
	var code: String? = "",

	@SerializedName("function")
	var function: String? = "",

	@SerializedName("showRecommendations")
	val showRecommendations: Boolean = false,

	@SerializedName("interestsFilled")
	val interestsFilled: Boolean = false,

	@SerializedName("role")
	val role: String? = null

)
