package com.dalnobex.model;

/**
 * 登录及命令类接口的返回信息: 返回码、提示信息, 以及登录返回的 token/timeout 或命令返回的 info。
 * AnalyticalTooles fills it from the reply envelope {"code":..,"msg":..,"data":..}.
 */
public class Datas {

	private int code;			//返回码, 200(个别命令为 0)表示成功
	private String msg;			//提示信息
	private String info;		//命令返回的文字(如上传图片后的图片路径)
	private String token;		//登录返回的 token
	/**
	 * Token expiry as epoch seconds in decimal text (the parser turns the reply's lifetime into
	 * it); MainActivity reads it with Long.parseLong.
	 */
	private String timeout;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTimeout() {
		return timeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

}
