// Stand-in for the Kakao SDK: what the session tells when it opens or fails to.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback
{
	void onSessionOpened();

	void onSessionOpenFailed(KakaoException exception);
}
