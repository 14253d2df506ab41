/*
 * Declares the Retrofit endpoints for customer registration, activation polling, login and
 * password handling. Retrofit supplies the implementation, and each suspend call sends the
 * annotated body or path value and decodes the reply. Methods that return Response hand
 * non-success statuses back to the caller. Methods returning a body or nothing throw HttpException
 * on a non-2xx status.
 */
package com.cylerix.olo.data.network.model.auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthenticationRestService {

	@POST("/l2/customers/check-registration")
	suspend fun checkRegistration(@Body requestBody: CheckRegistrationRequest): Response<com.cylerix.olo.data.network.model.auth.CheckRegistrationResponse>

	@POST("l4/customers/register")
	suspend fun registerNewCustomer(@Body requestBody: RegisterAccountRequest): Response<CreateAccountResponse>

	@GET("/l2/customers/check-activation/{poll_token}")
	suspend fun checkActivation(
		@Path("poll_token") pollToken: String
	): CheckActivationResponse

	/**
	 * credentialsLogin and login post to the same path and differ only in body: a LoginRequest
	 * here, an AuthTokenLoginRequest in login. Both decode the reply as RemoteCustomer.
	 */
	@POST("/l2/customers/login")
	suspend fun credentialsLogin(@Body requestBody: LoginRequest): RemoteCustomer

	@POST("/l2/customers/login")
	suspend fun login(@Body requestBody: AuthTokenLoginRequest): RemoteCustomer

	@POST("/l2/customers/facebook-check-registration")
	suspend fun facebookCheckRegistration(@Body requestBody: FacebookCheckRegistrationRequest): FacebookCheckRegistrationResponse

	@POST("/l2/customers/facebook-register")
	suspend fun facebookRegister(@Body requestBody: FacebookProfileRequest)

	@POST("/l2/customers/facebook-register-existing")
	suspend fun facebookRegisterExisting(@Body requestBody: FacebookProfileRequest)

	@POST("/l2/customers/facebook-register-mobile")
	suspend fun facebookRegisterMobile(@Body requestBody: FacebookProfileRequest)

	@POST("/l2/customers/facebook-login")
	suspend fun facebookLogin(@Body requestBody: FacebookLoginRequest): RemoteCustomer

	@POST("/l2/customers/forgot-password")
	suspend fun forgotPassword(@Body requestBody: CustomerEmailRegistrationRequest): ForgotPasswordResponse


	interface Authenticated {

		/**
		 * updatePassword returns Response, so a rejected password change arrives as a non-success
		 * status rather than an exception.
		 */
		@POST("/l2/customers/{customer_id}/update-password")
		suspend fun updatePassword(
			@Path("customer_id") customerId: String,
			@Body requestBody: UpdatePasswordRequest
		): Response<UpdatePasswordResponse>
	}
}
