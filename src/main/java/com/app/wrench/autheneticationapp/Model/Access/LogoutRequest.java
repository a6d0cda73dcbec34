package com.app.wrench.autheneticationapp.Model.Access;

import com.app.wrench.autheneticationapp.Model.AtomBaseClass.BaseRequest;

/**
 * Adds nothing to BaseRequest; it gives Access/Logout its own request type.
 */
public class LogoutRequest extends BaseRequest {
}
