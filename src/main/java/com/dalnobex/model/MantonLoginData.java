package com.dalnobex.model;

import java.io.Serializable;

/**
 * 保存的登录信息(用户名、密码)。Tooles.saveLoginData/readLoginData 把它 Java 序列化后以 Base64 存入
 * SharedPreferences "base64"/"loginData", Appstart 读出来自动登录。
 */
public class MantonLoginData implements Serializable {

	/**
	 * Fixed so credentials saved by an earlier build still read back; changing it makes
	 * readLoginData fail and the user has to log in again.
	 */
	private static final long serialVersionUID = 1L;

	private String userName;	//用户名
	private String password;	//密码,原样保存(Appstart 原样发送)

	public MantonLoginData(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

}
