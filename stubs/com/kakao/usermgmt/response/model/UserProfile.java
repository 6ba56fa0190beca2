// Stand-in for the Kakao SDK: the signed-up account's profile.
package com.kakao.usermgmt.response.model;

public class UserProfile
{
	private final long id;

	public UserProfile(long id)
	{
		this.id = id;
	}

	public long getId()
	{
		return id;
	}
}
