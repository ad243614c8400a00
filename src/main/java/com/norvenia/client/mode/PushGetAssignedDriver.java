/*
 * Holds a did and an order number, both set by the constructor.
 */
package com.norvenia.client.mode;

public class PushGetAssignedDriver {
	public String did;
	public String orderNum;

	public PushGetAssignedDriver(String did, String orderNum) {
		this.did = did;
		this.orderNum = orderNum;
	}
}
