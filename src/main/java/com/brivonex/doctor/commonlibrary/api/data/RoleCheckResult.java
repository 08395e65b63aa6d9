/*
 * Holds the result of a role check; role is compared against ROLE_OK and ROLE_FAIL.
 */
package com.brivonex.doctor.commonlibrary.api.data;

public class RoleCheckResult{
	
	public static final String ROLE_OK   ="1";
	public static final String ROLE_FAIL  ="2";
	
	public String role;

}
