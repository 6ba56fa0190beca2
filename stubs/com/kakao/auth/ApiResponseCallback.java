// Stand-in for the Kakao SDK: the answers of a request.
package com.kakao.auth;

import com.kakao.network.ErrorResult;

public abstract class ApiResponseCallback<T>
{
	public abstract void onSessionClosed(ErrorResult errorResult);

	public abstract void onNotSignedUp();

	public void onFailure(ErrorResult errorResult)
	{
	}

	public abstract void onSuccess(T result);
}
