// Stand-in for the Kakao SDK: a failed request's code and message.
package com.kakao.network;

public class ErrorResult
{
	private final int errorCode;
	private final String errorMessage;

	public ErrorResult(int errorCode, String errorMessage)
	{
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	@Override
	public String toString()
	{
		return "ErrorResult " + errorCode + ": " + errorMessage;
	}
}
