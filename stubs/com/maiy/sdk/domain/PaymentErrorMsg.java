// Stand-in for the MaiYou channel SDK: why it failed.
package com.maiy.sdk.domain;

public class PaymentErrorMsg {
	private String msg;

	public PaymentErrorMsg(String msg){
		this.msg = msg;
	}

	@Override
	public String toString(){
		return msg;
	}
}
