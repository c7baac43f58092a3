// Stand-in for the 185 channel SDK: an order as the SDK takes it.
package com.sy.sdk.model;

public class PayParams {
	public double amount;
	public String extension, productID, productNAME, roleID, roleNAME, serverNAME;
	public int serverID;

	public void setAmount(double amount){ this.amount = amount; }
	public void setExtension(String extension){ this.extension = extension; }
	public void setProductID(String productID){ this.productID = productID; }
	public String getProductID(){ return productID; }
	public void setProductNAME(String productNAME){ this.productNAME = productNAME; }
	public void setRoleID(String roleID){ this.roleID = roleID; }
	public void setRoleNAME(String roleNAME){ this.roleNAME = roleNAME; }
	public void setServerID(int serverID){ this.serverID = serverID; }
	public void setServerNAME(String serverNAME){ this.serverNAME = serverNAME; }
}
