// Stand-in for the Kakao SDK (a sign-in service): the kinds of login.
package com.kakao.auth;

public enum AuthType
{
	KAKAO_TALK
}
