/*
 * Response for the logout call; it adds no fields to BaseResponse.
 */
package com.app.wrench.autheneticationapp.Model.Access;

import com.app.wrench.autheneticationapp.Model.AtomBaseClass.BaseResponse;

public class LogoutResponse extends BaseResponse {
}
